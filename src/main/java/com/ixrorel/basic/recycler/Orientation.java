/*
 * Integer constants naming the scroll axis for the decorations; IntDef lets lint check the
 * arguments annotated with it.
 */
package com.ixrorel.basic.recycler;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({Orientation.HORIZONTAL, Orientation.VERTICAL})
@Retention(RetentionPolicy.SOURCE)
public @interface Orientation {
    int HORIZONTAL = 0;
    int VERTICAL = 1;
}
