/*
 * Stand-in for the maker's request layer (com.proto.model.net): one answer. data is the parsed
 * response message; errorCode is 0, the server's code, or -1 when the server was not reached.
 */
package com.proto.model.net;

public class RequestResult {
    public Object data;
    public int errorCode;

    public RequestResult(Object data, int errorCode) {
        this.data = data;
        this.errorCode = errorCode;
    }
}
