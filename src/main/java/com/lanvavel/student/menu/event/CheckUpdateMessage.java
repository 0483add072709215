/*
 * Event carrying two flags, isTips and isDely; the one-argument constructor leaves isDely false.
 * MineFragment posts it with isTips true when the version row is tapped.
 */
package com.lanvavel.student.menu.event;

public class CheckUpdateMessage {
    private boolean isTips;
    private boolean isDely;

    public CheckUpdateMessage(boolean isTips) {
        this.isTips = isTips;
    }

    public CheckUpdateMessage(boolean isTips, boolean isDely) {
        this.isTips = isTips;
        this.isDely = isDely;
    }

    public boolean isDely() {
        return isDely;
    }

    public void setDely(boolean dely) {
        isDely = dely;
    }

    public boolean isTips() {
        return isTips;
    }

    public void setTips(boolean tips) {
        isTips = tips;
    }
}
