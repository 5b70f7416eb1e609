/*
 * Abstract Response<M> that also holds one value of type T, fixed at construction and read with
 * getT.
 */
package com.ixrorel.app.network;

import com.ixrorel.basic.http.Response;

public abstract class SimpleResponse<T, M> implements Response<M> {

   private final T t;

   public SimpleResponse(T t) {
      this.t = t;
   }

   public T getT() {
      return t;
   }
}
