/*
 * Holds a possibly null value; isEmpty is true exactly when it is null, and get returns it as it
 * was given.
 */
package com.ixrorel.basic.rxjava;

public class EmptyOptional<M> {

    private final M optional;

    public EmptyOptional(M optional) {
        this.optional = optional;
    }

    public boolean isEmpty() {
        return optional == null;
    }

    public M get() {
        return optional;
    }

}
