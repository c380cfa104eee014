/*
 * Stand-in for the maker's request/transport layer (com.app.proto.net): one decoded packet.
 */
package com.app.proto.net;

public class ProtoPacket {
    public int messageId;
    public byte[] payload;
}
