/*
 * Base for requests whose JSON reply is parsed into a ResponseBean. Subclasses supply the path and
 * the parsing. The base builds the URL from scheme, host and path, keys the cache by the MD5 of
 * the path, collects plain and secret parameters, and maps outcomes to codes. A response body is
 * read as a string and handed to onRequestResult, which is expected to set responseBean. A missing
 * bean, or a code other than 1 when logError allows it, raises PointException, which GetActuator
 * routes to onError. result() never returns null and fills in a fallback bean when nothing was
 * set.
 */
package com.ixrorel.basic.http.internal;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.ixrorel.basic.bean.ResponseBean;
import com.ixrorel.basic.error.PointException;
import com.ixrorel.basic.gson.GsonUtil;
import com.ixrorel.basic.http.NameValuePair;
import com.ixrorel.basic.http.Request;
import com.ixrorel.basic.http.net.ConfigConstant;
import com.ixrorel.basic.utils.MD5;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 内部请求任务
 */
public abstract class InternalTask<T> implements Request<ResponseBean<T>> {

    /**
     * Gson处理
     */
    protected final static Gson gson = GsonUtil.INSTANCE.getGson();
    /**
     * 请求参数
     */
    private final List<NameValuePair> params = new ArrayList<>();
    /**
     * 不上报数据，加密发送的数据 自定规则，由服务端于客户端共同定义
     */
    private Map<String, String> secretParams;
    /**
     * 请求结果
     */
    protected ResponseBean<T> responseBean;

    /**
     * 获取scheme
     *
     * @return scheme
     */
    protected String getScheme() {
        return ConfigConstant.SCHEME;
    }

    /**
     * 获取请求域名
     *
     * @return 请求域名
     */
    protected String getHost() {
        return ConfigConstant.HOST;
    }

    /**
     * 请求地址
     *
     * @return 请求地址
     */
    @Override
    public String getUrl() {
        return String.format(Locale.CHINA, "%s%s%s", getScheme(), getHost(), getPath());
    }

    /**
     * 获取请求路径
     *
     * @return 请求路径
     */
    protected abstract String getPath();

    @Override
    public String cacheKey() {
        // Tasks with the same path share a key whatever their parameters.
        return MD5.encode(getPath());
    }

    /**
     * 获取请求参数
     *
     * @return 请求参数
     */
    @Override
    public List<NameValuePair> getParams() {
        // The live list is returned, so changes made by callers affect this task's parameters.
        return params;
    }

    @Override
    public void onResponse(Response response) throws Exception {
        ResponseBody body = response.body();
        if (body != null) {
            // The whole body is read into memory as a string before parsing; a null body leaves
            // responseBean untouched, so result() later supplies its fallback.
            onResponse(body.string(), false);
        }
    }

    public void onResponse(String response, boolean isCache) throws Exception {
        /// 读取数据
        try (StringReader reader = new StringReader(response)) {
            /// 执行解析操作
            onRequestResult(reader);
        } catch (Exception e) {
            throw e;
        }

        // A parser that set nothing still leaves a bean with code -1001000 before throwing, so
        // result() reports that code rather than its own fallback.
        if (responseBean == null) {
            responseBean = new ResponseBean<>();
            responseBean.setCode(-1001000);
            responseBean.setMsg("网络繁忙，请稍后");

            throw new PointException("接口解析出错：responseBean is null.");
        }

        // Only code 1 passes; any other code throws unless a subclass makes logError return false
        // for it.
        if (1 != responseBean.getCode() && logError(responseBean.getCode())) {
            throw new PointException(String.format(
                    "result:(%d) ,msg:%s", (responseBean.getCode()),
                    responseBean.getMsg()));
        }
    }


    @Override
    public void onError(List<NameValuePair> header, List<NameValuePair> params, Throwable throwable) {
        // Only timeouts, host or socket failures and JSON parse errors replace responseBean; other
        // throwables, PointException included, keep whatever bean is already set.
        if (throwable instanceof SocketTimeoutException) {
            responseBean = new ResponseBean<>();
            responseBean.setCode(-1002100);
            responseBean.setMsg("请求超时");
        } else if (throwable instanceof UnknownHostException || throwable instanceof SocketException) {
            responseBean = new ResponseBean<>();
            responseBean.setCode(-1002200);
            responseBean.setMsg("网络异常,请检查网络");
        } else if (throwable instanceof JsonParseException) {
            responseBean = new ResponseBean<>();
            responseBean.setCode(-1003000);
            responseBean.setMsg("解析数据出错");
        }
    }

    @Override
    public ResponseBean<T> result() {
        // Filled lazily so callers never receive null; code -1010000 is used when neither a
        // response nor an error mapping produced a bean.
        if (responseBean == null) {
            responseBean = new ResponseBean<>();
            responseBean.setCode(-1010000);
            responseBean.setMsg("网络繁忙，请稍后!");
        }
        return responseBean;
    }

    /**
     * 请求错误码是否按错误处理
     *
     * @return true 抛出错误 false 不处理
     */
    public boolean logError(int code) {
        // By default every code other than 1 is treated as an error.
        return true;
    }

    /**
     * 添加请求参数
     *
     * @param key   参数名称
     * @param value 参数值
     */
    public void addParams(String key, String value) {
        // Empty keys and null values are dropped, values are trimmed, and a repeated key is kept
        // as a separate pair.
        if (TextUtils.isEmpty(key) || value == null) return;
        params.add(new NameValuePair(key, value.trim()));
    }

    /**
     * 添加参数
     *
     * @param list 参数数组
     */
    public void addParams(List<NameValuePair> list) {
        if (list != null)
            params.addAll(list);
    }

    /**
     * 存在请求参数
     *
     * @param object 请求参数
     */
    public void addParams(Object object) {
        if (object == null)
            return;
        // The object is converted with the shared Gson; anything that does not become a JSON
        // object adds nothing.
        JsonElement jsonElement = gson.toJsonTree(object);
        if (!jsonElement.isJsonObject()) {
            return;
        }
        for (Map.Entry<String, JsonElement> entry : jsonElement.getAsJsonObject().entrySet()) {
            JsonElement value = entry.getValue();
            // Primitives and one-element primitive arrays are added as text, e.g. {"a":1,"b":[2]}
            // adds a=1 and b=2; other arrays and nested objects are added as their JSON text, and
            // nulls are skipped.
            if (value.isJsonPrimitive() || (value.isJsonArray() && value.getAsJsonArray().size() == 1
                    && value.getAsJsonArray().get(0).isJsonPrimitive())) {
                addParams(entry.getKey(), value.getAsString());
            } else if (!value.isJsonNull()) {
                addParams(entry.getKey(), value.toString());
            }
        }
    }

    /**
     * 添加不上报数据，加密发送的数据 自定规则，由服务端于客户端共同定义
     *
     * @param k 数据key
     * @param v 数据value
     */
    public void addSParams(String k, String v) {
        if (TextUtils.isEmpty(k) || v == null) {
            return;
        }
        if (secretParams == null) {
            // Created on first use, so getSParams returns null until a secret parameter is added;
            // a repeated key replaces the earlier value.
            secretParams = new ArrayMap<>();
        }
        secretParams.put(k, v.trim());
    }

    /**
     * 不上报数据，加密发送的数据 自定规则，由服务端于客户端共同定义
     *
     * @return 加密参数
     */
    @Override
    public Map<String, String> getSParams() {
        return secretParams;
    }

    /**
     * 对请求结果进行解析
     *
     * @param reader 数据流
     * @throws Exception 异常情况
     */
    protected abstract void onRequestResult(Reader reader) throws Exception;

    /**
     * 按行输出
     *
     * @param reader 输入流
     */
    protected String print(Reader reader) throws IOException {
        if (reader != null) {
            BufferedReader bufferedReader = new BufferedReader(reader);
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while (true) {
                line = bufferedReader.readLine();
                // Reading stops at the end of input or at the first empty line, and lines are
                // joined without separators.
                if (TextUtils.isEmpty(line))
                    break;
                stringBuilder.append(line);
            }
            return stringBuilder.toString();
        }
        return "";
    }
}
