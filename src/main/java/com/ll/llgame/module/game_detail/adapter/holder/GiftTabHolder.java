/*
 * Renders the switch between the normal gift page and the recharge gift page. Two flags track the
 * selected tab: the constructor starts on the normal tab, and each select method sets one flag and
 * clears the other, so exactly one stays true. A switch recolors both labels, tells the item's
 * page listener the new page (1 for normal, 2 for recharge) and reports an analytics event.
 * Tapping the tab that is already selected does nothing.
 */
package com.ll.llgame.module.game_detail.adapter.holder;

import android.view.View;

import com.chad.library.a.a.BaseViewHolder;
import com.veltevio.analytics.core.Analytics;
import com.ll.llgame.R;
import com.ll.llgame.databinding.GameDetailGiftTabBinding;
import com.ll.llgame.module.game_detail.adapter.data.GiftPageData;

/**
 * @module 游戏详情.
 * @description 游戏详情 礼包 切换 holder.
 */
public final class GiftTabHolder extends BaseViewHolder<GiftPageData> {

  public GiftTabHolder(final View itemView) {
    super(itemView);
    binding = GameDetailGiftTabBinding.bind(itemView);

    // Normal starts selected. The constructor sets no colors, so the first recolor happens on the
    // first switch.
    normalSelected = true;
    binding.gameDetailGiftTabNormal.setText("普通礼包");
    binding.gameDetailGiftTabNormal.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        selectNormal();
      }
    });

    binding.gameDetailGiftTabCharge.setText("充值礼包");
    binding.gameDetailGiftTabCharge.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        selectCharge();
      }
    });
  }

  /**
   * 选中普通礼包.
   */
  private void selectNormal() {
    // The early return keeps repeat taps from notifying the listener again or reporting the event
    // again.
    if (normalSelected) { //已经选中了普通礼包.
      return;
    }

    normalSelected = true;
    chargeSelected = false;

    binding.gameDetailGiftTabNormal.setTextColor(getColor(R.color.primary_color));
    binding.gameDetailGiftTabCharge.setTextColor(getColor(R.color.font_gray_666));

    // The page listener is optional. With none set, the labels still recolor and the event is
    // still reported.
    if (mData.getPageListener() != null) {
      mData.getPageListener().onPageChanged(1);
    }

    Analytics.getInstance()
        .newEvent()
        .put("appName", mData.getAppName())
        .put("pkgName", mData.getPkgName())
        .report(201790);
  }

  /**
   * 选中充值礼包.
   */
  private void selectCharge() {
    if (chargeSelected) { //已经选中了充值礼包.
      return;
    }

    normalSelected = false;
    chargeSelected = true;

    binding.gameDetailGiftTabNormal.setTextColor(getColor(R.color.font_gray_666));
    binding.gameDetailGiftTabCharge.setTextColor(getColor(R.color.primary_color));

    // Page 2 tells the listener to show the recharge gifts.
    if (mData.getPageListener() != null) {
      mData.getPageListener().onPageChanged(2);
    }

    Analytics.getInstance()
        .newEvent()
        .put("appName", mData.getAppName())
        .put("pkgName", mData.getPkgName())
        .report(201791);
  }

  private boolean chargeSelected; //是否选中了充值礼包.
  private GameDetailGiftTabBinding binding;
  private boolean normalSelected; //是否选中了普通礼包.
}
