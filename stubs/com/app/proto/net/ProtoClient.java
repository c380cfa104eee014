/*
 * Stand-in for the maker's request/transport layer (com.app.proto.net): the client that turns
 * response packets into messages through the parser the app registers.
 */
package com.app.proto.net;

import com.app.proto.CommonProto;

public final class ProtoClient {
    public interface ResponseParser {
        Object parse(int messageId, CommonProto.ResponsePacket packet) throws Exception;

        ProtoPacket decode(byte[] data, String cookie);
    }

    private static ResponseParser responseParser;

    private ProtoClient() { }

    public static void setResponseParser(ResponseParser parser) {
        responseParser = parser;
    }

    public static ResponseParser getResponseParser() {
        return responseParser;
    }
}
