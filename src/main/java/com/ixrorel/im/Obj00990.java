/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.ixrorel.im;

public class Obj00990 {
}
