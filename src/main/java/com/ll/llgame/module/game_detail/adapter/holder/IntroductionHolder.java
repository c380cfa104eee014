/*
 * Shows the game's introduction in an expandable text view, binding the view once per holder. A
 * null item passes null text instead of reading from it.
 */
package com.ll.llgame.module.game_detail.adapter.holder;

import android.view.View;

import com.chad.library.a.a.BaseViewHolder;
import com.ll.llgame.databinding.HolderGameDetailIntroductionBinding;
import com.ll.llgame.module.game_detail.adapter.data.IntroductionData;

/**
 * @module 游戏详情.
 * @description 游戏介绍的 holder.
 */
public final class IntroductionHolder extends BaseViewHolder<IntroductionData> {

  public IntroductionHolder(final View itemView) {
    super(itemView);
    binding = HolderGameDetailIntroductionBinding.bind(itemView);
  }

  @Override
  public void setData(final IntroductionData data) {
    super.setData(data);

    binding.expandableTextViewGameDetailIntroduction.setText(data == null ? null : data.getIntroduction());
  }

  private final HolderGameDetailIntroductionBinding binding;
}
