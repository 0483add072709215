/*
 * Integer ids for data-binding variables, with id 0 as the catch-all and one distinct id for each
 * view-model variable.
 */
package com.zalnerio.score;

public class BR {
  public static final int _all = 0;

  public static final int loginInputInfoViewModel = 4;

  public static final int loginPasswordViewModel = 6;

  public static final int loginStartViewModel = 1;

  public static final int loginTelViewModel = 5;

  public static final int loginVerifyViewModel = 2;

  public static final int resetPasswordViewModel = 3;
}
