/*
 * Turns a tapped quick-entrance item into navigation. onBannerClick first checks the item, then
 * sends a user who is not logged in through login when the item's lowest flag bit is set, and
 * finally dispatches on the item's data type to a page opener. Types the switch does not list go
 * to loadBannerContent, which shows a loading indicator on the current activity and requests an
 * update check. Its callback hides the indicator and then reports no network, reports that the app
 * is current, or shows the update dialog. The loading dialog is kept in a static field so that the
 * callback can dismiss the one the request opened.
 */
package com.ll.llgame.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.game.proto.SoftData;
import com.proto.model.HomeData.QuickEntrance;
import com.proto.model.net.RequestResult;
import com.ll.llgame.R;
import com.ll.llgame.core.init.AccountCenter;
import com.ll.llgame.init.AppContextHolder;
import com.ll.llgame.core.init.AppState;
import com.ll.llgame.init.PageJumper;
import com.ll.llgame.core.init.UpdateChecker;
import com.ll.llgame.init.UserInfoManager;
import com.ll.llgame.core.account.LoginCallback;
import com.ll.llgame.core.account.LoginManager;
import com.ll.llgame.module.main.manager.tab.AccountTabManager;
import com.ll.llgame.module.main.netcheck.MainTabManager;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.dialog.CommonDialog;
import com.xxlib.utils.AppContext;
import com.xxlib.utils.ToastUtil;
import com.xxlib.utils.log.Logger;

/**
 * Banner 点击处理模块
 *
 * Banner 点击路由和版本检查逻辑。
 */
public class BannerClicker {

    /** Loading 对话框（用于版本检查） */
    private static Dialog loadingDialog;

    /**
     * Banner 点击事件的统一处理方法
     *
     * <p>处理逻辑：
     * <ol>
     *   <li>参数校验</li>
     *   <li>登录检查（带需登录标记的banner）</li>
     *   <li>根据dataType进行路由跳转</li>
     * </ol>
     *
     * <p>banner_detail 类型：
     * <ul>
     *   <li>1=游戏详情页 → openGameDetailQuick()
     *   <li>2=web页面 → openWebPage()
     *   <li>3=礼包详情页 → openGiftDetailById()
     *   <li>4=礼包列表页 → openGameDetailWithTab(tab=2)
     *   <li>5=代金券列表页 → openGameVoucher()
     *   <li>6=预约列表页 → openAllReservationList()
     *   <li>7=APP跳转 → 不做处理
     *   <li>8=我的tab → openMainTabPosition(5)
     *   <li>12,13=QQ → openPersonalPage()
     *   <li>14=我的代金券页面 → openMyVoucherDefault()
     *   <li>15=账号交易首页 → openExchangeRecord()
     *   <li>16=试玩有奖页面 → openTryPlayTask(0)
     *   <li>17=我的游戏页面 → openMyGame()
     *   <li>18=榜单详情页 → openGameBoardHistoryDetail()
     *   <li>19=榜单投票页 → openGameBoardVoting()
     *   <li>20=游戏综合页 → openComment()
     *   <li>21 → openGameDetailQuick()
     *   <li>22=游戏点评列表页 → openComment()
     *   <li>23=回收出价记录列表页 → openCounterOfferList()
     *   <li>24=账号交易出价记录列表页 → openAccountDetailById()
     *   <li>25=余额明细页 → openBill()
     *   <li>26=登录页面 → LoginManager.login()
     *   <li>27=私聊-最近联系人 → openMainTabPosition(4)
     *   <li>28=个人详情页 → openPersonalPageById()
     *   <li>29=二级目录页面 → 不做处理
     *   <li>30=上传理赔页面 → 不做处理
     *   <li>31=意见反馈页面 → openFeedbackDefault()
     *   <li>32=我的攻略 → openMyStrategy()
     *   <li>34=账号交易出价记录列表页 → openAccountDetailById()（同24）
     *   <li>35=新版web页面 → openWebPage()
     *   <li>36=我的问答 → openMyQuestionAndAnswer()
     *   <li>37=小号信息详情页 → AccountCenter
     *   <li>38=游戏列表页 → openInnerGameList()
     *   <li>39=精选tab → openMainTabPositionAlt(2)
     *   <li>40=回收记录页面 → openGameRecycleRecord()
     * </ul>
     *
     * @param context 上下文
     * @param quickEntrance Banner数据
     */
    public static void onBannerClick(final Context context, final QuickEntrance quickEntrance) {
        // Any exception thrown while routing, including one from a page opener, is caught below
        // and shown as the lower-version tip instead of propagating to the caller.
        try {
            // A null entrance or a null item ends the call with no message and no navigation.
            if (null == quickEntrance) {
                return;
            }
            if (null == quickEntrance.getItem()) {
                return;
            }

            // 带需登录标记（flags 第 0 位）的banner在未登录时先登录
            if (!UserInfoManager.getUserInfo().isLogined() &&
                (quickEntrance.getItem().getFlags() & 1L) == 1L) {
                // 需要登录
                LoginManager.getInstance().login(context, new LoginCallback() {
                    @Override
                    public void onLoginResult(int error) {
                        // Only error code zero leads to a retry. The retry re-enters this method
                        // with the same item, and once the user reports as logged in it skips this
                        // branch and reaches the switch. Any other code drops the tap silently.
                        if (error == 0) {  // 登录成功
                            // 重新调用当前方法
                            onBannerClick(context, quickEntrance);
                        }
                    }
                });
                // Returning here stops the dispatch from running before login finishes; the retry
                // above performs it instead.
                return;
            }

            // 调试日志：记录dataType
            Logger.log("BannerClickEvent", "dataType==>" + quickEntrance.getItem().getDataType());

            // 根据dataType分发跳转
            switch (quickEntrance.getItem().getDataType()) {
                // The item's id is read as a game, gift, board, account, user or list id,
                // depending on which case handles it.
                case 1: // 游戏详情页
                    PageJumper.openGameDetail(context, "", "", quickEntrance.getItem().getId());
                    break;

                // Web types 2 and 35 pass the item's name, not its id, as the last argument.
                case 2: // web页面
                    PageJumper.openWebPage(context, "", quickEntrance.getItem().getName());
                    break;

                case 3: // 礼包详情页
                    PageJumper.openGiftDetail(context, quickEntrance.getItem().getId());
                    break;

                case 4: // 礼包列表页
                    PageJumper.openGameDetailWithTab(AppContext.getContext(), "", "", quickEntrance.getItem().getId(), 2);
                    break;

                case 5: // 代金券列表页
                    PageJumper.openGameVoucher("", "", quickEntrance.getItem().getId());
                    break;

                case 6: // 预约列表页
                    PageJumper.openAllReservationList();
                    break;

                // Types 7, 29 and 30 are accepted but open nothing, whereas unlisted types start
                // an update check.
                case 7: // APP跳转 - 不做处理
                    break;

                case 8: // 我的tab
                    // getTabPosition converts tab number 5 into the position handed to the opener.
                    // Cases 27 and 39 do the same with 4 and 2.
                    PageJumper.openMainTabPosition(context, MainTabManager.getInstance().getTabPosition(5));
                    break;

                case 12: case 13: // QQ
                    // Opens the current user's own page, using the stored user id and nickname
                    // rather than the item's id.
                    PageJumper.openPersonalPage(UserInfoManager.getUserId(), UserInfoManager.getNickName());
                    break;

                case 14: // 我的代金券页面
                    PageJumper.openMyVoucherDefault();
                    break;

                case 15: // 账号交易首页
                    PageJumper.openExchangeRecord(AccountTabManager.getInstance().getCurrentTab());
                    break;

                case 16: // 试玩有奖页面
                    PageJumper.openTryPlayTask(0L);
                    break;

                case 17: // 我的游戏页面
                    PageJumper.openMyGame(AppContext.getContext());
                    break;

                case 18: // 榜单详情页
                    PageJumper.openGameBoardHistoryDetail(quickEntrance.getItem().getId());
                    break;

                case 19: // 榜单投票页
                    PageJumper.openGameBoardVoting();
                    break;

                case 20: // 游戏综合页
                    PageJumper.openComment(quickEntrance.getItem().getId(), 0L, null, null, null);
                    break;

                // Type 21 makes the same call as type 1.
                case 21:
                    PageJumper.openGameDetail(context, "", "", quickEntrance.getItem().getId());
                    break;

                // Types 20 and 22 make the same call: the item's id, a zero and three nulls.
                case 22: // 游戏点评列表页
                    PageJumper.openComment(quickEntrance.getItem().getId(), 0L, null, null, null);
                    break;

                case 23: // 回收出价记录列表页
                    PageJumper.openCounterOfferList(quickEntrance.getItem().getId());
                    break;

                case 24: // 账号交易出价记录列表页
                    PageJumper.openAccountDetail(quickEntrance.getItem().getId());
                    break;

                case 25: // 余额明细页
                    PageJumper.openBill(context);
                    break;

                case 26: // 登录页面
                    // No callback is passed, so nothing further happens here after login
                    // completes.
                    LoginManager.getInstance().login(context, (LoginCallback) null);
                    break;

                case 27: // 私聊-最近联系人
                    PageJumper.openMainTabPosition(context, MainTabManager.getInstance().getTabPosition(4));
                    break;

                case 28: // 个人详情页
                    PageJumper.openPersonalPageById(quickEntrance.getItem().getId());
                    break;

                case 29: // 二级目录页面 - 不做处理
                    break;

                case 30: // 上传理赔页面 - 不做处理
                    break;

                case 31: // 意见反馈页面
                    PageJumper.openFeedbackDefault(context);
                    break;

                case 32: // 我的攻略
                    PageJumper.openMyStrategy();
                    break;

                case 34: // 账号交易出价记录列表页（同24）
                    PageJumper.openAccountDetail(quickEntrance.getItem().getId());
                    break;

                case 35: // 新版web页面
                    PageJumper.openWebPage(context, "", quickEntrance.getItem().getName());
                    break;

                case 36: // 我的问答
                    PageJumper.openMyQuestionAndAnswer();
                    break;

                case 37: // 小号信息详情页
                    // Ignores the item entirely and opens the account center with the fixed
                    // arguments null and 2.
                    AccountCenter.INSTANCE.getPresenter().open(null, 2);
                    break;

                case 38: // 游戏列表页
                    PageJumper.openInnerGameList(quickEntrance.getItem().getId());
                    break;

                case 39: // 精选tab
                    PageJumper.openMainTabPositionAlt(context, MainTabManager.getInstance().getTabPosition(2));
                    break;

                case 40: // 回收记录页面
                    PageJumper.openGameRecycleRecord(context);
                    break;

                // Any unlisted code, such as 9, 10, 11 or 33, goes to the update check instead of
                // opening a page.
                default: // 解析不了，检查版本更新
                    Logger.log("BannerClickEvent", "banner dataType 解析不了");
                    loadBannerContent();
                    break;
            }
        } catch (Exception e) {
            // Shows the same lower-version tip that loadBannerContent uses when an update check
            // cannot start.
            Logger.log("BannerClickEvent", "Banner click Exception");
            ToastUtil.show(R.string.gp_game_lower_version_tip);
            e.printStackTrace();
        }
    }

    /**
     * 加载Banner内容（触发版本检查更新）
     *
     * <p>当banner的dataType无法解析时，触发版本检查流程。
     */
    private static void loadBannerContent() {
        // If an update check is not allowed right now or one is already running, the method shows
        // the tip and stops. This avoids starting a second indicator or request.
        if (!UpdateChecker.canCheckUpdate() || AppState.isChecking) {
            ToastUtil.show(R.string.gp_game_lower_version_tip);
            return;
        }
        // The current activity may be null; in that case no indicator is shown and both cleanup
        // paths skip hiding.
        Activity topActivity = AppContextHolder.Companion.getInstance().getCurrentActivity();
        if (topActivity != null) {
            // 显示 Loading
            if (topActivity instanceof BaseActivity) {
                ((BaseActivity) topActivity).showLoading();
            } else {
                // An activity that is not a BaseActivity gets a standalone dialog. It is stored
                // statically so that the callback or the failure branch below can dismiss it and
                // clear the field.
                loadingDialog = CommonDialog.showLoadingDialog(topActivity);
            }
        }
        // A false result means the check did not start. The branch below then hides the indicator
        // and shows the no-network tip.
        boolean isSuccess = UpdateChecker.checkUpdate(new UpdateChecker.UpdateCallback() {
            @Override
            public void onUpdateResult(boolean success, RequestResult result) {
                // The indicator is hidden first on every outcome, before the result is examined.
                if (topActivity != null) {
                    if (topActivity instanceof BaseActivity) {
                        ((BaseActivity) topActivity).hideLoading();
                    } else {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                            loadingDialog = null;
                        }
                    }
                }
                if (!success) {
                    ToastUtil.show(R.string.gp_game_no_net);
                    return;
                }
                SoftData.UpdateResponse response = (SoftData.UpdateResponse) result.data;
                // A nonzero response code is treated the same way as a network failure.
                if (response.getCode() != 0) {
                    ToastUtil.show(R.string.gp_game_no_net);
                    return;
                }
                // Type 0 shows the up-to-date toast, and 101 to 103 open the update dialog with
                // the application context. Any other type does nothing.
                switch (response.getUpdateInfo().getType()) {
                    case 0: //无更新
                        ToastUtil.show("当前已是最新版本");
                        break;
                    case 101:
                    case 102:
                    case 103:
                        UpdateChecker.showUpdateDialog(AppContext.getContext(), response);
                        break;
                }
            }
        });
        if (!isSuccess) {
            if (topActivity != null) {
                if (topActivity instanceof BaseActivity) {
                    ((BaseActivity) topActivity).hideLoading();
                } else {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                }
            }
            ToastUtil.show(R.string.gp_game_no_net);
        }
    }

    /**
     * 获取Banner类型名称
     *
     * @param type Banner类型ID
     * @return Banner类型名称
     */
    public static String getBannerTypeName(int type) {
        // Labels cover only codes 1 to 8, 12 to 17 and 39. The other codes that onBannerClick
        // routes, 18 to 38 and 40, return 未知 like any unknown code.
        switch (type) {
            case 1:
                return "游戏详情页";
            case 2:
                return "web页面";
            case 3:
                return "礼包详情页";
            case 4:
                return "礼包列表页";
            case 5:
                return "代金券列表页";
            case 6:
                return "预约列表页";
            case 7:
                return "APP跳转";
            case 8:
                return "我的tab";
            case 12:
            case 13:
                return "QQ";
            case 14:
                return "我的代金券页面";
            case 15:
                return "账号交易首页";
            case 16:
                return "试玩有奖页面";
            case 17:
                return "我的游戏页面";
            case 39:
                return "精选tab";
            default:
                return "未知";
        }
    }

}
