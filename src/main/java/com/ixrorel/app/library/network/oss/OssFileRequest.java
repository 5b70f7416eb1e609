/*
 * Builds a multipart form POST from the given params plus one file part and executes it
 * synchronously on a shared OkHttpClient. The file body is wrapped so each chunk written is added
 * to a running byte count and reported to the listener against the file's length. Invalid input is
 * rejected with a PointException before any network call.
 */
package com.ixrorel.app.library.network.oss;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.ixrorel.basic.error.PointException;
import com.ixrorel.basic.http.NameValuePair;
import com.ixrorel.basic.http.OnProgressListener;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OssFileRequest {
    // 连接时间
    private static final int connectTimeout = 300;
    // 写入时间
    private static final int writeTimeout = 300;
    // 读取时间
    private static final int readTimeout = 10;
    // 客户端
    private static OkHttpClient client;

    public OssFileRequest() {
        init();
    }

    private synchronized void init() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(connectTimeout, TimeUnit.SECONDS);
            builder.writeTimeout(writeTimeout, TimeUnit.SECONDS);
            builder.readTimeout(readTimeout, TimeUnit.SECONDS);
            client = builder.build();
        }
    }

    public Response doPost(String host, List<NameValuePair> params, File file, final OnProgressListener listener) throws Exception {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Null or empty params are allowed, and any entry with an empty name is skipped.
        if (params != null && params.size() > 0) {
            for (NameValuePair nameValuePair : params) {
                String name = nameValuePair.getName();
                if (!TextUtils.isEmpty(name)) {
                    builder.addFormDataPart(name, nameValuePair.getValue());
                }
            }
        }
        // These checks run before any network activity. Their PointException messages are shown to
        // the user by InternalUploadActuator.
        if (file == null) {
            throw new PointException("上传的文件为空！");
        }
        if (!file.exists()) {
            throw new PointException(String.format(Locale.CHINA, "上传的文件(%s)不存在", file.getPath()));
        }
        // The MIME type comes from the extension, so "a.jpg" gives "jpg" and then "image/jpeg". A
        // file with no extension or an unknown one yields null and is rejected.
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (type == null) {
            throw new PointException("文件类型不支持");
        }
        builder.addFormDataPart(
                "file",
                file.getName(),
                new UploadRequestBody(
                        RequestBody.create(MediaType.parse(type), file),
                        new UploadRequestBody.UploadDataListener() {

                            // Each size received is added to this running total, so chunks of 4096
                            // then 2048 bytes report 4096 and then 6144 against the full length.
                            private long byteCount;

                            @Override
                            public void onProgress(long size) {
                                if (listener != null) {
                                    listener.onProgressChanged(byteCount += size, file.length());
                                }
                            }
                        })
        );
        MultipartBody body = builder.build();
        Request request = new Request.Builder().url(host).post(body).build();
        // This call blocks until the reply arrives. The caller owns the Response and must close
        // it, as InternalUploadActuator does in its finally block.
        return client.newCall(request).execute();
    }
}
