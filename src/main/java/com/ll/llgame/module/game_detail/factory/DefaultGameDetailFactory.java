/*
 * Builds the parts of a game detail page from a game's SoftInfo and an optional SoftDataEx: a
 * header, an ordered list of detail widgets and an ordered list of tabs. Widget choice branches
 * first on whether SoftDataEx carries reservation info, then adds lottery, extra-info and share
 * widgets when their data is present. Tabs come from TabBuilder by integer tab type. createWidgets
 * may also report analytics events while it builds the list, so calling it has side effects beyond
 * its return value.
 */
package com.ll.llgame.module.game_detail.factory;

import android.content.Context;
import android.text.TextUtils;

import com.common.data.GameInfo;
import com.veltevio.analytics.core.Analytics;
import com.ll.llgame.module.game_detail.adapter.model.GameDetailTab;
import com.ll.llgame.module.game_detail.widget.ExtraInfoWidget;
import com.ll.llgame.module.game_detail.widget.LotteryWidget;
import com.ll.llgame.module.game_detail.widget.ReportView;
import com.ll.llgame.module.game_detail.widget.ShareWidget;
import com.ll.llgame.module.game_detail.widget.UpdateInfoView;
import com.ll.llgame.module.game_detail.widget.BaseInfoWidget;
import com.ll.llgame.module.game_detail.widget.WishTipsView;
import com.ll.llgame.module.game_detail.widget.WidgetContract;
import com.ll.llgame.module.game_detail.widget.header.HeaderWidget;
import com.ll.llgame.module.game_detail.widget.serverremind.ReservedWidget;
import com.ll.llgame.module.game_detail.widget.serverremind.ReserveWidget;

import module.detail.header.DetailHeaderProvider;

import java.util.ArrayList;
import java.util.List;

public final class DefaultGameDetailFactory implements GameDetailFactory {

    @Override
    public WidgetContract.ActionWidget createHeader(Context context, GameInfo.SoftInfo softInfo, GameInfo.SoftDataEx softInfoEx) {

        // The header depends only on the context; both data arguments are ignored.
        return new DetailHeaderProvider(context);
    }

    @Override
    public List<WidgetContract.DetailWidget> createWidgets(Context context, GameInfo.SoftInfo softInfo, GameInfo.SoftDataEx softInfoEx) {

        // List order follows add order; the base-info and header widgets are added for every game
        // and always lead the list.
        List<WidgetContract.DetailWidget> detailWidgetList = new ArrayList<>();

        // 基础信息
        detailWidgetList.add(new BaseInfoWidget(context));
        //标签信息
        detailWidgetList.add(new HeaderWidget(context));

        //更新信息
        if (softInfo.getBase() != null && !TextUtils.isEmpty(softInfo.getBase().getName()) && softInfo.getBase().getFileSize() > 0 && softInfo.getBase().getPackageFile() != null && !TextUtils.isEmpty(softInfo.getBase().getPackageFile().getFilePath())) {
            // Update info needs base data with a non-empty name, a positive file size and a
            // package file with a non-empty path; any missing piece skips the widget.
            detailWidgetList.add(new UpdateInfoView(context));
        }

        // softInfoEx may be null; every read of it in this method is guarded by a null check
        // first.
        if (null != softInfoEx && softInfoEx.hasReservationInfo()) {

            // Only reservation statuses 2 and 3 add the wish tips widget; any other status skips
            // it.
            if (softInfoEx.getReservationInfo().getStatus() == 2 || softInfoEx.getReservationInfo().getStatus() == 3) {
                detailWidgetList.add(new WishTipsView(context));
            }

            // An empty description picks ReserveWidget and a non-empty one picks ReservedWidget,
            // so exactly one of the two is added in this branch.
            if (TextUtils.isEmpty(softInfoEx.getReservationInfo().getDescription())) {

                detailWidgetList.add(new ReserveWidget(context));
            } else {

                detailWidgetList.add(new ReservedWidget(context));
            }

        } else {

            // Without reservation info, a topic that has data adds ReportView and may report an
            // event; ReserveWidget is still added afterwards whether or not a topic exists.
            if (null != softInfoEx && softInfoEx.getGameTopicData().hasData()) {

                detailWidgetList.add(new ReportView(context));

                String topicName = "";

                // Only topic types 1 and 2 get a label; any other type leaves topicName empty,
                // which suppresses the event below.
                switch (softInfoEx.getGameTopicData().getType()) {

                    case 1: {

                        topicName = "0元爽玩";
                        break;
                    }
                    case 2: {
                        topicName = "六毛特惠";
                        break;
                    }
                }

                if (!TextUtils.isEmpty(topicName)) {

                    // Event 201823 carries app name, package name and topic label, and is sent
                    // each time widgets are built for such a game.
                    Analytics.getInstance()
                            .newEvent()
                            .put("appName", softInfo.getBase().getAppName())
                            .put("pkgName", softInfo.getBase().getPkgName())
                            .put("专题名称", topicName)
                            .report(201823);
                }
            }

            // Reached for every game without reservation info, so ReserveWidget appears in both
            // branches.
            detailWidgetList.add(new ReserveWidget(context));
        }

        // 有抽奖
        if (null != softInfoEx && softInfoEx.hasReservationInfo() && !TextUtils.isEmpty(softInfoEx.getReservationInfo().getLotteryUrl())) {
            // Requires reservation info with a non-empty lottery URL; this does not depend on the
            // reservation status checked above.
            detailWidgetList.add(new LotteryWidget(context));
        }

        // 有活动
        if (null != softInfoEx && softInfoEx.getExtraCount() > 0) {
            // Any positive extra count adds the extra-info widget.
            detailWidgetList.add(new ExtraInfoWidget(context));
        }

        if (softInfo.getShareable()) {

            detailWidgetList.add(new ShareWidget(context));

            // Event 201822 with app and package name is sent on every build for a shareable game.
            Analytics.getInstance().newEvent().put("appName", softInfo.getBase().getAppName()).put("pkgName", softInfo.getBase().getPkgName()).report(201822);
        }

        return detailWidgetList;
    }

    @Override
    public List<GameDetailTab> createTabs(GameInfo.SoftInfo softInfo, GameInfo.SoftDataEx softInfoEx) {

        List<GameDetailTab> tabList = new ArrayList<>();

        // With reservation info the tabs are types 5 then 1 (news, comments); otherwise 6, 1, 2
        // (details, comments, gifts), as mapped in TabBuilder.
        if (null != softInfoEx && softInfoEx.hasReservationInfo()) {

            // 有开服
            tabList.add(TabBuilder.instance.createTab(5, softInfo, softInfoEx));
            tabList.add(TabBuilder.instance.createTab(1, softInfo, softInfoEx));
        } else {
            //无开服
            tabList.add(TabBuilder.instance.createTab(6, softInfo, softInfoEx));
            tabList.add(TabBuilder.instance.createTab(1, softInfo, softInfoEx));
            tabList.add(TabBuilder.instance.createTab(2, softInfo, softInfoEx));
        }

        return tabList;
    }
}
