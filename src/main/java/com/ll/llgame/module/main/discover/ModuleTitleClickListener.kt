/*
 * Handles a tap on a module title. It opens the page for the category id, then reports event
 * 201514 with the module title and its 1-based position.
 */
package com.ll.llgame.module.main.discover

import android.view.View
import com.ll.llgame.init.PageJumper
import com.veltevio.analytics.core.Analytics

internal class ModuleTitleClickListener(
        private val categoryId: Long,
        private val title: String,
        private val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        PageJumper.openPersonalPageById(categoryId)
        // 统计埋点
        Analytics.getInstance().newEvent()
                .put("title", title)
                .put("index", index.toString())
                .report(201514)
    }
}
