/*
 * Lists the spendings of one voucher. start passes the VoucherItem as a Parcelable, and load reads
 * it back for the voucher's id. addRows wraps each ConsumerRecord in a ConsumerRecordItem and does
 * not use the page number.
 */
package com.ll.llgame.module.voucher.view.activity;

import android.content.Context;
import android.content.Intent;

import com.chad.library.a.a.c.BaseData;
import com.game.proto.VoucherProto;
import com.ll.llgame.api.VoucherApi;
import com.ll.llgame.module.voucher.view.adapter.data.ConsumerRecordItem;
import com.ll.llgame.module.voucher.view.adapter.data.VoucherItem;
import com.proto.model.net.RequestCallback;

import java.util.List;

/**
 * The use record of one voucher.
 */
public class VoucherRecordActivity extends BaseVoucherListActivity {
    public static void start(Context context, VoucherItem item) {
        Intent intent = new Intent(context, VoucherRecordActivity.class);
        intent.putExtra("INTENT_KEY_OF_VOUCHER_DETAIL_DATA", item);
        context.startActivity(intent);
    }

    @Override
    boolean load(int page, int pageSize, RequestCallback callback) {
        // Read again for each page; the parceled copy holds the voucher data, which carries the
        // id.
        VoucherItem item = getIntent().getParcelableExtra("INTENT_KEY_OF_VOUCHER_DETAIL_DATA");
        return VoucherApi.fetchConsumerRecords(item.getVoucher().getId(), page, pageSize, callback);
    }

    @Override
    void addRows(VoucherProto.VoucherRes res, int page, List<BaseData> rows) {
        for (VoucherProto.ConsumerRecord record : res.getConsumerRecordRes().getRecordsList()) {
            rows.add(new ConsumerRecordItem(record));
        }
    }
}
