/*
 * Wraps one ConsumerRecord as a list row of item type 3; VoucherRecordActivity builds one for each
 * record in the answer.
 */
package com.ll.llgame.module.voucher.view.adapter.data;

import com.chad.library.a.a.c.BaseData;
import com.game.proto.VoucherProto;

/**
 * One spending of a voucher (view type 3).
 */
public class ConsumerRecordItem extends BaseData {
    private final VoucherProto.ConsumerRecord record;

    public ConsumerRecordItem(VoucherProto.ConsumerRecord record) {
        this.record = record;
    }

    public VoucherProto.ConsumerRecord getRecord() {
        return record;
    }

    @Override
    public int getItemType() {
        return 3;
    }
}
