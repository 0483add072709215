/*
 * Groups an error type code, a page id, a slot index and a name into one mutable object. The
 * constructor sets all four, and each has a getter and setter.
 */
package com.lanvavel.student.klass.room.event;

public class ErrorLabelMessage {
    /**
     * Plain int code: no range is checked here, so any value is accepted.
     */
    private int typeError;
    private int pageId;
    private int slotIndex;
    private String name;

    public ErrorLabelMessage(int typeError, int pageId, int slotIndex, String name) {
        this.typeError = typeError;
        this.pageId = pageId;
        this.slotIndex = slotIndex;
        this.name = name;
    }

    public int getTypeError() {
        return typeError;
    }

    public void setTypeError(int typeError) {
        this.typeError = typeError;
    }

    public int getPageId() {
        return pageId;
    }



    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public int getSlotIndex() {
        return slotIndex;
    }

    public void setSlotIndex(int slotIndex) {
        this.slotIndex = slotIndex;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // For example, this yields ErrorLabelMessage{typeError=1, pageId=3, slotIndex=0,
        // name='A'}. A null name prints as 'null' inside the quotes.
        return "ErrorLabelMessage{" +
                "typeError=" + typeError +
                ", pageId=" + pageId +
                ", slotIndex=" + slotIndex +
                ", name='" + name + '\'' +
                '}';
    }
}
