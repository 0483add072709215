/*
 * Carries one int payment result code, set at construction and changeable through the setter.
 */
package com.lanvavel.student.mine.event;

public class PayResultStatusMessage {

    private int payCode;

    public int getPayCode() {
        return payCode;
    }

    public void setPayCode(int payCode) {
        this.payCode = payCode;
    }

    public PayResultStatusMessage(int payCode) {
        this.payCode = payCode;
    }
}
