/*
 * Checks the singleton VoiceAndTextManager, which holds two lists of requirements: shown ("exist")
 * and waiting. It checks which entries count toward the family limit, what getClaims returns for a
 * submission, and how removeItem matches entries. Every test uses the same instance, so each one
 * starts from a cleared state.
 */
package com.lanvavel.student.klass.bean;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * The rules the prepare page and the requirement screen rest on: which requirements count toward
 * the family limit, what a submission carries, and how a deleted one leaves both lists.
 */
public class VoiceAndTextManagerTest {

    /**
     * getInstance hands back one shared object, so entries added in one test are still there in
     * the next unless setUp clears them.
     */
    private final VoiceAndTextManager m = VoiceAndTextManager.getInstance();

    /**
     * Builds a requirement with only its type and value set. The type may be null, and the first
     * test relies on that.
     */
    private static VoiceAndTextData claim(String types, String value) {
        VoiceAndTextData d = new VoiceAndTextData();
        d.setTypes(types);
        d.setValue(value);
        return d;
    }

    @Before
    public void setUp() {
        m.clearAll();
    }

    @Test
    public void familyCountTakesOnlyTheParentsShownRequirements() {
        m.addExistData(claim("text", "先分手再合手"));
        m.addExistData(claim("voice", "klass/video/a.mp3"));
        m.addExistData(claim("teacher_text", "左手音阶每天5遍"));
        m.addExistData(claim("teacher_voice", "klass/video/t.mp3"));
        m.addExistData(claim(null, "no type"));
        m.addWaitingData(claim("text", "still waiting"));

        // Only the two parent entries, "text" and "voice", count toward the family total. The
        // teacher_ types, the null type and the waiting entry are all left out, while getSize
        // counts all six entries across both lists.
        assertEquals(2, m.getFamilySize());
        assertEquals(6, m.getSize());
        // A null item is not added; each add method returns the NULL code instead.
        assertEquals(VoiceAndTextManager.NULL, m.addExistData(null));
        assertEquals(VoiceAndTextManager.NULL, m.addWaitingData(null));
    }

    @Test
    public void submissionCarriesTheShownAndTheWaitingRequirements() {
        m.addExistData(claim("text", "a"));
        m.addWaitingData(claim("voice", "b"));

        List<VoiceAndTextData> claims = m.getClaims();

        assertEquals(2, claims.size());
        // getClaims puts shown entries first and waiting ones after, so the waiting "b" is at
        // index 1.
        assertEquals("b", claims.get(1).getValue());
        // the waiting list is not emptied, yet the next submission carries each requirement once
        assertEquals(1, m.getWaitingData().size());
        // Calling getClaims again gives the same count of two, so the waiting entry is not added
        // twice even though the waiting list still holds it.
        assertEquals(2, m.getClaims().size());
    }

    @Test
    public void deletingMatchesValueAndTypeInBothLists() {
        VoiceAndTextData kept = claim("voice", "same");
        m.addExistData(claim("text", "same"));
        m.addExistData(kept);
        m.addWaitingData(claim("text", "same"));

        // A fresh object with the same type and value removes the text entries from both lists, so
        // matching is by content, not by identity. The voice entry with the same value stays
        // because its type differs.
        m.removeItem(claim("text", "same"));

        assertEquals(1, m.getClaims().size());
        assertSame(kept, m.getClaims().get(0));
        assertEquals(0, m.getWaitingData().size());

        m.clearExist();
        // clearExist empties the shown list; the waiting list is already empty after the removal,
        // so the total is zero.
        assertEquals(0, m.getSize());
    }
}
