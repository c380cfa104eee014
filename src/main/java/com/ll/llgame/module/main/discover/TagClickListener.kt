/*
 * Reports event 201500 when a banner item is tapped, reading title, index and type from the tapped
 * view's tag. A single shared object serves every banner row.
 */
package com.ll.llgame.module.main.discover

import android.view.View
import com.veltevio.analytics.core.Analytics

// 标签的点击事件
internal object TagClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        val tag = view.tag
        // A view whose tag is not a map reports nothing. The map is cast to String keys and
        // values, and a missing key gives a null value to put.
        if (tag != null && tag is Map<*, *>) {
            val map = tag as Map<String, String>
            Analytics.getInstance().newEvent()
                    .put("title", map["title"])
                    .put("index", map["index"])
                    .put("type", map["type"])
                    .report(201500)
        }
    }
}
