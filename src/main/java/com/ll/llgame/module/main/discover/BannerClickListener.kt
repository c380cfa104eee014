/*
 * Handles a tap on a module's lead game card. It opens that game's detail page, then reports event
 * 201511 with the game, the module title, the module's 1-based position and the lead-card type
 * label.
 */
package com.ll.llgame.module.main.discover

import android.view.View
import com.ll.llgame.init.PageJumper
import com.veltevio.analytics.core.Analytics

internal class BannerClickListener(
        private val appName: String,
        private val pkgName: String,
        private val softId: Long,
        private val title: String,
        private val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The tab argument is passed as -1. The page jump runs before the analytics call.
        PageJumper.openGameDetailWithTab(view.context, appName, pkgName, softId, -1)
        // 统计埋点
        Analytics.getInstance().newEvent()
                .put("appName", appName)
                .put("pkgName", pkgName)
                .put("title", title)
                .put("index", index.toString())
                .put("type", "\u5927\u56fe\u6837\u5f0f")
                .report(201511)
    }
}
