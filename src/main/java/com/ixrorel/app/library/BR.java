/*
 * Holds one int constant, _all, fixed at 0.
 */
package com.ixrorel.app.library;

public class BR {
  public static final int _all = 0;
}
