/*
 * Holds this module's data-binding variable ids; only _all exists.
 */
package com.ixrorel.app;

public class BR {
  public static final int _all = 0;
}
