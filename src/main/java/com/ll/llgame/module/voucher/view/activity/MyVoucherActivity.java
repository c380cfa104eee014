package com.ll.llgame.module.voucher.view.activity;

import com.chad.library.a.a.c.BaseData;
import com.game.proto.VoucherProto;
import com.ll.llgame.api.VoucherApi;
import com.ll.llgame.module.voucher.view.adapter.data.RemainMoneyItem;
import com.ll.llgame.module.voucher.view.adapter.data.VoucherItem;
import com.proto.model.net.RequestCallback;

import java.util.List;

/**
 * The signed-in user's vouchers and cards, under what is left on them.
 */
public class MyVoucherActivity extends BaseVoucherListActivity {
    @Override
    boolean load(int page, int pageSize, RequestCallback callback) {
        return VoucherApi.fetchMyVouchers(page, pageSize, callback);
    }

    @Override
    void addRows(VoucherProto.VoucherRes res, int page, List<BaseData> rows) {
        if (page == 0) {
            rows.add(new RemainMoneyItem(res.getMyVoucherRes().getRemainMoney()));
        }
        // Type 2: the user's own voucher, which tells the days left; no game names it.
        for (VoucherProto.VoucherData voucher : res.getMyVoucherRes().getVouchersList()) {
            rows.add(new VoucherItem(2, voucher, "", ""));
        }
    }
}
