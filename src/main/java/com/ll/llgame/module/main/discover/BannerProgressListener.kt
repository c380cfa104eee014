/*
 * Reports analytics for the download button on a module's lead game card. Each press turns the
 * button status into an event id and, when there is one, sends it with the game and module fields
 * and the lead-card type label.
 */
package com.ll.llgame.module.main.discover

import com.ll.llgame.view.widget.download.DownloadProgressBar
import com.veltevio.analytics.core.Analytics

internal class BannerProgressListener(
        private val appName: String,
        private val pkgName: String,
        private val title: String,
        private val index: Int
) : DownloadProgressBar.DownloadProgressListener {
    override fun onClick(status: Int) {
        // Only statuses 2001, 2002 and 2005 map to events (201513, 201512 and 201537). Every other
        // status gives -1, which means no event.
        val eventId = when (status) {
            2001 -> {
                201513
            }
            2002 -> {
                201512
            }
            2005 -> {
                201537
            }
            else -> -1
        }

        // A status outside the three mapped ones reports nothing.
        if (eventId != -1) {
            Analytics.getInstance().newEvent()
                    .put("appName", appName)
                    .put("pkgName", pkgName)
                    .put("title", title)
                    .put("index", index.toString())
                    .put("type", "\u5927\u56fe\u6837\u5f0f")
                    .report(eventId)
        }
    }
}
