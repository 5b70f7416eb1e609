/*
 * Mirrors HTTP traffic to a remote debug listener over UDP. setServer resolves the host and
 * installs this singleton as LogInterceptor's static request listener. After that, each onRequest
 * call formats the request URL, method, headers and body, plus the response body, into one text
 * block and sends it as a single datagram. Until setServer succeeds, onRequest returns at once.
 */
package com.ixrorel.app.library.controller;

import com.ixrorel.basic.http.interceptor.LogInterceptor;
import com.ixrorel.basic.http.net.RequestListener;
import com.ixrorel.basic.utils.StringUtil;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;

import okhttp3.Request;
import okhttp3.ResponseBody;

import okio.Buffer;

public class LogSender implements RequestListener {

    private InetAddress address;
    private int port;
    private boolean enable;

    private static LogSender logSender;

    /**
     * Created lazily, once, under the class lock.
     */
    public static LogSender getInstance() {
        if (logSender == null) {
            synchronized (LogSender.class) {
                if (logSender == null) {
                    logSender = new LogSender();
                }
            }
        }
        return logSender;
    }

    private LogSender() {

    }

    /**
     * The listener is installed before the host lookup, so if a first call's getByName throws,
     * onRequest still runs but returns at once, because enable stays false.
     */
    public void setServer(String server, int port) throws UnknownHostException {
        LogInterceptor.requestListener = this;
        address = InetAddress.getByName(server);
        this.port = port;
        enable = true;
    }

    @Override
    public void onRequest(Request request, int code, ResponseBody body) {
        if (!enable || address == null) {
            return;
        }
        // Report layout: URL, method, one header per line, request body text, then response body,
        // ending in blank lines that separate reports.
        StringBuilder builder = new StringBuilder();
        builder.append("=======================\n").append("URL：").append(request.url()).append("\n");
        builder.append("-----------------------\n").append("方式：").append(request.method()).append("\n");
        builder.append("---------HEADER----------\n");
        for (String name : request.headers().names()) {
            builder.append(name).append(":\t").append(request.headers().get(name)).append("\n");
        }
        builder.append("----------PARAMS---------\n");
        if (request.body() != null) {
            // The request body is written into an okio Buffer so its bytes can be read as UTF-8
            // text; a write failure is recorded in the report instead.
            Buffer buffer = new Buffer();
            try {
                request.body().writeTo(buffer);
                builder.append(buffer.readUtf8()).append("\n");
            } catch (IOException e) {
                builder.append("错误：").append(StringUtil.throwableToString(e)).append("\n");
            }
        }
        builder.append("---------MESSAGE--------\n");
        if (body != null) {
            try {
                builder.append(body.string());
            } catch (IOException e) {
                builder.append("错误：").append(StringUtil.throwableToString(e)).append("\n");
            }
        }
        builder.append("\n\n\n");
        byte[] bytes = builder.toString().getBytes();
        try {
            // Each report is one datagram on a fresh socket, closed even when send fails; any
            // error is only printed.
            DatagramPacket packet = new DatagramPacket(bytes, bytes.length, address, port);
            DatagramSocket socket = new DatagramSocket();
            try {
                socket.send(packet);
            } finally {
                socket.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
