/*
 * Binds one activity or notice row in the game detail list. The title is drawn with its tag name
 * covered by a rounded gradient badge, and the time is shown as a formatted timestamp. Tapping the
 * row opens the item's URL in a simple web view titled "活动详情" and reports an analytics event with
 * the title and ID. The click listener is set once in the constructor and reads mData at click
 * time instead of capturing an item.
 */
package com.ll.llgame.module.game_detail.adapter.holder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.BaseViewHolder;
import com.veltevio.analytics.core.Analytics;
import com.veltevio.basic_lib.widget.drawable.TagDrawable;
import com.ll.llgame.init.PageJumper;
import com.ll.llgame.databinding.HolderActivityAndNoticeBinding;
import com.ll.llgame.helper.DateFormatter;
import com.ll.llgame.module.game_detail.adapter.data.ActivityItemData;
import com.ll.llgame.module.game_detail.widget.CenterImageSpan;
import com.xxlib.utils.DimenUtils;
import com.xxlib.utils.ViewUtils;

/**
 * 活动与公告的 holder.
 */
public class ActivityNoticeHolder extends BaseViewHolder<ActivityItemData> {

    private final HolderActivityAndNoticeBinding binding;

    public ActivityNoticeHolder(final View itemView) {
        super(itemView);
        this.binding = HolderActivityAndNoticeBinding.bind(itemView);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each value falls back to null when no item is bound yet, so the expressions here
                // do not dereference a missing item.
                PageJumper.openSimpleWebView$default(itemView.getContext(),
                        "活动详情", mData == null || mData.getData() == null ? null : mData.getData().getUrl(), false,
                        null, false, 56, null);
                Analytics.getInstance().newEvent()
                        .put("title", mData == null || mData.getData() == null ? null : mData.getData().getTitle())
                        .put("noticeID", String.valueOf(mData == null || mData.getData() == null ? null : mData.getData().getId()))
                        .report(201755);
            }
        });
    }

    @Override
    public void setData(ActivityItemData data) {
        // A null item returns before super.setData, so mData and the views keep the previous
        // item's content.
        if (data == null) {
            return;
        }

        super.setData(data);
        // The tag name and title are joined by two spaces, and the badge span later covers only
        // the tag characters, so the spaces remain as the gap before the title. For tag "HOT"
        // (length 3), the span covers indices 0 to 3 and the title starts at index 5.
        String start = data.getData().getTagName() + "  " + data.getData().getTitle();
        SpannableString spannableString = new SpannableString(start);

        Drawable drawable = createTagDrawable(data.getData().getTagName());
        CenterImageSpan imageSpan = new CenterImageSpan(drawable, 2);
        spannableString.setSpan(imageSpan, 0, data.getData().getTagName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.holderActivityTitle.setText(spannableString);

        // The item time is multiplied by 1000, so it is treated as seconds and turned into the
        // milliseconds passed to DateFormatter. The value is round-tripped through a string before
        // parsing.
        String time = data.getData().getTime() * 1000L + "";
        binding.holderActivityTime.setText(String.format("%s", DateFormatter.formatChatTime(Long.parseLong(time))));
    }

    /**
     * 创建tag的Drawable.
     */
    private TagDrawable createTagDrawable(String name) {
        // The badge width comes from a throwaway 10sp TextView measured with the same text, plus
        // 2dp of padding on each side. The height is fixed at 15dp and the corner radius at 10dp.
        TextView textView = new TextView(itemView.getContext());
        textView.setText(name);
        textView.setTextSize(10);
        int width = ViewUtils.measureWidth(textView);
        width += DimenUtils.dpToPx(itemView.getContext(), 2) * 2;
        int height = DimenUtils.dpToPx(itemView.getContext(), 15);
        int radius = (int) DimenUtils.dpToPx(itemView.getContext(), 10);
        TagDrawable drawable =
                new TagDrawable(itemView.getContext());
        // The bounds fix the badge to the measured width and 15dp height. The drawable is filled
        // with a gradient from the start color to the end color, and the tag text is drawn on top.
        drawable.setBounds(0, 0, width, height);
        drawable.setRadius(radius);
        drawable.setStartColor(Color.parseColor("#58BAFC"));
        drawable.setEndColor(Color.parseColor("#377DFF"));
        drawable.setText(name);
        drawable.setStyle(3);

        return drawable;
    }
}
