/*
 * Binds the community banner row on the game detail page. setData loads the banner image by its
 * URL. A tap hands the bound banner to BannerClicker and then sends an analytics event carrying
 * the app and package names.
 */
package com.ll.llgame.module.game_detail.adapter.holder;

import android.view.View;

import com.chad.library.a.a.BaseViewHolder;
import com.veltevio.analytics.sdk.Analytics;
import com.ll.llgame.databinding.CommunityBannerBinding;
import com.ll.llgame.helper.BannerClicker;
import com.ll.llgame.module.game_detail.adapter.data.CommunityBannerData;

/**
 * @module 游戏详情.
 * @description 游戏社区的 banner holder.
 */
public final class CommunityBannerHolder extends BaseViewHolder<CommunityBannerData> {

  private final CommunityBannerBinding binding;

  public CommunityBannerHolder(final View itemView) {
    super(itemView);
    this.binding = CommunityBannerBinding.bind(itemView);

    itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The listener is registered once and reads mData at tap time, so it uses whichever banner
        // was bound last.
        BannerClicker.onBannerClick(itemView.getContext(),
            mData.getBanner());

        Analytics.getInstance()
            .createEvent()
            .put("appName", mData.getAppName())
            .put("pkgName", mData.getPkgName())
            .send(201795);
      }
    });
  }

  @Override
  public void setData(final CommunityBannerData data) {
    super.setData(data);
    this.binding.communityBannerImage.setImage(data.getBanner().getImageUrl());
  }
}
