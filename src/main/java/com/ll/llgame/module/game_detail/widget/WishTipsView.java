/*
 * Frame widget that shows a reservation tip whose text is picked from the reservation status in
 * the extended game data. Base game data is ignored.
 */
package com.ll.llgame.module.game_detail.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.data.GameInfo;
import com.ll.llgame.R;
import com.xxlib.utils.DimenUtils;

public final class WishTipsView extends FrameLayout implements WidgetContract.DetailWidget {
   private TextView wishTipsText;

   public WishTipsView(Context context) {
      super(context);
      // The two-argument inflate with a non-null root attaches the layout to this frame.
      LayoutInflater.from(context).inflate(R.layout.game_detail_wish_tips, this);
      this.wishTipsText = (TextView)this.findViewById(R.id.game_detail_wish_tips);
   }

   @Override
   public void setHost(WidgetContract.WidgetHost host) {
      WidgetContract.DetailWidget.Impl.bindHost(this, host);
   }

   @Override
   public void setSoftData(GameInfo.SoftInfo softData) {
   }

   @Override
   public void setSoftDataEx(GameInfo.SoftDataEx softData) {
      // Status 2 shows tips1 and status 3 shows tips2. Any other status leaves the text as
      // inflated. softData and its reservation info are read with no null check, so both must be
      // non-null.
      if (softData.getReservationInfo().getStatus() == 2) {
         this.wishTipsText.setText(R.string.game_detail_wish_tips1);
      } else if (softData.getReservationInfo().getStatus() == 3) {
         this.wishTipsText.setText(R.string.game_detail_wish_tips2);
      }
   }

   @Override
   public View getView() {
      return (View)this;
   }

   @Override
   public ViewGroup.LayoutParams getViewLayoutParams() {
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
      // Leaves a 10dp gap below the tips when added to a LinearLayout container.
      params.bottomMargin = DimenUtils.dpToPx(this.getContext(), 10.0F);
      return (ViewGroup.LayoutParams)params;
   }
}
