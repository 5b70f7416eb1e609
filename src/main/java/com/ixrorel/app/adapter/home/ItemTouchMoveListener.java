/*
 * Receives the adapter position of a row swiped away for removal.
 */
package com.ixrorel.app.adapter.home;

public interface ItemTouchMoveListener {
    boolean onItemRemove(int position);
}
