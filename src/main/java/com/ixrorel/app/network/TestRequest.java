/*
 * Calls the same getByCode path as SplashAdvertisingRequest and only prints the raw reply text to
 * standard output, without parsing it into responseBean.
 */
package com.ixrorel.app.network;

import com.ixrorel.app.library.network.FormTask;

import java.io.Reader;

public class TestRequest extends FormTask<Void> {


    @Override
    protected void onRequestResult(Reader reader) throws Exception {

        System.out.println(print(reader));

    }

    @Override
    protected String getPath() {
        return "/app/advert/getByCode";
    }

}
