/*
 * Declares an empty class; nothing shown refers to it.
 */
package com.ixrorel.app;

public class DataBindingTriggerClass {}
