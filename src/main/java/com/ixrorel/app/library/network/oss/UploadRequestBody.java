package com.ixrorel.app.library.network.oss;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Wraps a request body and reports the size of each chunk as it is written.
 */
public class UploadRequestBody extends RequestBody {

    private final RequestBody body;
    private final UploadDataListener listener;

    public UploadRequestBody(RequestBody body, UploadDataListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                listener.onProgress(byteCount);
            }
        });
        body.writeTo(counting);
        counting.flush();
    }

    public interface UploadDataListener {
        void onProgress(long size);
    }
}
