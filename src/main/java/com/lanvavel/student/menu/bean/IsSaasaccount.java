/*
 * Holds a single boolean flag, is_orgrization, which is false until set; Serializable so it can be
 * Java-serialized.
 */
package com.lanvavel.student.menu.bean;

import java.io.Serializable;

public class IsSaasaccount implements Serializable {
    private boolean is_orgrization;

    public boolean isIs_orgrization() {
        return is_orgrization;
    }

    public void setIs_orgrization(boolean is_orgrization) {
        this.is_orgrization = is_orgrization;
    }
}
