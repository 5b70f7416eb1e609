package com.ixrorel.basic.http;

/**
 * All callbacks are no-op defaults, so implementers override only those they need.
 */
public interface Response<T> {

    /**
     * 当请求成功时，回调
     *
     * @param t 返回实体
     */
    default void onSuccess(T t) {
    }

    /**
     * 请求失败，返回失败原因
     *
     * @param code 错误码
     * @param msg  错误提示信息
     */
    default void onFailure(int code, String msg) {
    }

    /**
     * 请求完成之前
     *
     * @param type 0:网络、1:缓存
     */
    default void onWillComplete(@Result.Type int type) {
    }

    /**
     * 回调请求完成时调用
     */
    default void onComplete(@Result.Type int type) {
    }
}
