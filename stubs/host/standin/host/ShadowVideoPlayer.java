// The device's part of a VideoView, played under Robolectric (not part of the app). On a device
// the view opens a media player for the path or URI it was given, prepares it, and once it is
// prepared reports that (onPrepared with the player), starts it if start() was asked for, and the
// player reports that the first frame shows (MEDIA_INFO_VIDEO_RENDERING_START) and, at the end,
// completion. Robolectric's VideoView only remembers what it was asked: here it plays through
// Robolectric's MediaPlayer, which plays a clip of the length it knows for the source (3 s where
// none was given). Registered in robolectric.properties.
package standin.host;

import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.VideoView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

@Implements(VideoView.class)
public class ShadowVideoPlayer extends ShadowVideoView {

    @RealObject
    private VideoView real;

    private MediaPlayer player;
    private boolean prepared;
    private boolean playWhenPrepared;

    @Implementation
    @Override
    protected void setVideoPath(String path) {
        super.setVideoPath(path);
        open();
    }

    @Implementation
    @Override
    protected void setVideoURI(Uri uri) {
        super.setVideoURI(uri);
        open();
    }

    @Implementation
    @Override
    protected void start() {
        super.start();
        if (prepared) {
            player.start();
        } else {
            playWhenPrepared = true;
        }
    }

    @Implementation
    @Override
    protected void pause() {
        super.pause();
        playWhenPrepared = false;
        if (prepared && player.isPlaying()) {
            player.pause();
        }
    }

    @Implementation
    @Override
    protected void resume() {
        super.resume();
        if (player == null && (getVideoPath() != null || getVideoURIString() != null)) {
            open();
        }
    }

    @Implementation
    @Override
    protected void stopPlayback() {
        super.stopPlayback();
        release();
    }

    @Implementation
    @Override
    protected void suspend() {
        super.suspend();
        release();
    }

    @Implementation
    @Override
    protected boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    @Implementation
    @Override
    protected int getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    @Implementation
    @Override
    protected int getDuration() {
        return prepared ? player.getDuration() : -1;
    }

    @Implementation
    @Override
    protected void seekTo(int msec) {
        super.seekTo(msec);
        if (prepared) {
            player.seekTo(msec);
        }
    }

    /** Opens a player for the source and prepares it in the background, as the view does. */
    private void open() {
        release();
        String path = getVideoPath();
        DataSource source = path != null ? DataSource.toDataSource(path)
                : DataSource.toDataSource(real.getContext(), Uri.parse(getVideoURIString()));
        if (ShadowMediaPlayer.getMediaInfo(source) == null) {
            ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(3000, 0));
        }
        final MediaPlayer mp = new MediaPlayer();
        player = mp;
        try {
            if (path != null) {
                mp.setDataSource(path);
            } else {
                mp.setDataSource(real.getContext(), Uri.parse(getVideoURIString()));
            }
        } catch (java.io.IOException e) {
            report(mp, MediaPlayer.MEDIA_ERROR_IO);
            return;
        }
        mp.setOnPreparedListener(p -> {
            prepared = true;
            if (getOnPreparedListener() != null) {
                getOnPreparedListener().onPrepared(p);
            }
            if (playWhenPrepared) {
                p.start();
                // the first frame is on the screen
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (player == p) {
                        shadowOf(p).invokeInfoListener(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
                    }
                });
            }
        });
        mp.setOnCompletionListener(p -> {
            if (getOnCompletionListener() != null) {
                getOnCompletionListener().onCompletion(p);
            }
        });
        mp.setOnErrorListener((p, what, extra) -> report(p, what));
        mp.prepareAsync();
    }

    private boolean report(MediaPlayer mp, int what) {
        if (getOnErrorListener() != null) {
            return getOnErrorListener().onError(mp, what, 0);
        }
        return true;
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
    }
}
