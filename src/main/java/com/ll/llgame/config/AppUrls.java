/*
 * Holds the app's H5 page and API addresses as public static strings that other code reads
 * directly. Apart from the agreement and privacy pages, which have initial values, every field
 * stays null until switchEnvironment runs. That call picks the test or release table, which sets
 * the base roots and fixed endpoints and then calls buildDerivedUrls to append paths to those
 * roots. Finally applyServerSetting may rewrite the scheme and host of every static string field.
 * The switch must run before any field is read, and running it again resets every field to the
 * newly chosen environment.
 */
package com.ll.llgame.config;

import com.xxlib.utils.storage.PrefUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * 应用级 URL 管理模块
 *
 * 应用内使用的 H5 页面与接口地址，按测试/正式环境切换。
 */
public class AppUrls {

    /** 支付地址 */
    public static String payUrl;

    /** 基础服务接口 */
    public static String baseApiUrl;

    /** 数据上报地址 */
    public static String dataReportUrl;

    /** 上传头像地址 */
    public static String uploadAvatarUrl;

    /** 用户协议页面地址 */
    public static String agreementUrl = "https://h5.siteone.example/synthesize/agreement.html";

    /** 隐私页面地址 */
    public static String concealUrl = "https://h5.siteone.example/synthesize/conceal.html";

    /** H5 综合页面根地址 */
    public static String h5Root;

    /** 页面 API 地址 */
    public static String pageApiBase;

    /** 用户 API 根地址 */
    private static String userApiRoot;

    /** 用户账号服务接口地址 */
    public static String userAccountUrl;

    /** 页面 API 根地址 (pageapi) */
    private static String pageApiRoot;

    /** 游戏页面接口 */
    public static String gamePageUrl;

    /** 游戏列表详情接口 */
    public static String gameListDetailUrl;

    /** 更新地址 */
    public static String updateUrl;

    /** 可兑换游戏列表地址 */
    public static String allowExchangeGameUrl;

    /** 帮助 API 地址 */
    public static String helpUrl;

    /** cloud 接口地址，需传入版本号和渠道 id */
    public static String cloudUpdateUrl;

    /** 游戏搜索接口 */
    public static String gameSearchUrl;

    /** 活动中心 */
    public static String activityCenterUrl;

    /** 查询包状态地址 */
    public static String packageStateUrl;

    /** 礼包中心 */
    public static String giftCenterUrl;

    /** banner 广告详情 */
    public static String bannerAdDetailUrl;

    /** 开测详情 */
    public static String openTestUrl;

    /** 价格保护链接，来自 pageapi */
    public static String priceProtectUrl;

    /** 游戏列表详情接口 */
    public static String gameListDetailAltUrl;

    /** 保障规则 H5 地址 */
    public static String insuranceRuleUrl;

    /** 保险 H5 地址 */
    public static String insuranceUrl;

    /** 游戏分类接口 */
    public static String gameClassUrl;

    /** 游戏列表 */
    public static String gameListUrl;

    /** 游戏列表 */
    public static String gameListAltUrl;

    /** 游戏列表 */
    public static String gameListThirdUrl;

    /** 游戏列表 */
    public static String gameListFourthUrl;

    /** H5 获取代金券信息根地址 */
    public static String voucherInfoUrl;

    /** VIP 页面地址 */
    public static String giftVipUrl;

    /** tab 介绍页面 */
    public static String tabIntroUrl;

    /** 交易使用说明页面 */
    public static String transactionIntroUrl;

    /** 交易 API 根地址 */
    public static String exchangeBaseUrl;

    /** 账号商城接口 */
    public static String accountShopUrl;

    /** 回收账号接口 */
    public static String recycleAccountUrl;

    /** 账号订单接口 */
    public static String accountOrderUrl;

    /** 余额明细接口 */
    public static String balanceRecordUrl;

    /** 余额接口 */
    public static String balanceClientUrl;

    /** 试玩任务常见问题 */
    public static String trialTaskFaqUrl;

    /** 排行榜规则地址 */
    public static String rankRuleUrl;

    /** 点评规则 */
    public static String commentRuleUrl;

    /** 我的游戏常见问题 */
    public static String myGameFaqUrl;

    /** 回收规则 */
    public static String recoverRuleUrl;

    /** 游戏榜单接口 */
    public static String gameBoardUrl;

    /** 游戏评价 */
    public static String gameCommentUrl;

    /** 社区页面，需传入 bid、gid 和 shareUin */
    public static String communityUrl;

    /** VIP 排行页面 */
    public static String vipRankUrl;

    /** 账号交易配置接口 */
    public static String accountTransConfigUrl;

    /** 福利页面 */
    public static String welfareUrl;

    /** 邀请好友页面 */
    public static String inviteFriendUrl;

    /** 申诉页面 */
    public static String appealUrl;

    /** 找回页面 */
    public static String retrieveUrl;

    /** f 域名根地址 */
    public static String fRootUrl;

    /** 代理分享 */
    public static String agentShareUrl;

    /** 代理说明 */
    public static String agentStatementUrl;
    
    /** 攻略说明页面 */
    public static String strategyInstructUrl;

    /** 周卡说明页面 */
    public static String mcardExplainUrl;

    /** 精选游戏 */
    public static String highlyRecommendUrl;

    /** H5 游戏根地址 */
    public static String gameH5Root;

    /** 游戏登录日志 */
    public static String gameLoginLogUrl;

    /** 邀请好友页面，同 inviteFriendUrl */
    public static String inviteFriendPageUrl;

    /** 问答接口 */
    public static String questionAnswerUrl;

    /** 问答规则页面 */
    public static String qaRuleUrl;

    /** 微信引导页面 */
    public static String wxGuideUrl;

    /** 上传图片 */
    public static String uploadPicsUrl;

    /** 服务页面 */
    public static String serviceUrl;

    /** 账号管理页面 */
    public static String accountManageUrl;

    /** 注销账号 */
    public static String destroyUrl;

    /** 渠道推荐接口 */
    public static String channelRecommendUrl;

    /** 代理排行 */
    public static String agentRankUrl;

    /** 预约中心接口 */
    public static String reservationCenterUrl;

    /** 我的-我的收藏 */
    public static String favoriteListUrl;

    /** 用户收益 */
    public static String userIncomeUrl;

    /** 团队提现接口 */
    public static String teamWithdrawUrl;

    /** 游戏攻略接口 */
    public static String gameStrategyUrl;

    /** 渠道页初始化接口 */
    public static String channelPageInitUrl;

    /** 预约奖励接口 */
    public static String reservationAwardUrl;

    /** 消息中心 */
    public static String messageCenterUrl;

    /** 游戏周卡 */
    public static String weeklyCardUrl;

    /** 返利记录 */
    public static String rebateRecordUrl;

    /** 新手礼包 */
    public static String noviceGiftUrl;

    /** AI推荐 */
    public static String aiRecommendUrl;

    /** 我的返利 */
    public static String rebateMineUrl;

    /** 检查用户是否参与过返利 */
    public static String checkFanliUrl;

    /** 游戏常见问题 */
    public static String gameFaqUrl;

    /** 代金券常见问题 */
    public static String vouchersFaqUrl;

    /** 问答任务接口 */
    public static String questionTaskUrl;

    /** 举报消息 */
    public static String reportMsgUrl;

    /**
     * Chooses the environment, fills every address field, and publishes the choice in
     * EnvConfig.useTestEnv so other code can tell which table is live. Calling it again overwrites
     * the same fields, so it can also switch environments at run time.
     */
    public static void switchEnvironment(boolean inDebugMode) {
        // With the test switch enabled, the saved preference decides. Otherwise inDebugMode alone
        // decides: true gives test URLs and false gives release URLs.
        if (EnvConfig.testEnabled) {
            // The saved switch is read with inDebugMode as its default. With nothing saved, a
            // debug call starts on test URLs and a non-debug call starts on release URLs; a saved
            // value overrides either.
            if (PrefUtils.getBoolean("KEY_TEST_SWITCH_URL", inDebugMode)) {
                EnvConfig.useTestEnv = true;
                applyTestUrls();
            } else {
                EnvConfig.useTestEnv = false;
                applyReleaseUrls();
            }
        } else {
            if (inDebugMode) {
                EnvConfig.useTestEnv = true;
                applyTestUrls();
            } else {
                EnvConfig.useTestEnv = false;
                applyReleaseUrls();
            }
        }
        // Runs after the table is applied so the override reaches the roots, the fixed endpoints
        // and the derived endpoints alike. If it ran first, the assignments that follow would undo
        // it.
        applyServerSetting();
    }

    /**
     * The system property "llgame.server" (scheme://host:port), when set, replaces the host of every
     * URL, so that a run points the app at a server of its own.
     */
    private static void applyServerSetting() {
        String server = System.getProperty("llgame.server");
        // With the property missing or empty, the environment's addresses stay exactly as
        // assigned.
        if (server == null || server.isEmpty()) {
            return;
        }
        // getDeclaredFields also lists the private roots, so userApiRoot and pageApiRoot are
        // rewritten along with the public fields. Any static String field added later follows the
        // override with no extra code.
        for (Field field : AppUrls.class.getDeclaredFields()) {
            // The exact type check skips every field whose type is not String, and the static
            // check skips instance fields.
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == String.class) {
                try {
                    String url = (String) field.get(null);
                    // A null value is skipped rather than rewritten.
                    if (url != null) {
                        // The pattern matches http or https, the "://" and everything up to the
                        // next slash; replaceFirst swaps that prefix for the property value and
                        // keeps the path and query. For example, a value made of https, a host and
                        // /synthesize/agreement.html becomes the property value followed by
                        // /synthesize/agreement.html, while a value with no path after the host is
                        // replaced whole. Because the property is used as a replacement string, a
                        // $ or backslash in it is read as a group reference or an escape.
                        field.set(null, url.replaceFirst("^https?://[^/]+", server));
                    }
                } catch (IllegalAccessException e) {
                    // An inaccessible field is logged and skipped, and the loop carries on with
                    // the remaining fields.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Assigns the test address of each root and fixed endpoint, then derives the rest. It writes
     * the same fields as applyReleaseUrls, so a switch in either direction leaves none of them
     * holding the previous environment's value.
     */
    private static void applyTestUrls() {
        payUrl = "http://sdkapi.testing.siteone.example/lm_sdk_pay?appid=YOUR_APP_ID";
        baseApiUrl = "http://test.api2.sitethree.example/XXBaseAPI.php";
        // userApiRoot has no trailing slash, unlike pageApiRoot, h5Root, pageApiBase and
        // exchangeBaseUrl. buildDerivedUrls relies on this difference when it joins paths.
        userApiRoot = "http://userapi.testing.siteone.example";
        dataReportUrl = "https://192.168.6.121:1214/gpapp/gpdatareport.php";
        uploadAvatarUrl = "http://userapi.testing.siteone.example/qiniu/XXQiNiuUploadUico.php";

        h5Root = "http://h5.testing.siteone.example/";
        // pageApiBase and pageApiRoot are separate roots on different hosts. openTestUrl and
        // reservationCenterUrl are built on pageApiBase, and the other page endpoints are built on
        // pageApiRoot.
        pageApiBase = "http://page.api.testing.sitetwo-cn.example/";

        // Holds a %s for the version string and a %d for the integer channel id, which
        // String.format fills before use. Passing a non-integer for %d throws
        // IllegalFormatConversionException.
        cloudUpdateUrl = "http://pageapi.testing.siteone.example/cloud/android.php?version=%s&channelid=%d";
        pageApiRoot = "http://pageapi.testing.siteone.example/";

        voucherInfoUrl = "http://voucherapi.testing.siteone.example/lm_voucher_info";

        giftVipUrl = "http://gift.h5.testing.sitetwo-cn.example/ll_vip/";
        insuranceRuleUrl = "http://h5.testing.sitetwo-cn.example/ll_SDK/insuranceRule/";
        insuranceUrl = "http://h5.testing.sitetwo-cn.example/ll_SDK/insurance/";
        updateUrl = "http://page.api.testing.sitetwo-cn.example/ll_update";

        exchangeBaseUrl = "http://exchange.api.testing.siteone.example/";
        tabIntroUrl = "http://h5.testing.sitetwo-cn.example/ll_SDK/tabIntro/";
        transactionIntroUrl = "http://h5.testing.sitetwo-cn.example/ll_SDK/transactionIntro/use.html";
        trialTaskFaqUrl = "http://test.m.sitetwo-cn.example/trialTaskFAQ/";
        myGameFaqUrl = "http://test.m.sitetwo-cn.example/myGameFAQ/";
        recoverRuleUrl = "http://h5.testing.siteone.example/synthesize/recoverRule";
        gameBoardUrl = "http://community.api.testing.sitetwo-cn.example/ll_game_board_client";
        gameCommentUrl = "http://community.api.testing.sitetwo-cn.example/ll_game_comment";
        rankRuleUrl = "http://test.m.sitetwo-cn.example/rankRule/";
        // Three %d slots, filled in the order bid, gid, shareUin.
        communityUrl = "http://h5.testing.sitetwo-cn.example/llCommunity/index.html?bid=%d&gid=%d&shareUin=%d";
        vipRankUrl = "http://gift.h5.testing.sitetwo-cn.example/ll_vip/rank";
        accountTransConfigUrl = "http://vip.h5.api.testing.sitetwo-cn.example/api/getAccountTransConfig.php";
        inviteFriendUrl = "http://h5.testing.sitetwo-cn.example/ll_activity/201903_InviteFriend/index.html";
        gameH5Root = "http://h5.game.testing.sitethree.example/";
        fRootUrl = "http://f.testing.sitetwo.example";
        questionAnswerUrl = "http://community.api.testing.sitetwo-cn.example/question_and_answer_client";
        qaRuleUrl = "http://h5.testing.sitetwo-cn.example/ll_activity/qa/rule";
        welfareUrl = "http://h5.testing.siteone.example/welfare/index";
        wxGuideUrl = "http://user.testing.sitetwo-cn.example/wxGuide/";
        favoriteListUrl = "http://community.api.testing.sitetwo-cn.example/ll_user_favorite_list";
        teamWithdrawUrl = "http://pay.api.testing.sitetwo-cn.example/ll_team_withdraw_client";
        userIncomeUrl = "http://pay.api.testing.sitetwo-cn.example/ll_user_income_client";

        agentShareUrl  = "http://h5.testing.sitetwo-cn.example/ll_activity/agent/share";
        agentStatementUrl = "http://h5.testing.sitetwo-cn.example/ll_activity/agent/statement";
        agentRankUrl = "http://h5.testing.sitetwo-cn.example/ll_activity/agent/rank";
        strategyInstructUrl = "http://h5.testing.sitetwo-cn.example/ll_app/ll_community/strategy/instruct";

        gameStrategyUrl = "http://community.api.testing.sitetwo-cn.example/ll_game_strategy_client";
        mcardExplainUrl = "http://h5.testing.sitetwo-cn.example/ll_vip/mcard/#/wcard_explain";
        weeklyCardUrl = "http://voucher.api.testing.sitetwo-cn.example/ll_fdid_weekly_card";
        uploadPicsUrl = "http://page.api.testing.sitetwo-cn.example/upload_pics";

        serviceUrl = "http://h5.testing.siteone.example/synthesize/service";
        accountManageUrl = "http://h5.testing.siteone.example/synthesize/accountManage";

        // Must follow the root assignments, because the derived fields concatenate those roots. A
        // root that is still null would produce strings that begin with the text null, such as
        // nulllm_game_page.
        buildDerivedUrls();
    }

    /**
     * Release counterpart of applyTestUrls: the same fields receive their release addresses, and
     * the same derivation step follows.
     */
    private static void applyReleaseUrls() {
        payUrl = "https://sdkapi.siteone.example/lm_sdk_pay?appid=YOUR_APP_ID";
        baseApiUrl = "http://api2.sitethree.example/XXBaseAPI.php";
        userApiRoot = "https://userapi.siteone.example";
        dataReportUrl = "https://dr.app.sitethree.example/lmdatareport.php";
        uploadAvatarUrl = "https://userapi.siteone.example/qiniu/XXQiNiuUploadUico.php";

        h5Root = "https://h5.siteone.example/";
        pageApiBase = "http://page.api.sitetwo.example/";

        // Has the same format slots as the test value, so callers format it the same way in both
        // environments.
        cloudUpdateUrl = "https://pageapi.siteone.example/cloud/android.php?version=%s&channelid=%d";
        pageApiRoot = "https://pageapi.siteone.example/";

        voucherInfoUrl = "https://voucherapi.siteone.example/lm_voucher_info";

        giftVipUrl = "http://h5.sitetwo.example/ll_vip/";
        insuranceRuleUrl = "http://h5.sitetwo.example/ll_SDK/insuranceRule/";
        insuranceUrl = "http://h5.sitetwo.example/ll_SDK/insurance/";
        updateUrl = "http://page.api.sitetwo.example/ll_update";

        exchangeBaseUrl = "https://exchangeapi.siteone.example/";
        tabIntroUrl = "http://h5.sitetwo.example/ll_SDK/tabIntro/";
        transactionIntroUrl = "http://h5.sitetwo.example/ll_SDK/transactionIntro/use.html";
        trialTaskFaqUrl = "http://m.sitetwo.example/trialTaskFAQ/";
        myGameFaqUrl = "http://m.sitetwo.example/myGameFAQ/";
        recoverRuleUrl = "https://h5.siteone.example/synthesize/recoverRule";
        gameBoardUrl = "http://community.api.sitetwo.example/ll_game_board_client";
        gameCommentUrl = "http://community.api.sitetwo.example/ll_game_comment";
        rankRuleUrl = "http://m.sitetwo.example/rankRule/";
        communityUrl = "http://h5.sitetwo.example/llCommunity/index.html?bid=%d&gid=%d&shareUin=%d";
        vipRankUrl = "http://h5.sitetwo.example/ll_vip/rank/";
        accountTransConfigUrl = "http://vip.h5.api.sitetwo.example/api/getAccountTransConfig.php";
        inviteFriendUrl = "http://h5.sitetwo.example/ll_activity/201903_InviteFriend/index.html";
        gameH5Root = "http://h5.game.sitethree.example";
        fRootUrl = "http://f.sitetwo.example";
        questionAnswerUrl = "http://community.api.sitetwo.example/question_and_answer_client";
        qaRuleUrl = "http://h5.sitetwo.example/ll_activity/qa/rule";
        welfareUrl = "https://h5.siteone.example/welfare/index";
        wxGuideUrl = "http://user.sitetwo.example/wxGuide/";
        favoriteListUrl = "http://community.api.sitetwo.example/ll_user_favorite_list";
        teamWithdrawUrl = "https://pay.api.sitetwo.example/ll_team_withdraw_client";
        userIncomeUrl = "https://pay.api.sitetwo.example/ll_user_income_client";
        agentShareUrl  = "http://h5.sitetwo.example/ll_activity/agent/share";
        agentStatementUrl = "http://h5.sitetwo.example/ll_activity/agent/statement";
        agentRankUrl = "http://h5.sitetwo.example/ll_activity/agent/rank";
        strategyInstructUrl = "http://h5.sitetwo.example/ll_app/ll_community/strategy/instruct";

        gameStrategyUrl = "http://community.api.sitetwo.example/ll_game_strategy_client";
        mcardExplainUrl = "http://h5.sitetwo.example/ll_vip/mcard/#/wcard_explain";
        weeklyCardUrl = "http://voucher.api.sitetwo.example/ll_fdid_weekly_card";
        uploadPicsUrl = "http://page.api.sitetwo.example/upload_pics";
        serviceUrl = "http://h5.sitetwo.example/lm_app/static_html/service";
        accountManageUrl = "https://h5.siteone.example/synthesize/accountManage";

        // Rebuilds every derived field from the release roots, replacing any test values left from
        // an earlier call.
        buildDerivedUrls();
    }

    /**
     * Builds the derived endpoints by appending fixed paths to five roots set by the environment
     * step: userApiRoot, pageApiRoot, pageApiBase, h5Root and exchangeBaseUrl. It reads only those
     * roots and inviteFriendUrl, so it must run after they are assigned.
     */
    private static void buildDerivedUrls() {
        // The slash comes from the path here because userApiRoot lacks one. The other roots end
        // with a slash and their paths do not begin with one, so pageApiRoot plus lm_game_page
        // yields exactly one slash between the two.
        userAccountUrl = userApiRoot + "/lm_user_account";
        gamePageUrl = pageApiRoot + "lm_game_page";
        gameListDetailUrl = pageApiRoot + "ll_game_list_detail";
        openTestUrl = pageApiBase + "ll_opentest_info";
        questionTaskUrl = pageApiRoot + "ll_question_task_client";
        reportMsgUrl = pageApiRoot + "report_msg";
        reservationCenterUrl = pageApiBase + "ll_reservation_center_v3";
        helpUrl = pageApiRoot + "ll_help";

        gameSearchUrl = pageApiRoot + "lm_game_search_center";

        activityCenterUrl = pageApiRoot + "lm_activity_center";
        giftCenterUrl = pageApiRoot + "lm_gift_center";
        bannerAdDetailUrl = pageApiRoot + "ll_bannerad_detail";
        packageStateUrl = pageApiRoot + "lm_package_state";
        priceProtectUrl = pageApiRoot + "ll_price_protect";

        // Uses the same path as gameListDetailUrl, so the two fields always hold equal strings.
        // Likewise gameListUrl, gameListAltUrl, gameListThirdUrl and gameListFourthUrl all end in
        // lm_game_list_v3.
        gameListDetailAltUrl = pageApiRoot + "ll_game_list_detail";
        gameClassUrl = pageApiRoot + "bt_ll_game_class";
        gameListUrl = pageApiRoot + "lm_game_list_v3";
        gameListAltUrl = pageApiRoot + "lm_game_list_v3";
        highlyRecommendUrl = pageApiRoot + "lm_game_highly_recommend";
        gameLoginLogUrl = pageApiRoot + "gpv3_game_login_log";
        channelRecommendUrl = pageApiRoot + "ll_channel_recommand";
        reservationAwardUrl = pageApiRoot + "ll_reservation_award";
        gameListThirdUrl = pageApiRoot + "lm_game_list_v3";
        channelPageInitUrl = pageApiRoot + "ll_channel_page_init";
        messageCenterUrl = pageApiRoot + "lm_message_center";
        balanceClientUrl = pageApiRoot + "lm_balance_client";
        aiRecommendUrl = pageApiRoot + "lm_ai_recommend";
        checkFanliUrl = pageApiRoot + "lm_check_user_has_fanli";
        gameListFourthUrl = pageApiRoot + "lm_game_list_v3";

        vouchersFaqUrl = h5Root + "synthesize/vouchersFAQ.html";
        commentRuleUrl = h5Root + "synthesize/commentRule";
        rebateMineUrl = h5Root + "rebate/mine";
        gameFaqUrl = h5Root + "synthesize/gameFaq";
        appealUrl = h5Root + "synthesize/appeal";
        retrieveUrl = h5Root + "synthesize/retrieve";
        // Built on pageApiRoot, although it sits among the h5Root paths.
        noviceGiftUrl = pageApiRoot + "lm_novice_meet_gift";
        destroyUrl = h5Root + "synthesize/destory";
        rebateRecordUrl = h5Root + "rebate/record";

        // exchangeBase based
        accountShopUrl = exchangeBaseUrl + "ll_account_shop";
        recycleAccountUrl = exchangeBaseUrl + "lm_recycle_account";
        accountOrderUrl = exchangeBaseUrl + "ll_account_order";
        // allowExchangeGameUrl and balanceRecordUrl use the exchange root, whereas
        // balanceClientUrl uses pageApiRoot.
        allowExchangeGameUrl = exchangeBaseUrl + "ll_allow_exchange_game";
        balanceRecordUrl = exchangeBaseUrl + "ll_balance_record";

        // Copies the reference current at this point, so a later direct assignment to
        // inviteFriendUrl does not carry over. The host override rewrites both fields the same
        // way.
        inviteFriendPageUrl = inviteFriendUrl;
    }


}
