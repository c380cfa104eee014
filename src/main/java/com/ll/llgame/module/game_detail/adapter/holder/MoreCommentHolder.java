/*
 * Renders the "view all N comments" row at the end of the game detail comments; its root view is
 * itself the text label. A tap posts a ChangeTabEvent with tab index 1 on the default EventBus for
 * any subscriber that switches tabs. It then reports an analytics event with the app and package
 * names.
 */
package com.ll.llgame.module.game_detail.adapter.holder;

import android.view.View;

import com.chad.library.a.a.BaseViewHolder;
import com.veltevio.analytics.core.Analytics;
import com.ll.llgame.databinding.HolderGameDetailMoreCommentBinding;
import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.module.game_detail.adapter.data.MoreCommentData;
import com.xxlib.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * @module 游戏详情.
 * @description 查看更多评论的 Holder.
 */
public final class MoreCommentHolder extends BaseViewHolder<MoreCommentData> {

  public MoreCommentHolder(final View itemView) {
    super(itemView);
    this.binding = HolderGameDetailMoreCommentBinding.bind(itemView);
  }

  @Override
  public void setData(final MoreCommentData data) {
    super.setData(data);
    // The count is inserted through StringUtils.format, so a count of 12 gives 查看全部12条评论.
    binding.getRoot().setText(StringUtils
        .format("查看全部%s条评论", new Object[]{data.getCommentCount()}));

    // The listener is rebuilt on each bind, so it captures the current item's app and package
    // names.
    binding.getRoot().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        CommonEvents.ChangeTabEvent toThreadTabEvent = new CommonEvents.ChangeTabEvent();
        toThreadTabEvent.tabIndex = 1;
        EventBus.getDefault().post(toThreadTabEvent);

        Analytics.getInstance()
            .newEvent()
            .put("appName", data.getAppName())
            .put("pkgName", data.getPkgName())
            .report(201826);
      }
    });
  }

  private final HolderGameDetailMoreCommentBinding binding;
}
