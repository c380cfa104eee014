/*
 * Fills a container with one inflated text page per banner, padded from the row's data. Each page
 * carries a tag map of title, 1-based index and type name. Its click first routes through
 * BannerClicker and then passes the page view to the row's item listener, if one is set.
 */
package com.ll.llgame.module.main.view.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.a.a.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.helper.BannerClicker;
import com.ll.llgame.module.main.data.BannerAdapter;
import com.proto.model.HomeData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The banner row: one page per banner. A click goes to the banner's page and is reported by the
 * row's item listener, which reads the page's tag.
 */
public class BannerHolder extends BaseViewHolder<BannerAdapter> {
    public BannerHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(BannerAdapter data) {
        super.setData(data);
        LinearLayout pages = itemView.findViewById(R.id.banner_pages);
        // The holder may be rebound to other data, so old pages are dropped before new ones are
        // added.
        pages.removeAllViews();
        pages.setPadding(data.getHorizontalPadding(), data.getVerticalPadding(),
                data.getHorizontalPadding(), data.getVerticalPadding());
        List<HomeData.QuickEntrance> banners = data.getData();
        for (int i = 0; i < banners.size(); i++) {
            HomeData.QuickEntrance banner = banners.get(i);
            TextView page = (TextView) LayoutInflater.from(mContext).inflate(R.layout.holder_banner_page, pages, false);
            page.setText(banner.getTitle());
            Map<String, String> tag = new HashMap<>();
            tag.put("title", banner.getTitle());
            // Index counts from 1: the third banner (i = 2) is tagged "3".
            tag.put("index", String.valueOf(i + 1));
            tag.put("type", BannerClicker.getBannerTypeName(banner.getItem().getDataType()));
            page.setTag(tag);
            page.setOnClickListener(v -> {
                BannerClicker.onBannerClick(v.getContext(), banner);
                // Checked at click time, so a listener set after binding still gets the click.
                if (data.getOnItemClickListener() != null) {
                    data.getOnItemClickListener().onClick(v);
                }
            });
            pages.addView(page);
        }
    }
}
