package com.zalnerio.report;

/**
 * A generated class to hold constants for all of the BR data entries in layouts.
 */
public class BR {
  /**
   * Id 0 is reserved for _all; the other ids are distinct and do not follow declaration order.
   */
  public static final int _all = 0;

  public static final int loginInputInfoViewModel = 4;

  public static final int loginPasswordViewModel = 6;

  public static final int loginStartViewModel = 1;

  public static final int loginTelViewModel = 5;

  public static final int loginVerifyViewModel = 2;

  public static final int resetPasswordViewModel = 3;
}
