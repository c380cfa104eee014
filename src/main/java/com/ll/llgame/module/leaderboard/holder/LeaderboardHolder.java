/*
 * Binds one LeaderboardData entry to a game card and an optional description line. setData maps
 * the entry's soft data through SoftCardMapper onto the card and shows the description only when
 * it has text. A tap on the card opens the game detail page by name, package and id. It reports
 * analytics event 204002 only when PageTracker has a page name for the entry's tab.
 */
package com.ll.llgame.module.leaderboard.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.a.a.BaseViewHolder;
import com.veltevio.analytics.core.Analytics;
import com.ll.llgame.init.PageJumper;
import com.ll.llgame.databinding.HolderLeaderBoardCommonItemBinding;
import com.ll.llgame.module.leaderboard.bean.LeaderboardData;
import com.ll.llgame.module.rank.config.PageTracker;
import com.ll.llgame.module.main.mapper.SoftCardMapper;
import com.data.proto.AppInfo;
import com.xxlib.utils.AppContext;

public final class LeaderboardHolder extends BaseViewHolder<LeaderboardData> {

    private final HolderLeaderBoardCommonItemBinding binding;

    public LeaderboardHolder(View itemView) {
        super(itemView);
        // The binding is created once per holder view and is reused for every entry bound to it
        // later.
        binding = HolderLeaderBoardCommonItemBinding.bind(itemView);
        // The listener is attached once, but it reads mData on every click, so after the holder is
        // rebound it acts on the newly bound entry.
        binding.gameItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The jump uses the application context rather than the holder's mContext.
                Context context = AppContext.getContext();
                Intrinsics.checkExpressionValueIsNotNull((Object) context, "ApplicationUtils.getContext()");

                // Each of these checks throws if the soft data has no base, which stops the click
                // before any page opens.
                AppInfo.AppBase appBase = LeaderboardHolder.this.mData.getSoftData().getBase();
                Intrinsics.checkExpressionValueIsNotNull((Object) appBase, "mData.softData.base");
                String appName = appBase.getAppName();
                AppInfo.AppBase appBase1 = LeaderboardHolder.this.mData.getSoftData().getBase();
                Intrinsics.checkExpressionValueIsNotNull((Object) appBase1, "mData.softData.base");
                // default-argument mask 16: the fifth argument keeps its default value
                PageJumper.openGameDetailWithTab$default(context, appName, appBase1.getPkgName(),
                        LeaderboardHolder.this.mData.getSoftData().getId(), 0, 16, null);

                // PageTracker is looked up by getTabId(). With no page name (null or empty), the detail
                // page still opens but no event is reported.
                if (!TextUtils
                        .isEmpty(PageTracker.INSTANCE.getPageName(LeaderboardHolder.this.mData.getTabId()))) {
                    Analytics.Event actionBuilder = Analytics.getInstance().newEvent();
                    AppInfo.AppBase appBase3 = LeaderboardHolder.this.mData.getSoftData().getBase();
                    Intrinsics.checkExpressionValueIsNotNull((Object) appBase3, "mData.softData.base");
                    // The page value is looked up again here and is the same non-empty name tested
                    // above.
                    actionBuilder.put("appName", appBase3.getAppName()).put("pkgName",
                            LeaderboardHolder.this.mData.getSoftData().getBase().getPkgName())
                            .put("page",
                                    PageTracker.INSTANCE.getPageName(LeaderboardHolder.this.mData.getTabId()))
                            .report(204002);
                }
            }
        });
    }

    @Override
    public void setData(LeaderboardData data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        super.setData(data);

        // A new SoftCardMapper is created on every bind to turn the soft data into the card's own
        // data.
        binding.gameItem.setData(new SoftCardMapper().map(data.getSoftData()));
        View view = binding.leaderDescriptionSplit;
        Intrinsics.checkExpressionValueIsNotNull((Object) view, "binding.leaderDescriptionSplit");
        // The split and the description are both hidden first, so a recycled holder does not keep
        // a previous entry's text visible.
        view.setVisibility(View.GONE);
        TextView textView = binding.leaderBoardDescription;
        Intrinsics.checkExpressionValueIsNotNull((Object) textView, "binding.leaderBoardDescription");
        textView.setVisibility(View.GONE);
        // Only a non-null, non-empty description shows the split line and the text; otherwise both
        // stay hidden.
        if (!TextUtils.isEmpty(data.getDescription())) {

            View view1 = binding.leaderDescriptionSplit;
            Intrinsics.checkExpressionValueIsNotNull((Object) view1, "binding.leaderDescriptionSplit");
            view1.setVisibility(View.VISIBLE);

            TextView textView1 = binding.leaderBoardDescription;
            Intrinsics.checkExpressionValueIsNotNull((Object) textView1, "binding.leaderBoardDescription");
            textView1.setVisibility(View.VISIBLE);

            TextView textView2 = binding.leaderBoardDescription;
            Intrinsics.checkExpressionValueIsNotNull((Object) textView2, "binding.leaderBoardDescription");
            textView2.setText(data.getDescription());
        }
    }
}
