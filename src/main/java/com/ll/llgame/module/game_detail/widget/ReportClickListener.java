/*
 * Handles taps on a report label. It opens the in-app game list for the stored id. Only when a
 * topic name is present does it also send analytics event 201824 with the label's app name,
 * package name and topic name.
 */
package com.ll.llgame.module.game_detail.widget;

import android.text.TextUtils;
import android.view.View;

import com.veltevio.analytics.core.Analytics;
import com.ll.llgame.init.PageJumper;
import com.ll.llgame.module.game_detail.adapter.model.ReportLabelData;

final class ReportClickListener implements View.OnClickListener {
   final long id;
   final String topicName;
   final ReportLabelData label;

   ReportClickListener(long id, String topicName, ReportLabelData label) {
      this.id = id;
      this.topicName = topicName;
      this.label = label;
   }

   @Override
   public final void onClick(View view) {
      PageJumper.openInnerGameList(this.id);
      // An empty topic name skips the analytics event but the game list still opens. The label is
      // read only inside this branch.
      if (!TextUtils.isEmpty(this.topicName)) {
         Analytics.getInstance().newEvent()
               .put("appName", this.label.getAppName())
               .put("pkgName", this.label.getPkgName())
               .put("专题名称", this.topicName)
               .report(201824);
      }
   }
}
