package com.ll.llgame.module.game_detail.adapter.holder;

import android.view.View;

import com.chad.library.a.a.d_2;
import com.veltevio.analytics.sdk.Analytics;
import com.ll.llgame.databinding.CommunityBannerBinding;
import com.ll.llgame.helper.BannerClicker;
import com.ll.llgame.module.game_detail.adapter.data.CommunityBannerData;

/**
 * @module 游戏详情.
 * @description 游戏社区的 banner holder.
 */
public final class CommunityBannerHolder extends d_2<CommunityBannerData> {

  private final CommunityBannerBinding binding;

  public CommunityBannerHolder(final View itemView) {
    super(itemView);
    this.binding = CommunityBannerBinding.bind(itemView);

    // Set once per holder. The banner is looked up at tap time, so a reused row opens the banner
    // it currently shows.
    itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        BannerClicker.onBannerClick(itemView.getContext(),
            t_4.getBanner());

        Analytics.getInstance()
            .createEvent()
            .put("appName", t_4.getAppName())
            .put("pkgName", t_4.getPkgName())
            .send(201795);
      }
    });
  }

  @Override
  public void a(final CommunityBannerData data) {
    super.a(data);
    // Data and its banner must be non-null here; there is no null check.
    this.binding.communityBannerImage.setImage(data.getBanner().getImageUrl());
  }
}
