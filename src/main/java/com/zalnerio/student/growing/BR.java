/*
 * Integer ids for data-binding variables; _all (0) stands for every property, and the other ids
 * name view-model variables.
 */
package com.zalnerio.student.growing;

public class BR {
  public static final int _all = 0;

  public static final int loginInputInfoViewModel = 4;

  public static final int loginPasswordViewModel = 6;

  public static final int loginStartViewModel = 1;

  public static final int loginTelViewModel = 5;

  public static final int loginVerifyViewModel = 2;

  public static final int resetPasswordViewModel = 3;
}
