/*
 * Handles a tap on a non-lead game in a recommend module. It opens that game's detail page and
 * reports event 201511 with the same fields as the lead card, so only the type label tells the two
 * card styles apart.
 */
package com.ll.llgame.module.main.discover

import android.view.View
import com.ll.llgame.init.PageJumper
import com.veltevio.analytics.core.Analytics

internal class NormalClickListener(
        private val appName: String,
        private val pkgName: String,
        private val softId: Long,
        private val title: String,
        private val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        PageJumper.openGameDetailWithTab(view.context, appName, pkgName, softId, -1)
        // 统计埋点
        Analytics.getInstance().newEvent()
                .put("appName", appName)
                .put("pkgName", pkgName)
                .put("title", title)
                .put("index", index.toString())
                .put("type", "\u666e\u901a\u5217\u8868\u6837\u5f0f")
                .report(201511)
    }
}
