package com.lanvavel.util;

import android.media.AudioManager;
import android.media.SoundPool;

/**
 * Plays short sounds from one shared sound pool by their sound id. load gives the ids in order,
 * from 1.
 */
public class SoundPlayUtils {
    private static final SoundPool SOUND_POOL = new SoundPool(1, AudioManager.STREAM_VOICE_CALL, 0);

    public static int load(String path) {
        return SOUND_POOL.load(path, 1);
    }

    public static void play(int soundId) {
        SOUND_POOL.play(soundId, 1f, 1f, 0, 0, 1f);
    }
}
