/*
 * Encodes one whiteboard drawing or control event as a mutable value object and converts it to and
 * from a compact text message of the form "step:fields;". Callers either build an instance with a
 * constructor or reuse one through the make...Transaction methods, then call pack to produce the
 * wire text; received text goes through unpack, which picks a field layout from the leading step
 * number. The step byte, taken from the ActionStep constants, decides which of the other fields
 * carry meaning. Fields outside that step's group keep whatever values they held before.
 */
package com.lanvavel.student.klass.room.iwb.doodle;

import java.io.Serializable;
import java.util.Locale;

public class Transaction implements Serializable {
    /**
     * Defaults to 1 (START), so an instance built with the no-argument constructor packs and
     * reports as a stroke start until a make method or setter changes it.
     */
    private byte step = 1;
    private float x = 0;
    private float y = 0;
    private int rgb;
    private String uid;
    private int end;
    private String gifId;

    private int currentPageNum;
    private int pageCount;
    private int type;
    private float videoOffset;
    private boolean dataBool;
    /**
     * Boxed Double rather than double, so the setters can store null. Both scales start at 0.0
     * rather than null.
     */
    private Double xScale = 0.0;
    private Double yScale = 0.0;

    public Transaction() {
    }

    public Transaction(byte _step) {
        this.step = _step;
    }

    public Transaction(byte _step, float _x, float _y, int _rgb) {
        this.step = _step;
        this.x = _x;
        this.y = _y;
        this.rgb = _rgb;
    }

    public Transaction(byte _step, String _uid, int _end) {
        this.step = _step;
        this.uid = _uid;
        this.end = _end;
    }

    /**
     * Sets only the page/flip group of fields. The coordinate, colour, uid and end fields stay at
     * their defaults.
     */
    public Transaction(byte _step, String _gifId, int _currentPageNum, int _pageCount, int _type, float _videoOffset, boolean _dataBool, double _xScale, double _yScale) {
        this.step = _step;
        this.gifId = _gifId;
        this.currentPageNum = _currentPageNum;
        this.pageCount = _pageCount;
        this.type = _type;
        this.videoOffset = _videoOffset;
        this.dataBool = _dataBool;
        this.xScale = _xScale;
        this.yScale = _yScale;
    }

    /**
     * Builds the layout from the step. For example, a START step with x=12.5, y=30 and rgb=255
     * becomes "1:12.500000,30.000000,255;", because %f always prints six decimals. Any step not
     * named in the branches, such as LASER_PEN or Eraser, falls through to the coordinate layout.
     */
    public static String pack(Transaction transaction) {
        if (transaction.getStep() == ActionStep.SYNC) {
            // Locale.CHINA fixes the number format so %f always writes '.' as the decimal
            // separator, whatever the device locale. Float.parseFloat in unpack expects that
            // separator.
            return String.format(Locale.CHINA, "%d:%s,%d;", transaction.getStep(), transaction.getUid(), transaction.getEnd());
        } else if (transaction.getStep() == ActionStep.CLEAR ||
                transaction.getStep() == ActionStep.REVOKE ||
                transaction.getStep() == ActionStep.CLEAR_ACK ||
                transaction.getStep() == ActionStep.SYNC_REQUEST ||
                transaction.getStep() == ActionStep.SERIAL ||
                transaction.getStep() == ActionStep.SYNC_PREPARE ||
                transaction.getStep() == ActionStep.SYNC_PREPARE_ACK) {
            // Control steps carry no payload, so only the step number and an empty body are
            // written, e.g. CLEAR becomes "6:;".
            return String.format(Locale.CHINA, "%d:;",transaction.getStep());
        } else if(transaction.getStep() == ActionStep.Flip) {
            return String.format(Locale.CHINA, "%d:%s,%d,%d,%d;",
                    transaction.getStep(), transaction.getUid(), transaction.getCurrentPageNum(),
                    transaction.getPageCount(), transaction.getType());
        } else if (transaction.getStep() == ActionStep.FlipWlc) {
            // %b writes "true" or "false". unpack also reads "1" as true, and anything else as
            // false.
            return String.format(Locale.CHINA, "%d:%s,%d,%d,%d,%f,%b,%f,%f;",
                    transaction.getStep(), transaction.getUid(), transaction.getCurrentPageNum(),
                    transaction.getPageCount(), transaction.getType(), transaction.getVideoOffset(),
                    transaction.isDataBool(), transaction.getxScale(), transaction.getyScale());
        } else {
            return String.format(Locale.CHINA, "%d:%f,%f,%d;", transaction.getStep(), transaction.getX(), transaction.getY(), transaction.getRgb());
        }
    }

    /**
     * Writes a SERIAL message whose first field is the index and whose second is a fixed 0. For
     * example, index 7 becomes "5:7,0;".
     */
    public static String packIndex(int index) {
        return String.format(Locale.CHINA, "%d:%d,0;", ActionStep.SERIAL, index);
    }

    /**
     * Returns null for "LOGIN_FAILED", for a too-short coordinate or sync message, for SERIAL, and
     * for any text that throws while parsing, because the catch below swallows every exception.
     * The numeric steps below are the literal values of START, MOVE, END, LASER_PEN, Eraser, SYNC,
     * SERIAL and FlipWlc. Changing an ActionStep constant therefore also needs these literals
     * changed.
     */
    public static Transaction unpack(String message) {
        int colon = message.indexOf(":");
        try {
            if (message.equals("LOGIN_FAILED")) {
                return null;
            }

            // With no colon, the whole message is read as the step, so "8" gives a bare
            // SYNC_REQUEST. A colon at index 0 makes parseByte fail, and the method returns null.
            byte step = colon <= 0 ? Byte.parseByte(message) : Byte.parseByte(message.substring(0, colon));

            // Traced for "2:10.5,20.0,255": colon=1 and comma=6, so x="10.5". comma2=11, so
            // y="20.0" and rgb="255". The rgb text runs to the end of the string, so any trailing
            // character left on it makes parseInt throw.
            if (step == 1 || step == 2 || step == 3 || step == 12 || step == 15) {
                int comma = message.indexOf(",");
                // A first comma at index 2 or earlier (or absent, giving -1) means there is no
                // room for an x value after a one-digit step and its colon.
                if (comma <= 2) {
                    return null;
                }
                String xStr = message.substring(colon + 1, comma);
                float x = Float.parseFloat(xStr);

                int comma2 = message.indexOf(",", comma + 1);
                // A missing second comma gives -1, which also passes this test. The message then
                // yields a transaction with only x set, and y and rgb left at 0.
                if (comma2 <= 4) {
                    return new Transaction(step, x, 0f, 0);
                }

                String yStr = message.substring(comma + 1, comma2);
                float y = Float.parseFloat(yStr);

                String rgbStr = message.substring(comma2 + 1);
                int rgb = Integer.parseInt(rgbStr);
                return new Transaction(step, x, y, rgb);
            } else if (step == 9) {
                int comma = message.indexOf(",");
                if (comma <= 2) {
                    return null;
                }
                // The uid is everything between the colon and the first comma. The end value is
                // everything after that comma, so a uid must not contain a comma.
                String uid = message.substring(colon + 1, comma);
                String endStr = message.substring(comma + 1);
                int end = Integer.parseInt(endStr);
                return new Transaction(step, uid, end);
            } else if (step == 5) {
                message.substring(colon + 1);
                return null;
            } else if (step == 16) {
                // Reads eight comma-separated fields in a fixed order: uid, page number, page
                // count, type, video offset, flag, x scale and y scale. A missing comma returns -1
                // from indexOf, substring then throws, and the catch turns that into null.
                int comma = message.indexOf(",");
                String uid = message.substring(colon + 1, comma);

                int currentComma = message.indexOf(",", comma + 1);
                String currentPageNumStr = message.substring(comma + 1, currentComma);
                int currentPageNum = Integer.parseInt(currentPageNumStr);

                int pageCountComma = message.indexOf(",", currentComma + 1);
                String pageCountStr = message.substring(currentComma + 1, pageCountComma);
                int pageCount = Integer.parseInt(pageCountStr);

                int typeComma = message.indexOf(",", pageCountComma + 1);
                String typeStr = message.substring(pageCountComma + 1, typeComma);
                int type = Integer.parseInt(typeStr);

                int videoOffsetComma = message.indexOf(",", typeComma + 1);
                String videoOffsetStr = message.substring(typeComma + 1, videoOffsetComma);
                Float videoOffset = Float.parseFloat(videoOffsetStr);

                int dataBoolComma = message.indexOf(",", videoOffsetComma + 1);
                String dataBoolStr = message.substring(videoOffsetComma + 1, dataBoolComma);
                // Accepts "true" or "1" as true. Any other text, including "TRUE" or "false",
                // gives false.
                Boolean dataBool = dataBoolStr.equals("true")?true:"1".equals(dataBoolStr)?true:false;

                int xScaleComma = message.indexOf(",", dataBoolComma + 1);
                String xScaleStr = message.substring(dataBoolComma + 1, xScaleComma);
                Double xScale = Double.parseDouble(xScaleStr);

                String yScaleStr = message.substring(xScaleComma + 1);
                Double yScale = Double.parseDouble(yScaleStr);

                // The boxed Float, Boolean and Double values are unboxed here into the
                // constructor's primitive parameters.
                return new Transaction(step, uid, currentPageNum, pageCount, type, videoOffset, dataBool, xScale, yScale);
            } else {
                return new Transaction(step);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Each make overload overwrites only its own field group and leaves every other field as it
     * was. A reused instance therefore keeps, for example, old coordinates after becoming a flip
     * event.
     */
    private void make(byte _step, float _x, float _y, int _rgb) {
        this.step = _step;
        this.x = _x;
        this.y = _y;
        this.rgb = _rgb;
    }

    private void make(byte _step, String _uid, int _end) {
        this.step = _step;
        this.uid = _uid;
        this.end = _end;
    }

    private void make(byte _step, String _gifId, int _currentPageNum, int _pageCount, int _type, float _videoOffset, boolean _dataBool, double _xScale, double _yScale) {
        this.step = _step;
        this.gifId = _gifId;
        this.currentPageNum = _currentPageNum;
        this.pageCount = _pageCount;
        this.type = _type;
        this.videoOffset = _videoOffset;
        this.dataBool = _dataBool;
        this.xScale = _xScale;
        this.yScale = _yScale;
    }

    private void make(byte _step) {
        this.step = _step;
    }

    /**
     * Mutates and returns this instance, so calls can be chained straight into pack. It does not
     * create a new object.
     */
    public Transaction makeStartTransaction(float _x, float _y, int _rgb) {
        make(ActionStep.START, _x, _y, _rgb);
        return this;
    }

    public Transaction makeMoveTransaction(float _x, float _y, int _rgb) {
        make(ActionStep.MOVE, _x, _y, _rgb);
        return this;
    }

    public Transaction makeEndTransaction(float _x, float _y, int _rgb) {
        make(ActionStep.END, _x, _y, _rgb);
        return this;
    }

    public Transaction makeRevokeTransaction() {
        make(ActionStep.REVOKE);
        return this;
    }

    public Transaction makeClearSelfTransaction() {
        make(ActionStep.CLEAR);
        return this;
    }

    public Transaction makeClearAckTransaction() {
        make(ActionStep.CLEAR_ACK);
        return this;
    }

    public Transaction makeSyncRequestTransaction() {
        make(ActionStep.SYNC_REQUEST);
        return this;
    }

    public Transaction makeSyncTransaction(String uid, int end) {
        make(ActionStep.SYNC, uid, end);
        return this;
    }

    public Transaction makeSyncPrepareTransaction() {
        make(ActionStep.SYNC_PREPARE);
        return this;
    }

    public Transaction makeSyncPrepareAckTransaction() {
        make(ActionStep.SYNC_PREPARE_ACK);
        return this;
    }

    /**
     * Same fields as makeFlipTranscation, but tagged with step Flip. pack then writes only the
     * uid, page number, page count and type for it.
     */
    public Transaction makeFlipTranscationBak(String gifId, int currentPageNum, int pageCount, int type, float videoOffset, boolean dataBool, double xScale, double yScale) {
        make(ActionStep.Flip, gifId, currentPageNum, pageCount, type, videoOffset, dataBool, xScale, yScale);
        return this;
    }

    public Transaction makeFlipTranscation(String gifId, int currentPageNum, int pageCount, int type, float videoOffset, boolean dataBool, double xScale, double yScale) {
        make(ActionStep.FlipWlc, gifId, currentPageNum, pageCount, type, videoOffset, dataBool, xScale, yScale);
        return this;
    }

    public Transaction makeEraserTranscation() {
        make(ActionStep.Eraser);
        return this;
    }

    public byte getStep() {
        return step;
    }

    public void setStep(byte step) {
        this.step = step;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public int getRgb() {
        return rgb;
    }

    public void setRgb(int rgb) {
        this.rgb = rgb;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getEnd() {
        return end;
    }

    public String getGifId() {
        return gifId;
    }

    public void setGifId(String gifId) {
        this.gifId = gifId;
    }

    public int getCurrentPageNum() {
        return currentPageNum;
    }

    public void setCurrentPageNum(int currentPageNum) {
        this.currentPageNum = currentPageNum;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public float getVideoOffset() {
        return videoOffset;
    }

    public void setVideoOffset(float videoOffset) {
        this.videoOffset = videoOffset;
    }

    public boolean isDataBool() {
        return dataBool;
    }

    public void setDataBool(boolean dataBool) {
        this.dataBool = dataBool;
    }

    public Double getxScale() {
        return xScale;
    }

    public void setxScale(Double xScale) {
        this.xScale = xScale;
    }

    public Double getyScale() {
        return yScale;
    }

    public void setyScale(Double yScale) {
        this.yScale = yScale;
    }

    /**
     * True for every step not in the eight excluded ones. That includes START, MOVE, END, SERIAL,
     * SYNC, LASER_PEN, LASER_PEN_END and Eraser.
     */
    public boolean isPaint() {
        return !isRevoke()
                && !isClearSelf()
                && !isClearAck()
                && !isSyncRequest()
                && !isSyncPrepare()
                && !isSyncPrepareAck()
                && !isFlipWlc()
                && !isFlip();
    }

    public boolean isRevoke() {
        return step == ActionStep.REVOKE;
    }

    public boolean isClearSelf() {
        return step == ActionStep.CLEAR;
    }

    public boolean isClearAck() {
        return step == ActionStep.CLEAR_ACK;
    }

    public boolean isSyncRequest() {
        return step == ActionStep.SYNC_REQUEST;
    }

    public boolean isSync() {
        return step == ActionStep.SYNC;
    }

    public boolean isSyncPrepare() {
        return step == ActionStep.SYNC_PREPARE;
    }

    private boolean isSyncPrepareAck() {
        return step == ActionStep.SYNC_PREPARE_ACK;
    }

    public boolean isLaserPen() {
        return step == ActionStep.LASER_PEN;
    }

    public boolean isLaserPenEnd() {
        return step == ActionStep.LASER_PEN_END;
    }

    public boolean isFlip() {
        return step == ActionStep.Flip;
    }

    public boolean isFlipWlc() {
        return step == ActionStep.FlipWlc;
    }

    public boolean isEraser() {
        return step == ActionStep.Eraser;
    }

    @Override
    public String toString() {
        // Lists every field except gifId. equals and hashCode both build on this text, so a field
        // left out here plays no part in comparison or hashing.
        return "Transaction{" +
                "step=" + step +
                ", x=" + x +
                ", y=" + y +
                ", rgb=" + rgb +
                ", uid='" + uid + '\'' +
                ", end=" + end +
                ", currentPageNum=" + currentPageNum +
                ", pageCount=" + pageCount +
                ", type=" + type +
                ", videoOffset=" + videoOffset +
                ", dataBool=" + dataBool +
                ", xScale=" + xScale +
                ", yScale=" + yScale +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Transaction that = (Transaction) o;
        // Floats are printed with Java's shortest round-trip form, so equal text already implies
        // matching x and y in ordinary cases. Equal objects always share a toString result, which
        // keeps hashCode consistent with this method.
        return toString().equals(that.toString()) && x == that.x && y == that.y;
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    /**
     * Step codes shared by pack, unpack and the is... checks. Each one is sent as the decimal
     * number before the colon.
     */
    public interface ActionStep {
        byte START = 1;
        byte MOVE = 2;
        byte END = 3;
        byte REVOKE = 4;
        byte SERIAL = 5;
        byte CLEAR = 6;
        byte CLEAR_ACK = 7;
        byte SYNC_REQUEST = 8;
        byte SYNC = 9;
        byte SYNC_PREPARE = 10;
        byte SYNC_PREPARE_ACK = 11;
        byte LASER_PEN = 12;
        byte LASER_PEN_END = 13;
        byte Flip = 14;
        byte Eraser = 15;
        byte FlipWlc = 16;
    }

    private static final String TAG = "Transaction";
}
