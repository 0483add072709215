package com.zalnerio.schedule;

/**
 * A list of the resource accessible from the data binding layouts.
 */
public class BR {
    /**
     * Id 0 (_all) signals that every bindable property changed. The other ids identify binding
     * variables by name.
     */
    public static final int _all = 0;

    public static final int loginInputInfoViewModel = 4;

    public static final int loginPasswordViewModel = 6;

    public static final int loginStartViewModel = 1;

    public static final int loginTelViewModel = 5;

    public static final int loginVerifyViewModel = 2;

    public static final int resetPasswordViewModel = 3;
}
