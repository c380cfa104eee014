/*
 * Handles a tap on one category label. It opens the personal page for the category's id and type,
 * posts a RefreshEvent on the default EventBus, and then reports analytics event 201545 with the
 * category name and id.
 */
package com.ll.llgame.module.category.view.holder;

import android.view.View;

import com.veltevio.analytics.core.Analytics;
import com.ll.llgame.init.PageJumper;
import com.ll.llgame.module.common.event.CommonEvents;
import com.proto.model.CategoryResponse;

import org.greenrobot.eventbus.EventBus;

final class CategoryClickListener implements View.OnClickListener {

    /**
     * Each label gets its own listener that holds its category, so every tap reports the category
     * that was tapped.
     */
    final CategoryResponse.Category category;

    CategoryClickListener(CategoryResponse.Category category) {
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        PageJumper.openPersonalPage(category.getId(), category.getType());
        CommonEvents.RefreshEvent infoDetailUpdateEvent = new CommonEvents.RefreshEvent();
        EventBus.getDefault().post(infoDetailUpdateEvent);

        Analytics.Event actionBuilder = Analytics.getInstance().newEvent();
        actionBuilder.put("categoryName", category.getName())
                .put("categoryID", category.getId() + "")
                .report(201545);
    }
}
