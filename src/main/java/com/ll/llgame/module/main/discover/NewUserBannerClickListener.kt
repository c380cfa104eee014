/*
 * Handles a tap on the new-user banner. It passes the banner's data to BannerClicker with the
 * application context, then reports event 201561 with no extra fields.
 */
package com.ll.llgame.module.main.discover

import android.view.View
import com.ll.llgame.helper.BannerClicker
import com.ll.llgame.module.main.data.AdItemData
import com.veltevio.analytics.core.Analytics
import com.xxlib.utils.AppContext

internal class NewUserBannerClickListener(private val banner: AdItemData) : View.OnClickListener {
    override fun onClick(view: View) {
        BannerClicker.onBannerClick(AppContext.getContext(), banner.getBanner())
        // 统计埋点(新人专享点击)
        Analytics.getInstance().newEvent().report(201561)
    }
}
