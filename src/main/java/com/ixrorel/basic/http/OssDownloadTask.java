/*
 * Downloads a URL's response body into a caller-given file, as a Request whose result is a
 * ResponseBean holding that file. onResponse checks the response, prepares the parent directory,
 * and skips the download when the existing file already matches the content-md5 header. Otherwise
 * it streams the body with progress callbacks and verifies the digest afterwards. Code 1 marks
 * success; failures throw PointException, whose message onError copies into the result.
 */
package com.ixrorel.basic.http;

import android.text.TextUtils;
import android.util.Base64;

import com.ixrorel.basic.bean.ResponseBean;
import com.ixrorel.basic.error.PointException;
import com.ixrorel.basic.log.Log;
import com.ixrorel.basic.utils.MD5;
import com.ixrorel.basic.utils.StringUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class OssDownloadTask implements Request<ResponseBean<File>> {

    /**
     * Built once around the target file, which is never replaced; code is set to 1 only on
     * success.
     */
    private final ResponseBean<File> result;

    private final String url;
    private OnProgressListener listener;

    public OssDownloadTask(String url, File file) {
        this.url = url;
        this.result = new ResponseBean<>();
        this.result.setData(file);
    }

    public void setOnProgressChangedListener(OnProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStartRequest() {

    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public List<NameValuePair> getParams() {
        return null;
    }

    @Override
    public Map<String, String> getSParams() {
        return null;
    }

    @Override
    public void onEndRequest(List<NameValuePair> header, List<NameValuePair> params) {
    }

    @Override
    public void onResponse(okhttp3.Response response) throws Exception {
        if (response == null) {
            throw new PointException("Http Response 是空!");
        }
        if (!response.isSuccessful()) {
            throw new PointException(String.format(Locale.CHINA, "Http Response code(%d)!", response.code()));
        }
        if (response.body() == null) {
            throw new PointException("Http Response body 是空!");
        }

        // 父目录
        File parent = result.getData().getParentFile();
        // A plain file where the parent directory belongs is deleted so mkdirs below can create
        // the directory.
        if (parent != null && parent.exists() && !parent.isDirectory()) {
            if (!parent.delete()) {
                throw new PointException(String.format(Locale.CHINA, "文件父目录(%s)是文件,并删除失败!", parent.getPath()));
            }
        }
        if (parent != null && !parent.exists()) {
            if (!parent.mkdirs()) {
                throw new PointException(String.format(Locale.CHINA, "创建父目录(%s)失败!", parent.getPath()));
            }
        }

        // MD5 效验
        String contentMd5 = md5(response.header("content-md5"));
        // A matching existing file counts as downloaded and a mismatching one is deleted first;
        // without the header an existing file is simply overwritten.
        if (result.getData().exists()
                && contentMd5 != null && contentMd5.length() > 0) {
            if (contentMd5.equals(MD5.file(result.getData().getPath()))) {
                result.setCode(1);
                Log.v(getClass().getName(), String.format(Locale.CHINA, "(%s)已经存在了", result.getData().getPath()));
                return;
            }
            if (!result.getData().delete()) {
                throw new PointException(String.format(Locale.CHINA, "删除已经存在文件(%s)失败!", result.getData().getPath()));
            }
        }
        OutputStream outputStream = null;
        try {
            InputStream inputStream = response.body().byteStream();
            outputStream = new FileOutputStream(result.getData());
            byte[] data = new byte[4096];
            int len;
            long current = 0;
            // contentLength is -1 when the length is unknown, and the listener gets that as total;
            // for 10000 bytes read in full 4096-byte chunks it sees 4096, 8192, then 10000.
            long total = response.body().contentLength();
            while ((len = inputStream.read(data)) != -1) {
                outputStream.write(data, 0, len);
                outputStream.flush();
                current += len;
                if (listener!=null)listener.onProgressChanged(current, total);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new PointException("网络异常");
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        //　判断MD5
        if (contentMd5 != null && contentMd5.length() > 0
                && !contentMd5.equals(MD5.file(result.getData().getPath()))) {
            throw new PointException(String.format(Locale.CHINA, "下载文件(%s)的md5值和header(%s)头不匹配!", result.getData().getPath(), contentMd5));
        }
        result.setCode(1);
    }

    @Override
    public ResponseBean<File> result() {
        return result;
    }

    @Override
    public void onError(List<NameValuePair> header, List<NameValuePair> params, Throwable e) {
        // Only PointException messages reach the result; other errors are logged with the URL and
        // the current time in milliseconds.
        if (e instanceof PointException){
            result.setMsg(e.getMessage());
            return;
        }
        String message = "请求错误\n" + "=======================\nURL："
                + getUrl() + "\n-----------------------\n"
                + String.format(Locale.CHINA, "request time:%d\n", System.currentTimeMillis())
                + "\n-----------------------\n"
                + StringUtil.throwableToString(e);
        Log.w(getClass().getName(), message);
    }

    /**
     * Masking with 0xFF stops negative bytes sign-extending, and each byte is padded to two
     * digits: byte -1 gives ff, byte 10 gives 0a.
     */
    private String md5(String base64) {
        if (TextUtils.isEmpty(base64)) return null;
        byte[] hex = Base64.decode(base64, Base64.DEFAULT);
        StringBuilder builder = new StringBuilder();
        for (byte h : hex) {
            StringBuilder sh = new StringBuilder(Integer.toHexString(h & 0xFF));
            while (sh.length() < 2) {
                sh.insert(0, "0");
            }
            builder.append(sh);
        }
        return builder.toString();
    }

    @Override
    public String cacheKey() {
        return null;
    }
}
