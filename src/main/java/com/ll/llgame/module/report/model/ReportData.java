package com.ll.llgame.module.report.model;

import com.google.protobuf.MessageLite;

/**
 * One report of the user's, as its message.
 */
public class ReportData {
    private final MessageLite data;

    public ReportData(MessageLite data) {
        this.data = data;
    }

    public MessageLite getData() {
        return data;
    }
}
