/*
 * Round-trips Transactions built by the make methods through pack and unpack, pins some exact
 * packed texts, and checks that unpack answers malformed text with null. The texts shown have the
 * form step number, a colon, then comma-separated fields. A bare step with no colon also unpacks.
 */
package com.lanvavel.student.klass.room.iwb;

import com.lanvavel.student.klass.room.iwb.doodle.Transaction;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The whiteboard's wire form: what Transaction.pack writes and unpack reads back (without the
 * ";" that ends each packed transaction), and the texts unpack refuses.
 */
public class TransactionTest {

    private static Transaction roundTrip(Transaction t) {
        String packed = Transaction.pack(t);
        // pack always ends a transaction with ';', and unpack refuses it, so roundTrip checks for
        // it and strips it before reading back.
        assertTrue(packed, packed.endsWith(";"));
        return Transaction.unpack(packed.substring(0, packed.length() - 1));
    }

    @Test
    public void strokePointsComeBackWithTheirStepPositionAndColour() {
        Transaction start = roundTrip(new Transaction().makeStartTransaction(0.25f, 0.5f, 0x6699F0));
        Transaction move = roundTrip(new Transaction().makeMoveTransaction(0.3f, 0.55f, -10053136));
        Transaction end = roundTrip(new Transaction().makeEndTransaction(1f, 0f, 0));

        assertEquals(Transaction.ActionStep.START, start.getStep());
        assertEquals(0.25f, start.getX(), 1e-6);
        assertEquals(0.5f, start.getY(), 1e-6);
        assertEquals(0x6699F0, start.getRgb());
        assertEquals(Transaction.ActionStep.MOVE, move.getStep());
        assertEquals(-10053136, move.getRgb());
        assertEquals(Transaction.ActionStep.END, end.getStep());
        assertEquals(1f, end.getX(), 1e-6);
        // 0x6699F0 is 6724080 in decimal, and floats are written with six decimals.
        assertEquals("1:0.250000,0.500000,6724080;", Transaction.pack(new Transaction().makeStartTransaction(0.25f, 0.5f, 0x6699F0)));
    }

    @Test
    public void commandsWithoutPayloadAndTheSyncHeaderComeBack() {
        assertEquals("4:;", Transaction.pack(new Transaction().makeRevokeTransaction()));
        assertTrue(roundTrip(new Transaction().makeRevokeTransaction()).isRevoke());
        assertTrue(roundTrip(new Transaction().makeClearSelfTransaction()).isClearSelf());
        assertTrue(roundTrip(new Transaction().makeClearAckTransaction()).isClearAck());
        assertTrue(roundTrip(new Transaction().makeSyncPrepareTransaction()).isSyncPrepare());
        // A sync request reads back, but not as a paint step.
        assertFalse(roundTrip(new Transaction().makeSyncRequestTransaction()).isPaint());

        Transaction sync = roundTrip(new Transaction().makeSyncTransaction("stu1001", 1));
        assertTrue(sync.isSync());
        assertEquals("stu1001", sync.getUid());
        // The second argument of makeSyncTransaction comes back through getEnd.
        assertEquals(1, sync.getEnd());
    }

    @Test
    public void aFlipCarriesPageCountTypeAndScalesAndItsFirstFieldBecomesTheGifId() {
        // The first argument is not carried. The packed flip's first field is filled from the uid
        // set on the next line, and unpack reads that field back as the gif id.
        Transaction flip = new Transaction().makeFlipTranscation("ignored", 3, 7, 5, 1.5f, true, 0.25, 0.75);
        flip.setUid("42");

        Transaction back = roundTrip(flip);

        assertTrue(back.isFlipWlc());
        assertFalse(back.isPaint());
        assertEquals(3, back.getCurrentPageNum());
        assertEquals(7, back.getPageCount());
        assertEquals(5, back.getType());
        assertEquals(1.5f, back.getVideoOffset(), 1e-6);
        assertTrue(back.isDataBool());
        assertEquals(0.25, back.getxScale(), 1e-9);
        assertEquals(0.75, back.getyScale(), 1e-9);
        assertEquals("42", back.getGifId());
        // "1" reads as true too; any other word as false
        assertTrue(Transaction.unpack("16:g,0,1,1,1.0,1,0.0,0.0").isDataBool());
        assertFalse(Transaction.unpack("16:g,0,1,1,1.0,TRUE,0.0,0.0").isDataBool());
    }

    @Test
    public void unpackRefusesWhatItCannotRead() {
        assertNull(Transaction.unpack("LOGIN_FAILED"));
        // the ";" that pack writes must be cut off first
        assertNull(Transaction.unpack("1:0.1,0.2,255;"));
        // x missing
        assertNull(Transaction.unpack("1:,5"));
        // no step before the colon, or not a number
        assertNull(Transaction.unpack(":0.1,0.2,3"));
        assertNull(Transaction.unpack("x:0.1,0.2,3"));
        // a serial number is no transaction
        assertNull(Transaction.unpack(Transaction.packIndex(12).replace(";", "")));
        // a flip with a field missing
        assertNull(Transaction.unpack("16:g,0,1,1,1.0,true,0.0"));
        // A sync whose uid field is empty is refused.
        assertNull(Transaction.unpack("9:,1"));
    }

    @Test
    public void unpackFillsWhatIsLeftOutWithZeroAndReadsABareStep() {
        // 5.0 is accepted as is: unpack does not hold coordinates to 0..1. The absent y and rgb
        // read as 0.
        Transaction onlyX = Transaction.unpack("1:5.0,3.0");
        assertEquals(5f, onlyX.getX(), 1e-6);
        assertEquals(0f, onlyX.getY(), 1e-6);
        assertEquals(0, onlyX.getRgb());

        // A bare step with no colon and no fields still unpacks.
        Transaction clear = Transaction.unpack("6");
        assertTrue(clear.isClearSelf());
    }
}
