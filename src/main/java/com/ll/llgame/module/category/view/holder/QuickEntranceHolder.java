/*
 * Shows the quick entrances of a QuickEntranceBean as a row of clickable images. The constructor
 * sizes each image from the screen width, and setData rebuilds the container with one
 * CommonImageView per entrance. A tap hands the entrance to BannerClicker, posts a RefreshEvent on
 * the default EventBus and reports analytics event 201544.
 */
package com.ll.llgame.module.category.view.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.a.a.BaseViewHolder;
import com.veltevio.analytics.core.Analytics;
import com.veltevio.basic_lib.util.DefaultDrawables;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderCategoryQuickEntranceBinding;
import com.ll.llgame.helper.BannerClicker;
import com.ll.llgame.module.category.bean.QuickEntranceBean;
import com.ll.llgame.module.common.event.CommonEvents;
import com.proto.model.HomeData;
import com.xxlib.utils.DimenUtils;

import org.greenrobot.eventbus.EventBus;

public final class QuickEntranceHolder extends BaseViewHolder<QuickEntranceBean> {

    private final int itemWidth;
    private final int itemHeight;

    private final HolderCategoryQuickEntranceBinding binding;

    public QuickEntranceHolder(View itemView) {
        super(itemView);

        int screenWidth = DimenUtils.getScreenWidth();
        int padding = mContext.getResources().getDimensionPixelSize(R.dimen.common_padding) * 2;
        int divider = DimenUtils.dpToPx(mContext, 10) * 3;
        itemWidth = (screenWidth - padding - divider) / 4;
        // The height is 0.73 of the width, truncated: a width of 232 px gives 169.36, which is
        // stored as 169.
        itemHeight = (int) ((double) itemWidth * 0.73);
        binding = HolderCategoryQuickEntranceBinding.bind(itemView);
    }

    @Override
    public void setData(QuickEntranceBean data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        super.setData(data);

        // Removing the old images first means a rebind never stacks rows; an empty entrance list
        // leaves the container empty.
        binding.container.removeAllViews();
        for (int index = 0; index < data.getQuickEntrances().size(); index++) {
            // Declared final so the click listener below uses this iteration's entrance.
            final HomeData.QuickEntrance entrance = data.getQuickEntrances().get(index);
            final CommonImageView imageView = new CommonImageView(mContext);
            imageView.setBackground(DefaultDrawables.getPlaceholder());
            imageView.setImage(entrance.getImageUrl());
            imageView.setCornerRadius(R.dimen.common_corner_radius);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    BannerClicker.onBannerClick(mContext, entrance);

                    CommonEvents.RefreshEvent infoDetailUpdateEvent = new CommonEvents.RefreshEvent();
                    EventBus.getDefault().post(infoDetailUpdateEvent);

                    Analytics.Event actionBuilder = Analytics.getInstance().newEvent();
                    // adID and type are always sent, both taken from the entrance's item as
                    // strings.
                    actionBuilder = actionBuilder.put("adID", String.valueOf(entrance.getItem().getId())).put("type",
                            String.valueOf(entrance.getItem().getDataType()));
                    // title and url are added only when they have text, so the event omits them
                    // rather than sending blanks.
                    if (!TextUtils.isEmpty(entrance.getTitle())) {
                        actionBuilder.put("title", entrance.getTitle());
                    }
                    if (!TextUtils.isEmpty(entrance.getItem().getName())) {
                        actionBuilder.put("url", entrance.getItem().getName());
                    }
                    actionBuilder.report(201544);
                }
            });

            // Each image gets fresh params because the left margin differs between the first image
            // and the rest.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth,
                    itemHeight);
            // Only the gaps between images get the 10 dp margin. This matches the three gaps
            // subtracted in the constructor, so four images span the padded width exactly.
            if (index == 0) {
                layoutParams.leftMargin = 0;
            } else {
                layoutParams.leftMargin = DimenUtils.dpToPx(mContext, 10);
            }
            binding.container.addView(imageView, layoutParams);
        }
    }
}
