/*
 * A form task whose request path is fixed at construction and returned unchanged by getPath.
 */
package com.ixrorel.app.library.network;

public abstract class SimpleFormTask<T> extends FormTask<T> {

    private String path;

    public SimpleFormTask(String path) {
        super();
        this.path = path;
    }

    @Override
    protected String getPath() {
        return path;
    }
}
