/*
 * Turns app-level requests into page launches. Most methods build an Intent or Bundle under fixed
 * string keys and start the target page, through either the caller's context or the app-level
 * context from AppContext. Pages that need an account go through startActivityIfLoggedIn or an
 * inline LoginCallback, so they open at once when logged in, or only after a login that reports
 * code 0. The $default methods replace masked arguments with defaults before delegating, and the
 * forward methods let callbacks reach private steps. For recharge, a PayFinishListener is
 * registered with GPPayCenter before RechargeActivity starts, and its success dialog routes back
 * into openMainActivity and openBill.
 */
package com.ll.llgame.init;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.veltevio.analytics.core.Analytics;
import com.veltevio.basic_lib.util.QQLauncher;
import com.common.data.GameInfo;
import com.game.proto.AccountProto;
import com.game.proto.ExchangeProto;
import com.game.proto.GameProto;
import com.game.proto.VoucherProto;
import com.ll.llgame.R;
import com.ll.llgame.config.AppUrls;
import com.ll.llgame.core.account.LoginCallback;
import com.ll.llgame.core.account.LoginManager;
import com.ll.llgame.core.account.OnLoginStateListener;
import com.ll.llgame.model.UserInfo;
import com.ll.llgame.module.account.view.activity.AccountLoginActivity;
import com.ll.llgame.module.account.view.activity.ForgetPasswordActivity;
import com.ll.llgame.module.account.view.activity.MyInfoActivity;
import com.ll.llgame.module.account.view.activity.PhoneVerifyCodeLoginActivity;
import com.ll.llgame.module.account.view.activity.ResetPassWordActivity;
import com.ll.llgame.module.bill.view.activity.BillActivity;
import com.ll.llgame.module.category.view.activity.CategoryActivity;
import com.ll.llgame.module.comment.CommentActivity;
import com.ll.llgame.module.common.view.activity.CommonCategoryGameListActivity;
import com.ll.llgame.module.exchange.view.activity.AccountCommentActivity;
import com.ll.llgame.module.exchange.view.activity.AccountCommitSuccessActivity;
import com.ll.llgame.module.exchange.view.activity.AccountDetailActivity;
import com.ll.llgame.module.exchange.view.activity.AccountExchangeVerifyCodeActivity;
import com.ll.llgame.module.exchange.view.activity.AccountForRecycleActivity;
import com.ll.llgame.module.exchange.view.activity.AccountForSaleActivity;
import com.ll.llgame.module.exchange.view.activity.AccountInfoActivity;
import com.ll.llgame.module.exchange.view.activity.AccountRecommendActivity;
import com.ll.llgame.module.exchange.view.activity.ExchangeIncomeActivity;
import com.ll.llgame.module.exchange.view.activity.ExchangeRecordActivity;
import com.ll.llgame.module.exchange.view.activity.OrderFormDetailActivity;
import com.ll.llgame.module.exchange.view.activity.PayAccountActivity;
import com.ll.llgame.module.exchange.view.activity.PayResultActivity;
import com.ll.llgame.module.favorite.view.activity.MyFavoriteActivity;
import com.ll.llgame.module.game_board.view.activity.GameBoardHistoryDetailActivity;
import com.ll.llgame.module.game_board.view.activity.GameBoardHistoryListActivity;
import com.ll.llgame.module.game_board.view.activity.GameBoardVotingDetailActivity;
import com.ll.llgame.module.game_detail.view.activity.GameActivityActivity;
import com.ll.llgame.module.game_detail.view.activity.GameDetailActivity;
import com.ll.llgame.module.game_detail.view.activity.QuestionAndAnswerWebActivity;
import com.ll.llgame.module.game_recycle.view.activity.GameRecycleActivity;
import com.ll.llgame.module.game_recycle.view.activity.GameRecycleRecordActivity;
import com.ll.llgame.module.gift.view.activity.GiftDetailActivity;
import com.ll.llgame.module.gift.view.activity.MyGiftActivity;
import com.ll.llgame.module.heavy_recommend.HeavyRecommendActivity;
import com.ll.llgame.module.inner_game_list.view.activity.InnerGameListActivity;
import com.ll.llgame.module.main.netcheck.MainTabManager;
import com.ll.llgame.module.main.view.activity.ImportantVideoActivity;
import com.ll.llgame.module.main.view.activity.LLMainActivity;
import com.ll.llgame.module.message.view.activity.MyCommentActivity;
import com.ll.llgame.module.message.view.activity.MyLikeMsgActivity;
import com.ll.llgame.module.message.view.activity.MyMessageActivity;
import com.ll.llgame.module.message.view.activity.MyQuestionAndAnswerActivity;
import com.ll.llgame.module.message.view.activity.TextAndPictureActivity;
import com.ll.llgame.module.my_game.view.MyGameActivity;
import com.ll.llgame.module.my_income.view.activity.MyIncomeActivity;
import com.ll.llgame.module.my_income.view.activity.WithdrawActivity;
import com.ll.llgame.module.my_strategy.view.activity.MyStrategyActivity;
import com.ll.llgame.module.open.view.activity.GameOpenServerActivity;
import com.ll.llgame.module.open.view.activity.OpenGameNotificationActivity;
import com.ll.llgame.module.pay.api.IGPPayObsv;
import com.ll.llgame.module.pay.center.GPPayCenter;
import com.ll.llgame.module.pay.model.PayChannelParam;
import com.ll.llgame.module.pay.view.activity.PayWebViewActivity;
import com.ll.llgame.module.pay.view.activity.RechargeActivity;
import com.ll.llgame.module.report.model.ReportData;
import com.ll.llgame.module.report.view.activity.MyReportActivity;
import com.ll.llgame.module.report.view.activity.MyReportDetailActivity;
import com.ll.llgame.module.report.view.activity.ReportDiscountActivity;
import com.ll.llgame.module.reservation.view.activity.AllReservationGameList;
import com.ll.llgame.module.reservation.view.activity.MyReservationGameList;
import com.ll.llgame.module.reservation.view.activity.MyRewardActivity;
import com.ll.llgame.module.search.view.activity.SearchMainActivity;
import com.ll.llgame.module.settings.view.activity.SettingActivity;
import com.ll.llgame.module.task.view.activity.TryPlayTaskActivity;
import com.ll.llgame.module.voucher.view.activity.GameVoucherActivity;
import com.ll.llgame.module.voucher.view.activity.MyVoucherActivity;
import com.ll.llgame.module.voucher.view.activity.VoucherRecordActivity;
import com.ll.llgame.module.voucher.view.activity.voucher_detail.GuobiCardDetailActivity;
import com.ll.llgame.module.voucher.view.activity.voucher_detail.VoucherDetailActivity;
import com.ll.llgame.module.voucher.view.adapter.data.VoucherItem;
import com.ll.llgame.view.activity.DownloadMainActivity;
import com.ll.llgame.view.activity.LargeViewActivity;
import com.ll.llgame.view.activity.SimpleWebViewActivity;
import com.ll.llgame.view.dialog.CommonDialog;
import com.ll.llgame.view.dialog.CommonDialogConfig;
import com.xxlib.utils.AppContext;
import com.xxlib.utils.QQHelper;
import com.xxlib.utils.log.Logger;

import java.io.Serializable;
import java.util.ArrayList;

import module.feedback.FeedbackActivity;

/**
 * Holds no field besides INSTANCE, so static methods that need an instance-only step call it
 * through INSTANCE.
 */
public final class PageJumper {
    public static final PageJumper INSTANCE = new PageJumper();

    /**
     * Private, so INSTANCE is the only instance and every instance method runs on it.
     */
    private PageJumper() { }

    // Accessors for the private steps, used by the login and pay callbacks.
    public static final void forwardStartRecharge(PageJumper $this, Context context, IGPPayObsv obsv) {
        $this.startRecharge(context, obsv);
    }

    /**
     * Called from PayFinishListener.onPayFinish, and only for result codes 0 or 7.
     */
    public static final void forwardShowRechargeSuccess(PageJumper $this, Context context) {
        $this.showRechargeSuccessDialog(context);
    }

    /**
     * The observer is registered before RechargeActivity starts, so the pay result reaches the
     * PayFinishListener wrapper. The wrapper shows the success dialog and then hands the result to
     * obsv, which may be null.
     */
    private final void startRecharge(Context context, IGPPayObsv obsv) {
        GPPayCenter singleton = GPPayCenter.getSingleton();
        singleton.setPayObserver((IGPPayObsv) new PayFinishListener(context, obsv));
        Intent intent = new Intent(context, RechargeActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(268435456);
        }
        context.startActivity(intent);
    }

    /**
     * Reports an analytics event, then shows a cancelable dialog without a close icon.
     * RechargeSuccessDialogListener handles both buttons: confirm leads on to the recharge record,
     * and close only returns to the main page.
     */
    private final void showRechargeSuccessDialog(Context context) {
        Analytics.getInstance().newEvent().report(202304);
        CommonDialogConfig dialog = new CommonDialogConfig();
        dialog.setCancelable(true);
        dialog.setTitle(context.getString(R.string.tips));
        dialog.setCloseVisible(false);
        dialog.setNegativeText(context.getString(R.string.close));
        dialog.setPositiveText(context.getString(R.string.recharge_success_and_check_recharge_record));
        dialog.setMessage((CharSequence) context.getString(R.string.recharge_success));
        dialog.setListener(new RechargeSuccessDialogListener());
        CommonDialog.show(dialog);
    }

    /**
     * When logged out, the recharge starts only if login reports code 0. Any other code drops the
     * request, and obsv is never called for that attempt.
     */
    public static final void rechargeWithLoginCheck(Context context, IGPPayObsv obsv) {
        UserInfo userInfo = UserInfoManager.getUserInfo();
        if (!userInfo.isLogined()) {
            LoginManager.getInstance().login(context, new LoginCallback() {
                @Override
                public final void onLoginResult(int errCode) {
                    if (errCode == 0) {
                        forwardStartRecharge(INSTANCE, context, obsv);
                    }
                }
            });
        } else {
            forwardStartRecharge(INSTANCE, context, obsv);
        }
    }

    /**
     * Uses the app-level context, so the flag is always set. When logged out it starts login with
     * no callback, so the info page does not open afterwards and the caller has to call again.
     */
    public static final void openMyInfo() {
        Context context = AppContext.getContext();
        UserInfo userInfo = UserInfoManager.getUserInfo();
        if (!userInfo.isLogined()) {
            LoginManager.getInstance().login(context, null);
            return;
        }
        Intent intent = new Intent(context, MyInfoActivity.class);
        intent.setFlags(268435456);
        context.startActivity(intent);
    }

    // Opens the page right away when logged in, otherwise after a successful login.
    private final void startActivityIfLoggedIn(Context context, Class<?> activityClass, Bundle bundle) {
        // A null context returns at once, with no login prompt and no log entry.
        if (context == null) {
            return;
        }
        UserInfo userInfo = UserInfoManager.getUserInfo();
        if (!userInfo.isLogined()) {
            // The deferred launch runs only after a successful login.
            LoginManager.getInstance().login(context, new LoginThenStartActivity(context, activityClass, bundle));
        } else {
            // The logged-in branch always adds the flag and starts through the Application,
            // whatever context was passed in. The deferred branch keeps the given context instead.
            Intent intent = new Intent(context, activityClass);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            intent.addFlags(268435456);
            AppContext.getApplication().startActivity(intent);
        }
    }

    /**
     * With a null context, the Application starts the main page with two flags.
     */
    public static final void openMainActivity(Context context) {
        if (context == null) {
            Intent intent = new Intent((Context) AppContext.getApplication(), LLMainActivity.class);
            intent.setFlags(268435456);
            intent.addFlags(67108864);
            AppContext.getApplication().startActivity(intent);
            return;
        }
        Intent intent2 = new Intent(context, LLMainActivity.class);
        // setFlags replaces every flag, so here the intent carries this single flag and the
        // caller's own context starts it.
        intent2.setFlags(67108864);
        context.startActivity(intent2);
    }

    /**
     * Calls openSimpleWebView directly, so share stays off. The $default helper with bit 32 would
     * switch it on.
     */
    public final void openRegisterAgreement(Context context) {
        String title = context.getString(R.string.register_agree_protocol_title);
        String str = AppUrls.agreementUrl;
        openSimpleWebView(context, title, str, false, "", false);
    }

    /**
     * Requires login and uses the app-level context; the server type travels under
     * INTENT_SERVER_TYPE.
     */
    public static final void openGameNotification(int serverType) {
        Bundle bundle = new Bundle();
        bundle.putInt("INTENT_SERVER_TYPE", serverType);
        INSTANCE.startActivityIfLoggedIn(AppContext.getContext(), OpenGameNotificationActivity.class, bundle);
    }

    /**
     * Always adds the flag and always asks for fit-center display. position is passed through
     * unchanged, so the viewer receives whatever index the caller gives.
     */
    public final void openPictureViewer(Context context, ArrayList<String> imageUrls, int position) {
        Intent intent = new Intent(context, LargeViewActivity.class);
        intent.putExtra("KEY_PICTURE_URLS", (Serializable) imageUrls);
        intent.putExtra("KEY_PICTURE_POSITION", position);
        intent.putExtra("KEY_PICTURE_IS_FIT_CENTER", true);
        intent.setFlags(268435456);
        context.startActivity(intent);
    }

    /**
     * Both branches call the $default helper with mask 32, which turns showShare on while the
     * explicit false and "" stay. A login with a non-zero code opens nothing.
     */
    public static final void openWebViewWithLoginCheck(Context context, String title, String url) {
        UserInfo userInfo = UserInfoManager.getUserInfo();
        if (!userInfo.isLogined()) {
            LoginManager.getInstance().login(context, new LoginCallback() {
                @Override
                public final void onLoginResult(int errCode) {
                    if (errCode == 0) {
                        openSimpleWebView$default(context, title, url, false, "", false, 32, null);
                    }
                }
            });
        } else {
            openSimpleWebView$default(context, title, url, false, "", false, 32, null);
        }
    }

    // Fills in the defaults for the arguments whose bit is set in the mask.
    public static void openSimpleWebView$default(Context context, String title, String url, boolean usePreTitle, String gamePkg, boolean showShare, int mask, Object marker) {
        // Example: mask 56 = 8 + 16 + 32, so usePreTitle becomes false, gamePkg becomes "" and
        // showShare becomes true, whatever was passed for them.
        if ((mask & 8) != 0) {
            usePreTitle = false;
        }
        if ((mask & 16) != 0) {
            gamePkg = "";
        }
        if ((mask & 32) != 0) {
            showShare = true;
        }
        openSimpleWebView(context, title, url, usePreTitle, gamePkg, showShare);
    }

    public static final void openSimpleWebView(Context context, String title, String url, boolean usePreTitle, String gamePkg, boolean showShare) {
        Intent intent = new Intent(context, SimpleWebViewActivity.class);
        intent.putExtra("webview_url", url);
        intent.putExtra("webview_title", title);
        intent.putExtra("webview_use_pre_title", usePreTitle);
        // Only a null gamePkg leaves this extra out, as in openUserGuide; an empty string from the
        // $default path is still written.
        if (gamePkg != null) {
            intent.putExtra("webview_game_pkg", gamePkg);
        }
        intent.putExtra("WEBVIEW_NEED_SHOW_SHARE", showShare);
        if (!(context instanceof Activity)) {
            intent.setFlags(268435456);
        }
        context.startActivity(intent);
    }

    /**
     * Fixes the web view options to an empty title, no previous title and no share. It also passes
     * the pay parameters as a Serializable extra and whether the page should jump to the system
     * browser.
     */
    public static final void openPayWebView(Context context, String url, PayChannelParam param, boolean needJumpBrowser) {
        Intent intent = new Intent(context, PayWebViewActivity.class);
        intent.putExtra("webview_url", url);
        intent.putExtra("webview_title", "");
        intent.putExtra("webview_use_pre_title", false);
        intent.putExtra("WEBVIEW_NEED_SHOW_SHARE", false);
        intent.putExtra("pay_channel_base_param", (Serializable) param);
        intent.putExtra("IS_JUMP_TO_SYSTEM_BROWSER", needJumpBrowser);
        if (!(context instanceof Activity)) {
            intent.setFlags(268435456);
        }
        context.startActivity(intent);
    }

    /**
     * A null context does nothing.
     */
    public static final void openSearch(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, SearchMainActivity.class);
            if (!(context instanceof Activity)) {
                intent.setFlags(268435456);
            }
            context.startActivity(intent);
        }
    }

    /**
     * Login-gated. The recharge success dialog's confirm button also calls this.
     */
    public static final void openBill(Context context) {
        INSTANCE.startActivityIfLoggedIn(context, BillActivity.class, null);
    }

    /**
     * Null does nothing. No flag is added here, and the slide animation is applied right after
     * startActivity, only when the context is an Activity.
     */
    public static final void openDownloadMain(Context context, int defaultTab) {
        if (context != null) {
            Intent intent = new Intent(context, DownloadMainActivity.class);
            intent.putExtra("DOWNLOAD_MAIN_TAB", defaultTab);
            context.startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        }
    }

    // Fills in the defaults for the arguments whose bit is set in the mask.
    public static void openFeedback$default(Context context, String gameName, int mask, Object marker) {
        // Bit 2 stands for gameName. openFeedbackDefault passes mask 2, so the name becomes null
        // and openFeedback leaves the extra out.
        if ((mask & 2) != 0) {
            gameName = null;
        }
        openFeedback(context, gameName);
    }

    public static final void openFeedback(Context context, String gameName) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        // TextUtils.isEmpty treats null and "" alike, so either one sends no game name.
        if (!TextUtils.isEmpty(gameName)) {
            intent.putExtra("INTENT_KEY_FEEDBACK_GAME_NAME", gameName);
        }
        context.startActivity(intent);
    }

    // Fills in the defaults for the arguments whose bit is set in the mask.
    public static void openGiftDetail$default(Context context, long giftId, String giftCode, int mask, Object marker) {
        // Bit 4 stands for giftCode. openGiftDetail(context, giftId) passes mask 4, turning its
        // null into "", so the code extra is present but empty.
        if ((mask & 4) != 0) {
            giftCode = "";
        }
        openGiftDetail(context, giftId, giftCode);
    }

    public static final void openGiftDetail(Context context, long giftId, String giftCode) {
        Intent intent = new Intent(context, GiftDetailActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(268435456);
        }
        // Both extras are written unconditionally, so a direct caller passing a null giftCode
        // stores null under the code key.
        intent.putExtra("INTENT_KEY_OF_GIFT_DETAIL_DATA_GIFT_ID", giftId);
        intent.putExtra("INTENT_KEY_OF_GIFT_DETAIL_DATA_GIFT_CODE", giftCode);
        context.startActivity(intent);
    }

    /**
     * A null context falls back to the Application. Unlike openMainActivity, both flags are added
     * whichever context is used, and the tab index travels under tab_pos.
     */
    public static final void openMainTabPosition(Context context, int tabPosition) {
        if (context == null) {
            context = (Context) AppContext.getApplication();
        }
        Intent intent = new Intent(context, LLMainActivity.class);
        intent.putExtra("tab_pos", tabPosition);
        intent.addFlags(268435456);
        intent.addFlags(67108864);
        context.startActivity(intent);
    }

    public static final void openDefaultMainTab(Activity activity) {
        // The index of MainTabManager.DEFAULT_TAB is looked up at call time, so the opened tab
        // follows MainTabManager's current order.
        openMainTabPosition((Context) activity, MainTabManager.getInstance().getTabPosition(MainTabManager.DEFAULT_TAB));
    }

    /**
     * Empty or null qqNum only logs a warning, and the caller's context plays no part because
     * AppContextHolder supplies one. With the app installed, type 1 opens a chat, 2 a group and 3
     * goes through QQHelper.startQQ. Without it, types 1 and 2 show a dialog with that same type
     * number, and type 3 still calls startQQ. Any other type does nothing either way.
     */
    public static final void openQqChat(String qqNum, int qqType) {
        if (!TextUtils.isEmpty(qqNum)) {
            Context context = (Context) AppContextHolder.Companion.getInstance().getContext();
            if (AppInstallChecker.Companion.getInstance().isInstalled("com.tencent.mobileqq")) {
                if (qqType != 1) {
                    if (qqType != 2) {
                        if (qqType == 3) {
                            QQHelper.startQQ(context, qqNum);
                        }
                    } else {
                        QQLauncher.startGroup(context, qqNum);
                    }
                } else {
                    QQLauncher.startChat(context, qqNum);
                }
            } else if (qqType != 1) {
                if (qqType != 2) {
                    if (qqType == 3) {
                        QQHelper.startQQ(context, qqNum);
                    }
                } else {
                    CommonDialog.showQqChatDialog(context, qqNum, 2);
                }
            } else {
                CommonDialog.showQqChatDialog(context, qqNum, 1);
            }
        } else {
            Logger.warn("ViewJumpManager", "qqNum IS EMPTY");
        }
    }

    /**
     * Starts straight from the given Activity with no flags and no extras, as does
     * openResetPassword below.
     */
    public final void openForgetPassword(Activity activity) {
        activity.startActivity(new Intent((Context) activity, ForgetPasswordActivity.class));
    }

    public final void openResetPassword(Activity activity) {
        activity.startActivity(new Intent((Context) activity, ResetPassWordActivity.class));
    }

    /**
     * No login check; both the intent and the start use AppContext.getContext.
     */
    public static final void openSettings() {
        Intent intent = new Intent(AppContext.getContext(), SettingActivity.class);
        intent.setFlags(268435456);
        AppContext.getContext().startActivity(intent);
    }

    /**
     * Open to logged-out users, unlike openMyReservationList.
     */
    public static final void openAllReservationList() {
        Intent intent = new Intent((Context) AppContext.getApplication(), AllReservationGameList.class);
        intent.setFlags(268435456);
        AppContext.getApplication().startActivity(intent);
    }

    public static final void openMyReservationList() {
        INSTANCE.startActivityIfLoggedIn((Context) AppContext.getApplication(), MyReservationGameList.class, null);
    }

    /**
     * GameVoucherActivity.start takes the package name before the app name, the reverse of this
     * method's parameter order.
     */
    public static final void openGameVoucher(String appName, String pkgName, long gameId) {
        GameVoucherActivity.start(AppContextHolder.Companion.getInstance().getContext(), pkgName, appName, gameId);
    }

    // Fills in the defaults for the arguments whose bit is set in the mask.
    public static void openMyVoucher$default(int defaultTab, int mask, Object marker) {
        // -1 means no tab. openMyVoucherDefault passes mask 1, so the bundle stays null and
        // MyVoucherActivity gets no tab extra.
        if ((mask & 1) != 0) {
            defaultTab = -1;
        }
        openMyVoucher(defaultTab);
    }

    public static final void openMyVoucher(int defaultTab) {
        Bundle bundle = null;
        // Any value other than -1, including 0, is sent under KEY_INTENT_VOUCHER_TAB.
        if (defaultTab != -1) {
            bundle = new Bundle();
            bundle.putInt("KEY_INTENT_VOUCHER_TAB", defaultTab);
        }
        INSTANCE.startActivityIfLoggedIn((Context) AppContext.getApplication(), MyVoucherActivity.class, bundle);
    }

    public final void openMyMessage() {
        INSTANCE.startActivityIfLoggedIn((Context) AppContext.getApplication(), MyMessageActivity.class, null);
    }

    public static final void openPersonalPageById(long userId) {
        PersonalPageManager.Companion.getInstance().open(userId);
    }

    public static final void openPersonalPage(long userId, String userName) {
        PersonalPageManager.Companion.getInstance().open(userId, userName);
    }

    /**
     * When logged out it only starts login with no callback, so the help page does not follow.
     * When logged in, mask 56 turns the null gamePkg into "" and showShare on.
     */
    public final void openHelpPage() {
        UserInfo userInfo = UserInfoManager.getUserInfo();
        if (userInfo.isLogined()) {
            openSimpleWebView$default(AppContext.getContext(), "", AppUrls.giftVipUrl, false, null, false, 56, null);
        } else {
            LoginManager.getInstance().login(AppContext.getContext(), null);
        }
    }

    /**
     * softData goes in as its serialized bytes, so the page has to parse it back as
     * GameInfo.SoftInfo. No flag is added, so the given context does the start as it is.
     */
    public final void openGameOpenServer(Context context, GameInfo.SoftInfo softData) {
        Intent intent = new Intent(context, GameOpenServerActivity.class);
        intent.putExtra("INTENT_KEY_SOFT_DATA", softData.toByteArray());
        context.startActivity(intent);
    }

    /**
     * Login-gated, as is openMyGift below; both leave the bundle null.
     */
    public static final void openMyGame(Context context) {
        INSTANCE.startActivityIfLoggedIn(context, MyGameActivity.class, null);
    }

    public static final void openMyGift(Context context) {
        INSTANCE.startActivityIfLoggedIn(context, MyGiftActivity.class, null);
    }

    /**
     * Requires login; the receiving page has to read the name under the key GMAE_NAME exactly as
     * written here.
     */
    public static final void openReportDiscount(String gameName) {
        Bundle bundle = new Bundle();
        bundle.putString("GMAE_NAME", gameName);
        INSTANCE.startActivityIfLoggedIn(AppContext.getContext(), ReportDiscountActivity.class, bundle);
    }

    public static final void registerLoginListener(OnLoginStateListener listener) {
        LoginManager.getInstance().addListener(listener);
    }

    public static final void openMyReport() {
        INSTANCE.startActivityIfLoggedIn(AppContext.getContext(), MyReportActivity.class, null);
    }

    public static final void openMyReportDetail(ReportData reportData) {
        Bundle bundle = new Bundle();
        // Sends the bytes of the message from reportData.getData(), not ReportData itself, so the
        // detail page rebuilds it from those bytes.
        bundle.putByteArray("INTENT_KEY_REPORT", reportData.getData().toByteArray());
        INSTANCE.startActivityIfLoggedIn(AppContext.getContext(), MyReportDetailActivity.class, bundle);
    }

    // Fills in the defaults for the arguments whose bit is set in the mask.
    public static void openAccountDetail$default(long orderId, int orderState, boolean showCounterOffer, boolean showShare, int mask, Object marker) {
        // Example: openAccountDetail(orderId) passes mask 14 = 2 + 4 + 8. Its 0, false, false
        // become orderState 1 with counter offer and share both shown.
        if ((mask & 2) != 0) {
            orderState = 1;
        }
        if ((mask & 4) != 0) {
            showCounterOffer = true;
        }
        if ((mask & 8) != 0) {
            showShare = true;
        }
        openAccountDetail(orderId, orderState, showCounterOffer, showShare);
    }

    public static final void openAccountDetail(long orderId, int orderState, boolean showCounterOffer, boolean showShare) {
        Intent intent = new Intent(AppContext.getContext(), AccountDetailActivity.class);
        intent.setFlags(268435456);
        intent.putExtra("INTENT_KEY_ORDER_NUMBER", orderId);
        // orderState is stored under INTENT_KEY_JUMP_FROM, so the page reads it by that key.
        intent.putExtra("INTENT_KEY_JUMP_FROM", orderState);
        intent.putExtra("INTENT_KEY_SHOW_COUNTER_OFFER", showCounterOffer);
        intent.putExtra("INTENT_KEY_SHOW_SHARE", showShare);
        AppContext.getContext().startActivity(intent);
    }

    /**
     * Same page as openOrderFormDetail, plus the buy item as serialized bytes; the plain variant
     * sends only the order number.
     */
    public static final void openOrderFormDetailWithItem(String orderNum, ExchangeProto.BuyItemInfo data) {
        Intent intent = new Intent(AppContext.getContext(), OrderFormDetailActivity.class);
        intent.setFlags(268435456);
        intent.putExtra("INTENT_KEY_BUY_ITEM", data.toByteArray());
        intent.putExtra("INTENT_KEY_ORDER_NUM", orderNum);
        AppContext.getContext().startActivity(intent);
    }

    public static final void openOrderFormDetail(String orderNum) {
        Intent intent = new Intent(AppContext.getContext(), OrderFormDetailActivity.class);
        intent.setFlags(268435456);
        intent.putExtra("INTENT_KEY_ORDER_NUM", orderNum);
        AppContext.getContext().startActivity(intent);
    }

    public static final void openPayAccount(ExchangeProto.BuyItemInfo buyItem) {
        Intent intent = new Intent(AppContext.getContext(), PayAccountActivity.class);
        intent.setFlags(268435456);
        intent.putExtra("INTENT_KEY_BUY_ITEM", buyItem.toByteArray());
        AppContext.getContext().startActivity(intent);
    }

    /**
     * jsonReward travels as a plain string and the order number under INTENT_KEY_ORDER_NUMBER.
     * Like most pages here, it starts from the app-level context.
     */
    public static final void openPayResult(String orderNum, String jsonReward) {
        Intent intent = new Intent(AppContext.getContext(), PayResultActivity.class);
        intent.setFlags(335544320);
        intent.putExtra("INTENT_KEY_ORDER_NUMBER", orderNum);
        intent.putExtra("INTENT_KEY_ORDER_REWARD", jsonReward);
        AppContext.getContext().startActivity(intent);
    }

    public static final void openAccountForSale() {
        INSTANCE.openAccountForSaleInternal(-1);
    }

    public final void openAccountForSaleInternal(long accountId) {
        // -1 is the no-account value. openAccountForSale passes it and gets a null bundle, and
        // openAccountForSaleById forwards any id unchanged, so an id of -1 there also opens the
        // page without one.
        if (-1 != accountId) {
            Bundle bundle = new Bundle();
            bundle.putLong("INTENT_KEY_OF_SALE_ACCOUNT_ID", accountId);
            startActivityIfLoggedIn(AppContext.getContext(), AccountForSaleActivity.class, bundle);
            return;
        }
        startActivityIfLoggedIn(AppContext.getContext(), AccountForSaleActivity.class, null);
    }

    /**
     * AccountForRecycleActivity is reached two ways: with the full game as bytes here, or with
     * only the game id in openAccountForRecycleById. The page has to handle either key.
     */
    public static final void openAccountForRecycle(GameProto.RecycleGameInfo gameData) {
        Bundle bundle = new Bundle();
        bundle.putByteArray("INTENT_KEY_OF_RECYCLE_ACCOUNT", gameData.toByteArray());
        INSTANCE.startActivityIfLoggedIn(AppContext.getContext(), AccountForRecycleActivity.class, bundle);
    }

    public static final void openAccountForSaleById(long accountId) {
        INSTANCE.openAccountForSaleInternal(accountId);
    }

    public final void openAccountForRecycleById(long gameId) {
        Bundle bundle = new Bundle();
        bundle.putLong("INTENT_KEY_OF_GAME_ID", gameId);
        startActivityIfLoggedIn(AppContext.getContext(), AccountForRecycleActivity.class, bundle);
    }

    /**
     * The tab index goes under TAB_POSITION and the page opens only once logged in.
     */
    public static final void openExchangeRecord(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("TAB_POSITION", position);
        INSTANCE.startActivityIfLoggedIn(AppContext.getContext(), ExchangeRecordActivity.class, bundle);
    }

    public static final void openExchangeIncome() {
        Intent intent = new Intent(AppContext.getContext(), ExchangeIncomeActivity.class);
        intent.setFlags(268435456);
        AppContext.getContext().startActivity(intent);
    }

    /**
     * Both messages are serialized to bytes; the page gets no other identifiers.
     */
    public static final void openAccountInfo(GameInfo.SoftInfo gameData, AccountProto.GameUin gameUin) {
        Intent intent = new Intent(AppContext.getContext(), AccountInfoActivity.class);
        intent.setFlags(268435456);
        intent.putExtra("INTENT_KEY_OF_GAME_SOFT_DATA", gameData.toByteArray());
        intent.putExtra("INTENT_KEY_OF_ACCOUNT_GAME_UIN", gameUin.toByteArray());
        AppContext.getContext().startActivity(intent);
    }

    /**
     * Opens the same page as openExchangeRecord, fixed to tab 1, and adds the counter-offer list
     * id.
     */
    public static final void openCounterOfferList(long id) {
        Bundle bundle = new Bundle();
        bundle.putInt("TAB_POSITION", 1);
        bundle.putLong("COUNTER_OFFER_LIST_ID", id);
        INSTANCE.startActivityIfLoggedIn(AppContext.getContext(), ExchangeRecordActivity.class, bundle);
    }

    public static final void openAccountExchangeVerify(ExchangeProto.SaleItemInfo saleItem, int closeWay) {
        // Sends empty app and package names with the sale item and no game uin.
        INSTANCE.launchExchangeVerify("", "", saleItem, null, closeWay);
    }

    public final void openAccountExchangeVerifyWithUin(String appName, String pkgName, AccountProto.GameUin gameUin, int closeWay) {
        // The reverse of openAccountExchangeVerify: names and game uin, with no sale item.
        launchExchangeVerify(appName, pkgName, null, gameUin, closeWay);
    }

    private final void launchExchangeVerify(String appName, String pkgName, ExchangeProto.SaleItemInfo saleItem, AccountProto.GameUin gameUin, int closeWay) {
        Intent intent = new Intent(AppContext.getContext(), AccountExchangeVerifyCodeActivity.class);
        intent.setFlags(268435456);
        // Each message extra is written only when non-null, so the page sees at most the ones its
        // caller supplied; closeWay always goes under INTENT_KEY_OF_CODE_TYPE.
        if (saleItem != null) {
            intent.putExtra("INTENT_KEY_OF_SALE_ITEM", saleItem.toByteArray());
        }
        if (gameUin != null) {
            intent.putExtra("INTENT_KEY_OF_ACCOUNT_GAME_UIN", gameUin.toByteArray());
        }
        intent.putExtra("INTENT_KEY_OF_APP_NAME", appName);
        intent.putExtra("INTENT_KEY_OF_PKG_NAME", pkgName);
        intent.putExtra("INTENT_KEY_OF_CODE_TYPE", closeWay);
        AppContext.getContext().startActivity(intent);
    }

    public final void openAccountCommitSuccess() {
        Intent intent = new Intent(AppContext.getContext(), AccountCommitSuccessActivity.class);
        intent.setFlags(268435456);
        AppContext.getContext().startActivity(intent);
    }

    public static final void openVoucherDetail(VoucherItem data) {
        VoucherProto.VoucherData voucherData = data.getVoucher();
        // Card type 2 selects GuobiCardDetailActivity and any other type VoucherDetailActivity.
        Intent intent = voucherData.getCardType() == 2 ? new Intent(AppContext.getContext(), GuobiCardDetailActivity.class) : new Intent(AppContext.getContext(), VoucherDetailActivity.class);
        Bundle bundle = new Bundle();
        // The item itself goes in as a Parcelable, so VoucherItem has to implement Parcelable or
        // the cast throws.
        bundle.putParcelable("INTENT_KEY_OF_VOUCHER_DETAIL_DATA", (Parcelable) data);
        intent.putExtras(bundle);
        intent.addFlags(268435456);
        AppContext.getContext().startActivity(intent);
    }

    /**
     * Same routing as openVoucherDetail, plus the source page under its own key.
     */
    public static final void openVoucherDetailFromPage(VoucherItem data, int fromPage) {
        VoucherProto.VoucherData voucherData = data.getVoucher();
        Intent intent = voucherData.getCardType() == 2 ? new Intent(AppContext.getContext(), GuobiCardDetailActivity.class) : new Intent(AppContext.getContext(), VoucherDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("INTENT_KEY_OF_VOUCHER_DETAIL_DATA", (Parcelable) data);
        bundle.putInt("INTENT_KEY_OF_VOUCHER_DETAIL_PAGE_FROM_DATA", fromPage);
        intent.putExtras(bundle);
        intent.addFlags(268435456);
        AppContext.getContext().startActivity(intent);
    }

    /**
     * Login-gated; only the task id is passed, not task details.
     */
    public static final void openTryPlayTask(long tryPlayTaskId) {
        Bundle bundle = new Bundle();
        bundle.putLong("INTENT_KEY_OF_TRY_PLAY_TASK_INFO_ID", tryPlayTaskId);
        INSTANCE.startActivityIfLoggedIn(AppContext.getContext(), TryPlayTaskActivity.class, bundle);
    }

    /**
     * The board pages below need no login and always start from the app-level context.
     */
    public static final void openGameBoardVoting() {
        Intent intent = new Intent(AppContext.getContext(), GameBoardVotingDetailActivity.class);
        intent.addFlags(268435456);
        AppContext.getContext().startActivity(intent);
    }

    public final void openGameBoardHistoryList() {
        Intent intent = new Intent(AppContext.getContext(), GameBoardHistoryListActivity.class);
        intent.addFlags(268435456);
        AppContext.getContext().startActivity(intent);
    }

    public static final void openGameBoardHistoryDetail(long boardId) {
        Intent intent = new Intent(AppContext.getContext(), GameBoardHistoryDetailActivity.class);
        intent.putExtra("INTENT_KEY_OF_GAME_BOARD_HISTORY_DETAIL_ID", boardId);
        intent.addFlags(268435456);
        AppContext.getContext().startActivity(intent);
    }

    public static final void openComment(long gameId, long boardId, String boardTitle, String gameName, String gameIcon) {
        Bundle bundle = new Bundle();
        bundle.putLong("INTENT_KEY_OF_GAME_ID", gameId);
        // boardId is sent only when positive, and each string only when non-empty, so 0 or ""
        // leaves that key out while gameId is always written.
        if (boardId > 0) {
            bundle.putLong("INTENT_KEY_OF_BOARD_ID", boardId);
        }
        if (!TextUtils.isEmpty(boardTitle)) {
            bundle.putString("INTENT_KEY_OF_BOARD_TITLE", boardTitle);
        }
        if (!TextUtils.isEmpty(gameName)) {
            bundle.putString("INTENT_KEY_OF_GAME_NAME", gameName);
        }
        if (!TextUtils.isEmpty(gameIcon)) {
            bundle.putString("INTENT_KEY_OF_GAME_ICON", gameIcon);
        }
        INSTANCE.startActivityIfLoggedIn(AppContext.getContext(), CommentActivity.class, bundle);
    }

    public final void openMyComment() {
        startActivityIfLoggedIn(AppContext.getContext(), MyCommentActivity.class, null);
    }

    public static final void openMyQuestionAndAnswer() {
        INSTANCE.startActivityIfLoggedIn(AppContext.getContext(), MyQuestionAndAnswerActivity.class, null);
    }

    public static final void openAccountRecommend() {
        Intent intent = new Intent(AppContext.getContext(), AccountRecommendActivity.class);
        intent.addFlags(268435456);
        AppContext.getContext().startActivity(intent);
    }

    /**
     * The bottom slide animation is applied right after startActivity, which is the call it
     * affects.
     */
    public static final void openCategory(Activity activity) {
        activity.startActivity(new Intent((Context) activity, CategoryActivity.class));
        activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
    }

    /**
     * Sends the video, thumbnail and title as strings, then applies the zoom animation just after
     * the start.
     */
    public static final void openImportantVideo(Activity activity, String videoPath, String imgPath, String title) {
        Intent intent = new Intent((Context) activity, ImportantVideoActivity.class);
        intent.putExtra("INTENT_KEY_OF_VIDEO_URL", videoPath);
        intent.putExtra("INTENT_KEY_OF_THUMB_URL", imgPath);
        intent.putExtra("INTENT_KEY_OF_VIDEO_TITLE", title);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
    }

    public static final void openHeavyRecommend(Context context, GameInfo.SoftInfo softInfo) {
        HeavyRecommendActivity.start(context, softInfo);
    }

    /**
     * Always uses the app-level context and always adds the flag.
     */
    public final void openTextAndPicture(String title, String content, String imageUrl) {
        Context context = AppContext.getContext();
        Intent intent = new Intent(context, TextAndPictureActivity.class);
        intent.putExtra("INTENT_KEY_OF_TITLE", title);
        intent.putExtra("INTENT_KEY_OF_CONTENT", content);
        intent.putExtra("INTENT_KEY_OF_IMAGE_URL", imageUrl);
        intent.setFlags(268435456);
        context.startActivity(intent);
    }

    public static final void openVoucherRecord(Activity activity, VoucherItem itemData) {
        VoucherRecordActivity.start((Context) activity, itemData);
    }

    /**
     * Uses the Application as context, so the flag is needed for the start.
     */
    public static final void openCommonCategoryGameList(long categoryId, String title) {
        Application application = AppContext.getApplication();
        Context context = (Context) application;
        Intent intent = new Intent(context, CommonCategoryGameListActivity.class);
        intent.putExtra("INTENT_KEY_OF_CATEGORY_ID", categoryId);
        intent.putExtra("INTENT_KEY_OF_TITLE", title);
        intent.addFlags(268435456);
        context.startActivity(intent);
    }

    public static final void openQuestionAndAnswerWeb(Context context, String title, String url, boolean needLogin) {
        UserInfo userInfo = UserInfoManager.getUserInfo();
        // Login is asked for only when needLogin is true and the user is logged out. With
        // needLogin false the page opens even for a logged-out user, and a failed login opens
        // nothing.
        if (!userInfo.isLogined() && needLogin) {
            LoginManager.getInstance().login(context, new LoginCallback() {
                @Override
                public final void onLoginResult(int errCode) {
                    if (errCode == 0) {
                        forwardOpenQuestionAndAnswerWebPage(INSTANCE, context, title, url);
                    }
                }
            });
        } else {
            INSTANCE.openQuestionAndAnswerWebPage(context, title, url);
        }
    }

    /**
     * Sets only the URL and title, none of the other web view options the simple web view uses.
     */
    private final void openQuestionAndAnswerWebPage(Context context, String title, String url) {
        Intent intent = new Intent(context, QuestionAndAnswerWebActivity.class);
        intent.putExtra("webview_url", url);
        intent.putExtra("webview_title", title);
        if (!(context instanceof Activity)) {
            intent.setFlags(268435456);
        }
        context.startActivity(intent);
    }

    /**
     * Goes through openWebViewWithLoginCheck, so it is login-gated and shows the share option.
     */
    public static final void openCustomerService() {
        Context context = AppContext.getContext();
        openWebViewWithLoginCheck(context, "", AppUrls.wxGuideUrl);
    }

    /**
     * Open without login; the order number and item id are both required extras.
     */
    public static final void openAccountComment(String orderNum, long itemId) {
        Intent intent = new Intent(AppContext.getContext(), AccountCommentActivity.class);
        intent.addFlags(268435456);
        intent.putExtra("INTENT_KEY_OF_ORDER_NUM", orderNum);
        intent.putExtra("INTENT_KEY_OF_ITEM_ID", itemId);
        AppContext.getContext().startActivity(intent);
    }

    public final void openMyFavorite() {
        startActivityIfLoggedIn(AppContext.getContext(), MyFavoriteActivity.class, null);
    }

    public static final void openGuidePage(Context context, String source) {
        // Opens the user guide through the app-level context, then reports an analytics event
        // whose page field carries source.
        INSTANCE.openUserGuide();
        Analytics.getInstance().newEvent().put("page", source).report(202172);
    }

    public static final void openWebPage(Context context, String title, String url) {
        // No login check; mask 56 turns the null gamePkg into "" and showShare on.
        openSimpleWebView$default(context, title, url, false, null, false, 56, null);
    }

    /**
     * Both login pages below add the same two flags; IS_FROM_AUTH tells the page whether it was
     * opened from an auth flow.
     */
    public static final void openPhoneVerifyLogin(boolean isFromAuth) {
        Intent intent = new Intent(AppContext.getContext(), PhoneVerifyCodeLoginActivity.class);
        intent.addFlags(67108864);
        intent.addFlags(268435456);
        intent.putExtra("IS_FROM_AUTH", isFromAuth);
        AppContext.getContext().startActivity(intent);
    }

    public final void openAccountLogin(boolean isFromAuth) {
        Intent intent = new Intent(AppContext.getContext(), AccountLoginActivity.class);
        intent.addFlags(67108864);
        intent.addFlags(268435456);
        intent.putExtra("IS_FROM_AUTH", isFromAuth);
        AppContext.getContext().startActivity(intent);
    }

    public final void openUserGuide() {
        // Passes null gamePkg straight to openSimpleWebView, so no package extra is written and
        // share stays off.
        openSimpleWebView(AppContext.getContext(), "", AppUrls.serviceUrl, false, null, false);
    }

    /**
     * Neither income nor withdraw checks login before opening.
     */
    public final void openMyIncome() {
        Intent intent = new Intent(AppContext.getContext(), MyIncomeActivity.class);
        intent.addFlags(268435456);
        AppContext.getContext().startActivity(intent);
    }

    public final void openWithdraw() {
        Intent intent = new Intent(AppContext.getContext(), WithdrawActivity.class);
        intent.addFlags(268435456);
        AppContext.getContext().startActivity(intent);
    }

    public final void openMyReward() {
        startActivityIfLoggedIn(AppContext.getContext(), MyRewardActivity.class, null);
    }

    /**
     * Starts from the given Activity with no flags, passing only the game id.
     */
    public final void openGameActivity(Activity activity, long gameId) {
        Intent intent = new Intent((Context) activity, GameActivityActivity.class);
        intent.putExtra("INTENT_KEY_OF_GAME_ID", gameId);
        activity.startActivity(intent);
    }

    public static final void openMyStrategy() {
        INSTANCE.startActivityIfLoggedIn(AppContext.getContext(), MyStrategyActivity.class, null);
    }

    /**
     * Sends id 0 with the package and app name and sets the start-on-success flag to true;
     * openGameDetailAndStartDefault below is the same call.
     */
    public final void openGameDetailAndStart(Context context, String appName, String pkgName) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(268435456);
        }
        intent.putExtra("INTENT_KEY_PKG_NAME", pkgName);
        intent.putExtra("INTENT_KEY_ID", 0L);
        intent.putExtra("INTENT_KEY_APP_NAME", appName);
        intent.putExtra("INTENT_KEY_START_WHEN_REQUEST_SUCCESS", true);
        context.startActivity(intent);
    }

    // Fills in the defaults for the arguments whose bit is set in the mask.
    public static void openGameDetailWithTab$default(Context context, String appName, String pkgName, long gameId, int defaultTab, int mask, Object marker) {
        // openGameDetail passes mask 16, so its 0 becomes -1 and openGameDetailWithTab sends no
        // tab extra.
        if ((mask & 16) != 0) {
            defaultTab = -1;
        }
        openGameDetailWithTab(context, appName, pkgName, gameId, defaultTab);
    }

    public static final void openGameDetailWithTab(Context context, String appName, String pkgName, long gameId, int defaultTab) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(268435456);
        }
        intent.putExtra("INTENT_KEY_PKG_NAME", pkgName);
        intent.putExtra("INTENT_KEY_ID", gameId);
        intent.putExtra("INTENT_KEY_APP_NAME", appName);
        intent.putExtra("INTENT_KEY_START_WHEN_REQUEST_SUCCESS", false);
        // A tab extra is written only for values other than -1, so 0 is a real tab choice here.
        if (defaultTab != -1) {
            intent.putExtra("INTENT_KEY_TAB", defaultTab);
        }
        context.startActivity(intent);
    }

    public final void openGameDetailWithVoucher(Context context, String appName, String pkgName, long gameId) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(268435456);
        }
        intent.putExtra("INTENT_KEY_PKG_NAME", pkgName);
        intent.putExtra("INTENT_KEY_ID", gameId);
        intent.putExtra("INTENT_KEY_APP_NAME", appName);
        intent.putExtra("INTENT_KEY_START_WHEN_REQUEST_SUCCESS", false);
        // Same extras as openGameDetailWithTab with tab omitted, plus the flag that asks for the
        // voucher list.
        intent.putExtra("INTENT_KEY_SHOW_VOUCHER_LIST", true);
        context.startActivity(intent);
    }

    public final void openGameDetailAndStartDefault(Context context, String appName, String pkgName) {
        openGameDetailAndStart(context, appName, pkgName);
    }

    public final void openMyLikeMsg() {
        startActivityIfLoggedIn(AppContext.getContext(), MyLikeMsgActivity.class, null);
    }

    /**
     * Opens from the app-level context with only the game list id.
     */
    public static final void openInnerGameList(long gameListId) {
        Intent intent = new Intent(AppContext.getContext(), InnerGameListActivity.class);
        intent.putExtra("INTENT_KEY_OF_GAME_LIST_ID", gameListId);
        intent.addFlags(268435456);
        AppContext.getContext().startActivity(intent);
    }

    /**
     * Same steps as openMainTabPosition: null falls back to the Application and both flags are
     * added.
     */
    public static final void openMainTabPositionAlt(Context context, int tabPosition) {
        if (context == null) {
            context = (Context) AppContext.getApplication();
        }
        Intent intent = new Intent(context, LLMainActivity.class);
        intent.putExtra("tab_pos", tabPosition);
        intent.addFlags(268435456);
        intent.addFlags(67108864);
        context.startActivity(intent);
    }

    public static final void openGameRecycle() {
        INSTANCE.startActivityIfLoggedIn(AppContext.getContext(), GameRecycleActivity.class, null);
    }

    /**
     * Uses the given context with no flag, so a non-Activity context gets no special handling
     * here.
     */
    public static final void openGameRecycleRecord(Context context) {
        context.startActivity(new Intent(context, GameRecycleRecordActivity.class));
    }

    /**
     * Lets the login callback in openQuestionAndAnswerWeb reach the private page launcher.
     */
    public static final void forwardOpenQuestionAndAnswerWebPage(PageJumper $this, Context context, String title, String url) {
        $this.openQuestionAndAnswerWebPage(context, title, url);
    }

    public static final void openGiftDetail(Context context, long giftId) {
        openGiftDetail$default(context, giftId, null, 4, null);
    }

    public static final void openGameDetail(Context context, String appName, String pkgName, long gameId) {
        openGameDetailWithTab$default(context, appName, pkgName, gameId, 0, 16, null);
    }

    public static final void openAccountDetail(long orderId) {
        openAccountDetail$default(orderId, 0, false, false, 14, null);
    }

    public static final void openMyVoucherDefault() {
        openMyVoucher$default(0, 1, null);
    }

    public static final void noOp(String it) {
    }

    public static final void openFeedbackDefault(Context context) {
        openFeedback$default(context, null, 2, null);
    }
}
