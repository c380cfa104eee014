/*
 * Wraps each home-data quick entrance in a QuickEntranceData and shows them in a nested
 * four-column grid list through QuickEntranceAdapter.
 */
package com.ll.llgame.module.main.view.widget;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.main.data.QuickEntrancesData;
import com.ll.llgame.module.main.model.QuickEntranceData;
import com.ll.llgame.module.main.view.adapter.QuickEntranceAdapter;
import com.proto.model.HomeData;

import java.util.ArrayList;
import java.util.List;

/**
 * The quick-entrance row, four entrances a line.
 */
public class QuickEntrancesHolder extends BaseViewHolder<QuickEntrancesData> {
    public QuickEntrancesHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(QuickEntrancesData data) {
        super.setData(data);
        // The wrapped list is rebuilt on each bind; with no entrances the grid is empty.
        List<QuickEntranceData> items = new ArrayList<>();
        for (HomeData.QuickEntrance entrance : data.getEntrances()) {
            items.add(new QuickEntranceData(entrance));
        }
        RecyclerView list = itemView.findViewById(R.id.quick_entrances);
        // Four columns: seven entrances fill one line of four and a second of three. A new layout
        // manager and adapter are set on every bind.
        list.setLayoutManager(new GridLayoutManager(mContext, 4));
        list.setAdapter(new QuickEntranceAdapter(items));
    }
}
