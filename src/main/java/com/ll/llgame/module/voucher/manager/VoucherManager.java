package com.ll.llgame.module.voucher.manager;

import com.game.proto.VoucherProto;
import com.ll.llgame.init.PageJumper;
import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.module.voucher.view.adapter.data.VoucherItem;
import com.xxlib.utils.AppContext;

import org.greenrobot.eventbus.EventBus;

/**
 * The user's vouchers: when they change, the pages that show them load them again.
 */
public final class VoucherManager {
    private static final VoucherManager INSTANCE = new VoucherManager();

    private VoucherManager() { }

    public static VoucherManager getInstance() {
        return INSTANCE;
    }

    /** The vouchers of a game changed (e.g. one was taken). */
    public void refreshVouchers(long gameId) {
        EventBus.getDefault().post(new CommonEvents.DataChangeEvent());
    }

    /** A usable voucher of one game opens that game; any other opens the voucher's page. */
    public void onVoucherButtonClick(VoucherItem item) {
        if (VoucherItem.getStatus(item) == 6) {
            VoucherProto.SupportGame game = item.getVoucher().getSupportGames(0);
            PageJumper.openGameDetail(AppContext.getContext(), game.getGameName(), "", game.getGameId());
        } else {
            PageJumper.openVoucherDetail(item);
        }
    }
}
