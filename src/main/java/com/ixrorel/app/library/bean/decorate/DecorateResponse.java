/*
 * Response wrapper that adds, beside the fields inherited from ResponseDataBean, a second value of
 * type T read from the JSON key current.
 */
package com.ixrorel.app.library.bean.decorate;

import com.ixrorel.basic.bean.ResponseDataBean;
import com.google.gson.annotations.SerializedName;

public class DecorateResponse<T> extends ResponseDataBean<T> {

    @SerializedName("current")
    private T ext;

    public T getExt() {
        return ext;
    }

    public void setExt(T ext) {
        this.ext = ext;
    }
}
