/*
 * Feeds JsonParseUtil.parseScore hand-written JSON arrays and checks the DoodleScoreBean list it
 * builds. Ids and music types given as numbers come back as strings. ai_info given either as an
 * array or as a string comes back as JSON text. An absent ai_mode reads false, and a null or
 * absent image reads as an empty string while other absent fields stay null.
 */
package com.lanvavel.student.klass.room.iwb;

import com.lanvavel.student.klass.room.bean.DoodleScoreBean;
import com.lanvavel.student.klass.room.util.JsonParseUtil;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * parseScore reads the class's score list (klass/score/{klass id}) the whiteboard pages come from.
 */
public class JsonParseUtilTest {

    @Test
    public void readsEachScoreWithItsPagesAndMarks() {
        // The first object gives image as two ';'-separated paths and ai_info as a real array. The
        // second gives id and music_type as numbers, ai_info as a string and no ai_mode.
        List<DoodleScoreBean> scores = JsonParseUtil.parseScore("[{\"id\":\"4001\",\"klass_score_id\":\"5003-4001\","
                + "\"name\":\"小步舞曲\",\"image\":\"http://oss.example/a.png;http://oss.example/b.png\",\"music_type\":\"1\","
                + "\"ai_mode\":true,\"ai_info\":[{\"datajson\":\"x\"}]},"
                + "{\"id\":4002,\"name\":\"欢乐颂\",\"image\":\"p.png\",\"music_type\":0,\"ai_info\":\"[]\"}]");

        assertEquals(2, scores.size());
        DoodleScoreBean first = scores.get(0);
        assertEquals("4001", first.getId());
        assertEquals("5003-4001", first.getKlass_score_id());
        assertEquals("小步舞曲", first.getName());
        // Splitting the image field on ';' yields the score's two pages.
        assertEquals(2, first.getImage().split(";").length);
        assertEquals("1", first.getMusicType());
        assertTrue(first.isAi_mode());
        // an AI page list stays its JSON text, which the board tells apart from "[]" by length
        assertEquals("[{\"datajson\":\"x\"}]", first.getAi_info());

        DoodleScoreBean second = scores.get(1);
        assertEquals("4002", second.getId());
        assertEquals("0", second.getMusicType());
        assertFalse(second.isAi_mode());
        assertEquals("[]", second.getAi_info());
    }

    @Test
    public void aScoreWithoutImageReadsAsEmptyAndMissingFieldsAsNull() {
        List<DoodleScoreBean> scores = JsonParseUtil.parseScore("[{\"id\":\"1\",\"image\":null},{\"id\":\"2\"}]");

        assertEquals("", scores.get(0).getImage());
        assertEquals("", scores.get(1).getImage());
        assertNull(scores.get(1).getName());
        assertNull(scores.get(1).getAi_info());
        // An empty array yields an empty list.
        assertTrue(JsonParseUtil.parseScore("[]").isEmpty());
    }
}
