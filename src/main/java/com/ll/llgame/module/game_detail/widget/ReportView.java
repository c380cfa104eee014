/*
 * Detail-page widget that shows a promotion label row built from the extended game data.
 * setSoftDataEx reads the label type and builds a ReportLabelData with an icon and a title for
 * types 1 and 2. It hides the row for any other type or when the data is missing. bindLabel then
 * applies margins, the icon and the text, and attaches a ReportClickListener. That listener
 * carries the game list id and a topic name that is used only for analytics.
 */
package com.ll.llgame.module.game_detail.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.common.data.GameInfo;
import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderGameDetailReportBinding;
import com.ll.llgame.module.game_detail.adapter.model.ReportLabelData;
import com.xxlib.utils.DimenUtils;

public final class ReportView extends LinearLayout implements WidgetContract.DetailWidget {
   private final HolderGameDetailReportBinding binding;

   public ReportView(Context context) {
      super(context);
      // Inflates with attachToParent true, so the binding root is added under this LinearLayout.
      this.binding = HolderGameDetailReportBinding.inflate(LayoutInflater.from(context), this, true);
   }

   @Override
   public void setHost(WidgetContract.WidgetHost host) {
      WidgetContract.DetailWidget.Impl.bindHost(this, host);
   }

   public final HolderGameDetailReportBinding getBinding() {
      return this.binding;
   }

   @Override
   public void setSoftData(GameInfo.SoftInfo softData) {
      // Only the extended data is shown here.
   }

   @Override
   public void setSoftDataEx(GameInfo.SoftDataEx softDataEx) {
      // labelType stays null when softDataEx or its label info is missing, which sends control to
      // the hiding branch below.
      ReportLabelData label = null;
      Integer labelType = null;
      if (softDataEx != null && softDataEx.getLabelInfo() != null) {
         labelType = softDataEx.getLabelInfo().getLabelType();
      }

      String topicName;
      // For example, type 2 gives the special discount icon and title, while type 1 gives the zero
      // play ones. Each branch sets its own topic name for the click event.
      if (labelType != null && labelType.intValue() == 2) {
         label = new ReportLabelData();
         label.setIconRes(R.drawable.label_special_discount);
         label.setTitle(this.getResources().getString(R.string.detail_lm_special_discount));
         topicName = "6毛特惠";
      } else if (labelType != null && labelType.intValue() == 1) {
         label = new ReportLabelData();
         label.setIconRes(R.drawable.label_zero_play);
         label.setTitle(this.getResources().getString(R.string.detail_lm_zero_play));
         topicName = "0元爽玩";
      } else {
         // Only this branch changes visibility. It hides the inflated row, and the topic name
         // stays empty.
         LinearLayout root = this.binding.getRoot();
         root.setVisibility(View.GONE);
         topicName = "";
      }

      // label is non-null only after the type 1 or type 2 branch, which already needed non-null
      // label info. The extra checks keep this call from reaching a null.
      if (label != null && softDataEx != null && softDataEx.getLabelInfo() != null) {
         this.bindLabel(label, softDataEx.getLabelInfo().getGameListId(), topicName);
      }
   }

   private final void bindLabel(ReportLabelData label, long gameListId, String topicName) {
      // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The row fills the width and wraps its height.
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
      // Uses 15dp side margins and a 10dp bottom margin, converted to pixels for the current
      // screen density.
      params.leftMargin = DimenUtils.dpToPx(this.getContext(), 15.0F);
      params.rightMargin = DimenUtils.dpToPx(this.getContext(), 15.0F);
      params.bottomMargin = DimenUtils.dpToPx(this.getContext(), 10.0F);
      this.binding.getRoot().setLayoutParams(params);
      this.binding.ivHolderGameDetailReport.setImageResource(label.getIconRes());
      this.binding.tvHolderGameDetailReport.setText(label.getTitle());
      this.binding.getRoot().setOnClickListener(new ReportClickListener(gameListId, topicName, label));
   }

   @Override
   public View getView() {
      return (View)this;
   }

   @Override
   public ViewGroup.LayoutParams getViewLayoutParams() {
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
      // The bottom margin of 0dp leaves spacing to the row margins that bindLabel sets.
      params.bottomMargin = DimenUtils.dpToPx(this.getContext(), 0.0F);
      return (ViewGroup.LayoutParams)params;
   }
}
