package com.ll.llgame.module.common.event;

import com.common.data.GameInfo;
import com.game.proto.AccountProto;
import com.proto.model.HomeData;
import com.ll.llgame.module.exchange.model.RecycleAccountItem;

/**
 * The EventBus events, one nested class each.
 */
public final class CommonEvents {
    private CommonEvents() { }

    /** The device's network came or went. */
    public static class NetworkChangeEvent { }

    /** A main-screen list scrolled up: the floating ad shows. */
    public static class ScrollUpEvent { }

    /** A main-screen list scrolled down: the floating ad hides. */
    public static class HideMainFloatAdEvent { }

    public static class ShowNewUserVoucherGuideEvent { }

    public static class HideNewUserVoucherGuideEvent { }

    /** The featured tab reloads. */
    public static class RefreshFeaturedEvent { }

    /** The new-user banner is no longer offered: the feed drops it. */
    public static class RemoveNewUserVoucherEvent { }

    /** The new-user banner changed: the feed shows the new one. */
    public static class ChangeNewUserGiftDataEvent {
        private HomeData.QuickEntrance banner;

        public HomeData.QuickEntrance getBanner() {
            return banner;
        }

        public void setBanner(HomeData.QuickEntrance banner) {
            this.banner = banner;
        }
    }

    /** A sub-account's recycle button was tapped. */
    public static class RecycleAccountEvent {
        private RecycleAccountItem item;

        public RecycleAccountItem getItem() {
            return item;
        }

        public void setItem(RecycleAccountItem item) {
            this.item = item;
        }
    }

    /** A sub-account's sell button was tapped. */
    public static class SaleAccountEvent {
        private GameInfo.SoftInfo softData;
        private AccountProto.GameUin gameUin;

        public GameInfo.SoftInfo getSoftData() {
            return softData;
        }

        public void setSoftData(GameInfo.SoftInfo softData) {
            this.softData = softData;
        }

        public AccountProto.GameUin getGameUin() {
            return gameUin;
        }

        public void setGameUin(AccountProto.GameUin gameUin) {
            this.gameUin = gameUin;
        }
    }

    /** A recycle finished: its result is to be shown. */
    public static class RecycleSuccessPopupEvent {
        private final boolean success;

        public RecycleSuccessPopupEvent(boolean success) {
            this.success = success;
        }

        public boolean isSuccess() {
            return success;
        }
    }

    /** The recycled amount changed. */
    public static class RefreshRecycleAmountEvent { }

    /** The recycle records changed (a sub-account was redeemed). */
    public static class RecycleRecordRefreshEvent { }

    /** A recharge went through. */
    public static class RechargeSuccessEvent { }

    /** The user's data changed. */
    public static class RefreshUserDataEvent { }

    /** Whether the mine tab's top bar shows the user. */
    public static class TopBarUserViewEvent {
        private final boolean show;

        public TopBarUserViewEvent(boolean show) {
            this.show = show;
        }

        public boolean isShow() {
            return show;
        }
    }

    /** The answer to a redemption; code 1015: the balance is too low. */
    public static class AccountRedemptionEvent {
        private final boolean success;
        private final int code;
        private final String msg;

        public AccountRedemptionEvent(boolean success, int code, String msg) {
            this.success = success;
            this.code = code;
            this.msg = msg;
        }

        public boolean isSuccess() {
            return success;
        }

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }

    /** The open-server reminder shows over the detail page. */
    public static class ShowOpenServerRemindEvent { }

    public static class CloseOpenServerRemindEvent { }

    /** A detail tab asks to hide the app bar (both flags set: it collapses). */
    public static class DealAppBarEvent {
        public boolean isOffsetHidden;
        public boolean isLocked;
    }

    /** A game went off the shelf (type 1). */
    public static class FavoriteOffEvent {
        public long appId;
        public int type;
    }

    /** The detail page of the game shows its voucher list. */
    public static class ShowBottomVoucherListEvent {
        public long appId;
    }

    /** The user's vouchers changed. */
    public static class DataChangeEvent { }

    /** The detail page switches to the tab at a position. */
    public static class ChangeTabEvent {
        public int tabIndex;
    }

    public static class RefreshRebateLabelEvent { }

    /** A category or a category page entrance was tapped. */
    public static class RefreshEvent { }

    /** The text typed into the search box changed (suggestions follow it). */
    public static class SearchKeyEvent {
        private String keyWord;

        public String getKeyWord() {
            return keyWord;
        }

        public void setKeyWord(String keyWord) {
            this.keyWord = keyWord;
        }
    }

    /** A hot word, history word or suggested keyword was tapped: it is searched. */
    public static class SearchKeyOnClickEvent {
        public final String keyWord;

        public SearchKeyOnClickEvent(String keyWord) {
            this.keyWord = keyWord;
        }
    }

    /** The search history is to be cleared. */
    public static class DeleteHistoryEvent { }
}
