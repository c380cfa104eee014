/*
 * Builds the category page: a CategoryPresenter with this activity as its data source and request
 * host, and a CategoryAdapter on a RecyclerView under an overlay status view. Each data request
 * from the adapter reloads the whole page through the presenter's setAdapter.
 */
package com.ll.llgame.module.category.view.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.d.OverlayStatusView;
import com.common.proto.core.MvpView;
import com.ll.llgame.R;
import com.ll.llgame.module.category.adapter.CategoryAdapter;
import com.ll.llgame.module.category.callback.CategoryCallbacks;
import com.ll.llgame.module.category.presenter.CategoryPresenter;
import com.ll.llgame.view.activity.BaseActivity;

/** The category page: the quick entrances above the grid of categories. */
public class CategoryActivity extends BaseActivity implements CategoryCallbacks.DataSource {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        CategoryCallbacks.CategoryListener listener = new CategoryPresenter();
        // Set before the adapter can ask for data, since setAdapter reads the data source.
        listener.setDataSource(this);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        CategoryAdapter adapter = new CategoryAdapter();
        OverlayStatusView status = new OverlayStatusView();
        status.attachTo((ViewGroup) list.getParent(), list);
        adapter.setStatusView(status);
        // Page and page size are dropped: the page has a single load, so every request fetches
        // everything again.
        adapter.setOnRequestDataListener((page, pageSize, callback) -> listener.setAdapter(callback));
        list.setAdapter(adapter);
    }

    @Override
    public MvpView getSoftData() {
        return this;
    }
}
