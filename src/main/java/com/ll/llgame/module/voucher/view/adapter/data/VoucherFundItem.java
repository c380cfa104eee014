package com.ll.llgame.module.voucher.view.adapter.data;

import com.chad.library.a.a.c.BaseData;
import com.game.proto.VoucherProto;

/**
 * The voucher fund row (e.g. a month card) at the head of a game's voucher list (view type 5).
 */
public class VoucherFundItem extends BaseData {
    private final VoucherProto.VoucherFundInfo fundInfo;
    private Runnable callback;

    public VoucherFundItem(VoucherProto.VoucherFundInfo fundInfo) {
        this.fundInfo = fundInfo;
    }

    public VoucherProto.VoucherFundInfo getFundInfo() {
        return fundInfo;
    }

    /** Runs after the fund's page opened, when set. */
    public Runnable getCallback() {
        return callback;
    }

    @Override
    public int getItemType() {
        return 5;
    }
}
