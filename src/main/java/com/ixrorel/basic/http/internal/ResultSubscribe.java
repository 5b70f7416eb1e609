package com.ixrorel.basic.http.internal;

import com.ixrorel.basic.bean.ResponseBean;
import com.ixrorel.basic.http.Response;
import com.ixrorel.basic.http.Result;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 把请求结果分发给 Response：code 为 1 时 onSuccess，否则 onFailure
 */
public class ResultSubscribe<T> implements Consumer<Result<ResponseBean<T>>> {

    private final Response<T> response;

    public ResultSubscribe(Response<T> response) {
        this.response = response;
    }

    @Override
    public void accept(Result<ResponseBean<T>> result) {
        if (response == null) {
            return;
        }
        response.onWillComplete(result.type());
        ResponseBean<T> bean = result.data();
        if (bean == null) {
            response.onFailure(-1, "请求失败");
        } else if (bean.getCode() == 1) {
            response.onSuccess(bean.getData());
        } else {
            response.onFailure(bean.getCode(), bean.getMsg());
        }
        response.onComplete(result.type());
    }
}
