/*
 * Declares ahead of time which classes subscribe to which event types, so EventBus can read
 * handler lists from a map instead of scanning each class for subscriber methods. The static block
 * fills one class-keyed map through putSubscriberInfo while the class initializes, and
 * getSubscriberInfo only reads it afterward, so every entry exists before the first lookup. Each
 * entry names a handler method, its single event parameter type and MAIN-thread delivery, and
 * passes true so EventBus also walks up to the subscriber's superclass. Only the DiscoverTopBar
 * handler is sticky.
 */
package com.veltevio;

import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.module.exchange.view.activity.AccountDetailActivity;
import com.ll.llgame.module.exchange.view.activity.AccountForSaleActivity;
import com.ll.llgame.module.exchange.view.activity.AccountRecommendActivity;
import com.ll.llgame.module.exchange.view.activity.OrderFormDetailActivity;
import com.ll.llgame.module.exchange.view.activity.PayAccountActivity;
import com.ll.llgame.module.exchange.view.presenter.AccountCommentPresenter;
import com.ll.llgame.module.exchange.view.presenter.AccountRedemptionPresenter;
import com.ll.llgame.module.account.model.AccountLoginModel;
import com.ll.llgame.module.gift.view.activity.MyGiftActivity;
import com.ll.llgame.module.gift.view.widget.GiftCodeTextView;
import com.ll.llgame.module.gift.view.widget.GiftPercentTextView;
import com.ll.llgame.module.gift.view.widget.GiftRemainProgressBar;
import com.ll.llgame.module.main.view.activity.LLMainActivity;
import com.ll.llgame.module.main.view.tab.ExchangeListHandler;
import com.ll.llgame.module.main.view.tab.VoucherListFragment;
import com.ll.llgame.module.main.view.widget.DiscoverTopBar;
import com.ll.llgame.module.main.view.widget.ExchangeSortTitle;
import com.ll.llgame.module.main.view.widget.MineTopBar;
import com.ll.llgame.module.main.view.widget.alphatab.AlphaTabLayout;
import com.ll.llgame.module.my_game.view.MyGameActivity;
import com.ll.llgame.module.open.model.OpenPageModel;
import com.ll.llgame.module.search.view.activity.SearchMainActivity;
import com.ll.llgame.module.task.view.activity.TryPlayTaskActivity;
import com.ll.llgame.module.voucher.view.activity.GameVoucherActivity;
import com.ll.llgame.module.voucher.view.activity.voucher_detail.BaseVoucherDetailActivity;
import com.ll.llgame.receiver.NetworkReceiver;
import com.ll.llgame.view.widget.download.DownloadProgressBar;
import com.ll.llgame.view.widget.video.VideoView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * 事件总线注册记录
 *
 * @see SubscriberInfoIndex
 */
public class EventBusSubscriberIndex implements SubscriberInfoIndex {

    /**
     * Keyed by the exact subscriber class. It is written only by putSubscriberInfo, which only the
     * static block calls, so after class initialization the map is only read.
     */
    private static final Map<Class<?>, SubscriberInfo> subscriberInfoMap = new HashMap<>();

    static {

        // EventBus resolves each method name against this class when an instance registers.
        // Renaming the handler or changing its parameter type without changing this entry breaks
        // that registration.
        putSubscriberInfo(new SimpleSubscriberInfo(GiftPercentTextView.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onButtonStatusChange", CommonEvents.ButtonStatusChangeEvent.class, ThreadMode.MAIN),
        }));

        // DataChangeEvent reaches both this activity and GameVoucherActivity. The superclass flag
        // lets subclasses of this activity be checked up the chain against this entry.
        putSubscriberInfo(new SimpleSubscriberInfo(BaseVoucherDetailActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("notifyDataChange", CommonEvents.DataChangeEvent.class, ThreadMode.MAIN),
        }));

        // ThreadMode.MAIN delivers on the Android main thread. A post made from the main thread
        // runs the handler directly, before post returns.
        putSubscriberInfo(new SimpleSubscriberInfo(AlphaTabLayout.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onShowEvent", CommonEvents.ShowEvent.class, ThreadMode.MAIN),
        }));

        // Seven handlers on one class, each bound to a different event type. The name
        // onShowMainFloatAdEvent is bound to ScrollUpEvent, so posting ScrollUpEvent is what
        // invokes it.
        putSubscriberInfo(new SimpleSubscriberInfo(LLMainActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onNetworkChangeEvent", CommonEvents.NetworkChangeEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onMainGameListEvent", CommonEvents.MainGameListEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onShowMainFloatAdEvent", CommonEvents.ScrollUpEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onHideMainFloatAdEvent", CommonEvents.HideMainFloatAdEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onNewUserVoucherEvent", CommonEvents.NewUserVoucherEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onShowNewUserVoucherGuideEvent", CommonEvents.ShowNewUserVoucherGuideEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onHideNewUserVoucherGuideEvent", CommonEvents.HideNewUserVoucherGuideEvent.class, ThreadMode.MAIN),
        }));

        // A presenter subscribes here, so it is the presenter instance itself that must be
        // registered with the bus.
        putSubscriberInfo(new SimpleSubscriberInfo(AccountCommentPresenter.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onAccountCommentSuccessEvent", CommonEvents.AccountCommentSuccessEvent.class, ThreadMode.MAIN),
        }));

        // RefreshExchangeListEvent is also indexed for ExchangeListHandler. One post reaches every
        // registered instance of both classes.
        putSubscriberInfo(new SimpleSubscriberInfo(AccountRecommendActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onRefreshExchangeListEvent", CommonEvents.RefreshExchangeListEvent.class, ThreadMode.MAIN),
        }));

        // The same handler name and event type as GiftPercentTextView and GiftRemainProgressBar.
        // Each class still needs its own entry because the map is keyed by exact class.
        putSubscriberInfo(new SimpleSubscriberInfo(GiftCodeTextView.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onButtonStatusChange", CommonEvents.ButtonStatusChangeEvent.class, ThreadMode.MAIN),
        }));

        // A single RefreshExchangeListEvent post refreshes this handler and
        // AccountRecommendActivity alike.
        putSubscriberInfo(new SimpleSubscriberInfo(ExchangeListHandler.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onRefreshExchangeListEvent", CommonEvents.RefreshExchangeListEvent.class, ThreadMode.MAIN),
        }));

        // Three handlers with three distinct event types. The order within the array does not
        // decide delivery order between different events.
        putSubscriberInfo(new SimpleSubscriberInfo(AccountDetailActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onClickVipTipsEvent", CommonEvents.ClickVipTipsEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onCommitCounterOfferEvent", CommonEvents.CommitCounterOfferEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onFavoriteOffEvent", CommonEvents.FavoriteOffEvent.class, ThreadMode.MAIN),
        }));

        // Only registered instances receive AccountRedemptionEvent. Instances that were never
        // registered or have unregistered get nothing.
        putSubscriberInfo(new SimpleSubscriberInfo(AccountRedemptionPresenter.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onAccountRedemptionEvent", CommonEvents.AccountRedemptionEvent.class, ThreadMode.MAIN),
        }));

        // A model class subscribes to login results, so its own lifecycle has to register and
        // unregister it.
        putSubscriberInfo(new SimpleSubscriberInfo(AccountLoginModel.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onLoginResultEvent", CommonEvents.LoginResultEvent.class, ThreadMode.MAIN),
        }));

        // sticky subscriber with priority 0
        putSubscriberInfo(new SimpleSubscriberInfo(DiscoverTopBar.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onDownloadMainActivityEvent", CommonEvents.DownloadMainActivityEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // NetworkChangeEvent has four indexed subscribers: this view, LLMainActivity,
        // OpenPageModel and NetworkReceiver.
        putSubscriberInfo(new SimpleSubscriberInfo(VideoView.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onNetworkChangeEvent", CommonEvents.NetworkChangeEvent.class, ThreadMode.MAIN),
        }));

        // The handler name says sell while the event type is SaleAccountEvent. Matching uses the
        // type given here, not the name.
        putSubscriberInfo(new SimpleSubscriberInfo(AccountForSaleActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onSellAccountEvent", CommonEvents.SaleAccountEvent.class, ThreadMode.MAIN),
        }));

        // Like VideoView, it reacts to NetworkChangeEvent on the main thread.
        putSubscriberInfo(new SimpleSubscriberInfo(OpenPageModel.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onNetworkChangeEvent", CommonEvents.NetworkChangeEvent.class, ThreadMode.MAIN),
        }));

        // The handler name does not start with "on". The index binds any name, as long as the
        // class declares it with this parameter type.
        putSubscriberInfo(new SimpleSubscriberInfo(MyGameActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("showRecycleSuccessPopupView", CommonEvents.RecycleSuccessEvent.class, ThreadMode.MAIN),
        }));

        // CountDownTimeEvent is shared with OrderFormDetailActivity, so one countdown post updates
        // both while they are registered.
        putSubscriberInfo(new SimpleSubscriberInfo(PayAccountActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onAccountPaymentCheckMethodEvent", CommonEvents.AccountPaymentCheckMethodEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onCountDownTimeEvent", CommonEvents.CountDownTimeEvent.class, ThreadMode.MAIN),
        }));

        // The third gift widget bound to ButtonStatusChangeEvent. With the other two, one post
        // updates all three kinds of widget.
        putSubscriberInfo(new SimpleSubscriberInfo(GiftRemainProgressBar.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onButtonStatusChange", CommonEvents.ButtonStatusChangeEvent.class, ThreadMode.MAIN),
        }));

        // showLoadingView is driven by LoadingViewEvent posts.
        putSubscriberInfo(new SimpleSubscriberInfo(TryPlayTaskActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("showLoadingView", CommonEvents.LoadingViewEvent.class, ThreadMode.MAIN),
        }));

        // The receiver is indexed as a NetworkChangeEvent subscriber alongside the views and
        // models above.
        putSubscriberInfo(new SimpleSubscriberInfo(NetworkReceiver.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onNetworkChangeEvent", CommonEvents.NetworkChangeEvent.class, ThreadMode.MAIN),
        }));

        // Delivered only while this activity is registered. Non-sticky events posted earlier are
        // not replayed.
        putSubscriberInfo(new SimpleSubscriberInfo(MyGiftActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onExpiredGiftLoadSuccessEvent", CommonEvents.ExpiredGiftLoadSuccessEvent.class, ThreadMode.MAIN),
        }));

        // Two independent handlers. Each fires only for its own event type.
        putSubscriberInfo(new SimpleSubscriberInfo(SearchMainActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onSearchKeyOnClickEvent", CommonEvents.SearchKeyOnClickEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onCloseApplyNewGameEvent", CommonEvents.CloseApplyNewGameEvent.class, ThreadMode.MAIN),
        }));

        // The same CountDownTimeEvent handler name as PayAccountActivity. Because the map is per
        // class, the two entries do not conflict.
        putSubscriberInfo(new SimpleSubscriberInfo(OrderFormDetailActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onCountDownTimeEvent", CommonEvents.CountDownTimeEvent.class, ThreadMode.MAIN),
        }));

        // ShowNewUserVoucherGuideEvent is also indexed on LLMainActivity, so both receive it when
        // registered.
        putSubscriberInfo(new SimpleSubscriberInfo(VoucherListFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onShowNewUserVoucherGuideEvent", CommonEvents.ShowNewUserVoucherGuideEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onRemoveNewUserVoucherEvent", CommonEvents.RemoveNewUserVoucherEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onChangeNewUserGiftData", CommonEvents.ChangeNewUserGiftDataEvent.class, ThreadMode.MAIN),
        }));

        // onPopupWindowDismissEvent runs on the main thread when a PopupWindowDismissEvent is
        // posted.
        putSubscriberInfo(new SimpleSubscriberInfo(ExchangeSortTitle.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onPopupWindowDismissEvent", CommonEvents.PopupWindowDismissEvent.class, ThreadMode.MAIN),
        }));

        // The same handler and event type as BaseVoucherDetailActivity.
        putSubscriberInfo(new SimpleSubscriberInfo(GameVoucherActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("notifyDataChange", CommonEvents.DataChangeEvent.class, ThreadMode.MAIN),
        }));

        // Three reservation and wish events update this progress bar.
        putSubscriberInfo(new SimpleSubscriberInfo(DownloadProgressBar.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onReservationSuccessEvent", CommonEvents.ReservationSuccessEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onReservationChangeEvent", CommonEvents.ReservationChangeEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onAddWishSuccessEvent", CommonEvents.AddWishSuccessEvent.class, ThreadMode.MAIN),
        }));

        // The last entry. New subscribers must be added inside this static block so they exist
        // before any lookup.
        putSubscriberInfo(new SimpleSubscriberInfo(MineTopBar.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onUpdateCheckEvent", CommonEvents.UpdateCheckEvent.class, ThreadMode.MAIN),
        }));

    }

    /**
     * Keys each entry by the class the entry itself reports, so adding an entry cannot attach it
     * to a different class.
     */
    private static void putSubscriberInfo(SubscriberInfo subscriberInfo) {
        // HashMap.put replaces an earlier entry for the same class. A second entry for a class
        // would silently drop the first one's handlers.
        subscriberInfoMap.put(subscriberInfo.getSubscriberClass(), subscriberInfo);
    }

    /**
     * EventBus calls this for the registering class and again for each superclass, because every
     * entry sets the superclass flag.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // An exact-class lookup. A subclass that is not listed itself gets null here, and its
        // listed parent is found on the next step up.
        SubscriberInfo info = subscriberInfoMap.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            // null means this index has nothing for the class. EventBus then looks for subscriber
            // methods on that class itself.
            return null;
        }
    }

}
