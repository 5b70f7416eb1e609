/*
 * InternalTask with a fixed host and the path "/data/report/report", whose request hooks and
 * result handling do nothing, so a response yields no value.
 */
package com.ixrorel.statistics.wrap;

import com.ixrorel.basic.http.NameValuePair;
import com.ixrorel.basic.http.internal.InternalTask;

import java.io.Reader;
import java.util.List;

public class SendActionTask extends InternalTask<Void> {


    @Override
    protected String getHost() {
        return "events.example";
    }

    @Override
    protected String getPath() {
        return "/data/report/report";
    }

    @Override
    public void onStartRequest() {

    }

    @Override
    public void onEndRequest(List<NameValuePair> headers, List<NameValuePair> parameters) {

    }

    @Override
    protected void onRequestResult(Reader reader) throws Exception {

    }

}
