/*
 * Widget line that shows the game's version name and update time, built from its base info as
 * "V<version>版本 · <time>更新". When the base info is missing, or either part is empty, the line
 * collapses by shrinking its layout params to zero. It does not change visibility. Extended data
 * is ignored.
 */
package com.ll.llgame.module.game_detail.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.data.GameInfo;
import com.ll.llgame.R;
import com.ll.llgame.helper.DateFormatter;
import com.xxlib.utils.DimenUtils;

public final class UpdateInfoView extends LinearLayout implements WidgetContract.DetailWidget {
   private final TextView updateInfoText;

   public UpdateInfoView(Context context) {
      super(context);
      LayoutInflater.from(context).inflate(R.layout.view_game_detail_update_info, this, true);
      this.updateInfoText = (TextView)this.findViewById(R.id.tv_game_detail_update_info);
   }

   @Override
   public void setHost(WidgetContract.WidgetHost host) {
      WidgetContract.DetailWidget.Impl.bindHost(this, host);
   }

   @Override
   public void setSoftData(GameInfo.SoftInfo softData) {
      // getLayoutParams() must already be non-null, so this call needs the view to have layout
      // params before it runs.
      if (softData.getBase() == null) {
         this.getLayoutParams().width = 0;
         this.getLayoutParams().height = 0;
      } else {
         String versionName = softData.getBase().getVersionName();
         // The update time is given in seconds.
         String updateTime = DateFormatter.formatChatTime(softData.getBase().getUpdateTime() * 1000L);
         // For example, version "1.2" with a formatted time produces "V1.2版本 · <time>更新". An empty
         // version or time falls through to collapse the view.
         if (!TextUtils.isEmpty(versionName) && !TextUtils.isEmpty(updateTime)) {
            String text = String.format("V%s版本 · %s更新", versionName, updateTime);
            this.updateInfoText.setText(text);
            return;
         }

         this.getLayoutParams().width = 0;
         this.getLayoutParams().height = 0;
      }
   }

   @Override
   public View getView() {
      return (View)this;
   }

   @Override
   public ViewGroup.LayoutParams getViewLayoutParams() {
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
      // Leaves a 15dp gap below this line when it is added to a LinearLayout container.
      params.bottomMargin = DimenUtils.dpToPx(this.getContext(), 15.0F);
      return (ViewGroup.LayoutParams)params;
   }

   @Override
   public void setSoftDataEx(GameInfo.SoftDataEx softDataEx) {
   }
}
