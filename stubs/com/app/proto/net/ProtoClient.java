/*
 * Stand-in for the maker's request/transport layer (com.app.proto.net): posts a request envelope
 * (message id, payload, device header) over HTTP and hands the answer to the caller's callback on
 * the main thread. The response packet's payload becomes the message that the registered parser
 * gives for its id, else the message of the caller's parser.
 */
package com.app.proto.net;

import android.os.Handler;
import android.os.Looper;

import com.app.proto.CommonProto;
import com.common.proto.RequestProto;
import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;
import com.proto.model.net.RequestCallback;
import com.proto.model.net.RequestResult;
import com.xxlib.utils.AppContext;
import com.xxlib.utils.NetworkUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

public final class ProtoClient {
    public interface ResponseParser {
        Object parse(int messageId, CommonProto.ResponsePacket packet) throws Exception;

        ProtoPacket decode(byte[] data, String cookie);
    }

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static ResponseParser responseParser;
    private static Supplier<CommonProto.HeadUserInfo> headerProvider = CommonProto.HeadUserInfo::getDefaultInstance;

    private ProtoClient() { }

    public static void setResponseParser(ResponseParser parser) {
        responseParser = parser;
    }

    public static void setHeaderProvider(Supplier<CommonProto.HeadUserInfo> provider) {
        headerProvider = provider;
    }

    /**
     * Sends one request; false when it cannot be sent (no URL or no network), and then no callback
     * comes.
     */
    public static boolean send(String url, int messageId, ByteString payload, Parser<?> parser, RequestCallback callback) {
        if (url == null || url.isEmpty() || !NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
            return false;
        }
        byte[] body = RequestProto.RequestEnvelope.newBuilder()
                .setMessageId(messageId)
                .setPayload(payload)
                .setHeader(headerProvider.get())
                .build().toByteArray();
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            RequestResult result;
            boolean ok = false;
            try {
                CommonProto.ResponsePacket packet = CommonProto.ResponsePacket.parseFrom(post(url, body));
                Object data = null;
                if (packet.getCode() == 0) {
                    data = responseParser == null ? null : responseParser.parse(messageId, packet);
                    if (data == null) {
                        data = parser.parseFrom(packet.getPayload());
                    }
                    ok = true;
                }
                result = new RequestResult(data, packet.getCode());
            } catch (Exception e) {
                result = new RequestResult(null, -1);
            }
            RequestResult answer = result;
            boolean success = ok;
            main.post(() -> {
                if (success) {
                    callback.onSuccess(answer);
                } else {
                    callback.onFailure(answer);
                }
            });
        });
        return true;
    }

    private static byte[] post(String url, byte[] body) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(10000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-protobuf");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body);
            }
            if (conn.getResponseCode() != 200) {
                throw new IllegalStateException("HTTP " + conn.getResponseCode());
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                in.transferTo(buf);
                return buf.toByteArray();
            }
        } finally {
            conn.disconnect();
        }
    }
}
