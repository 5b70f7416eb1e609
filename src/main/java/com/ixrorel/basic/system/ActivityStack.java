/*
 * Holds one shared list of BasicActivity pages, created on the first getInstance call and kept in
 * push order, where the most recently pushed page still present counts as the focused one.
 */
package com.ixrorel.basic.system;

import com.ixrorel.basic.ui.BasicActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {
    private static ActivityStack INSTANCE;

    public static ActivityStack getInstance() {
        if (INSTANCE == null) {
            synchronized (ActivityStack.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ActivityStack();
                }
            }
        }
        return INSTANCE;
    }

    private final List<BasicActivity> list = new ArrayList<>();

    public void push(BasicActivity page) {
        list.add(page);
    }

    public void pop(BasicActivity page) {
        // Removes the first entry equal to page; a page that is not in the list leaves the list
        // unchanged.
        list.remove(page);
    }

    /**
     * Returns the backing list itself, so any edit made through it changes the stack.
     */
    public List<BasicActivity> getList() {
        return list;
    }

    public BasicActivity focusedActivity() {
        if (list.size() <= 0) {
            return null;
        }
        return list.get(list.size() - 1);
    }

}
