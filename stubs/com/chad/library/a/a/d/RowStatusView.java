/*
 * Stand-in for the list-adapter library (com.chad.library): a status row shown inside the list
 * while it loads, is empty or failed. A click on the error row retries.
 */
package com.chad.library.a.a.d;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.BaseQuickAdapter;

public class RowStatusView implements StatusView {
    /** Hears clicks on a status view. */
    public interface OnStateViewClickListener {
        void onClickStateView(int state);
    }

    private TextView row;
    private BaseQuickAdapter<?, ?> adapter;
    private String emptyText = "暂无数据";
    private int state = STATE_CONTENT;

    static String textFor(int state, String emptyText) {
        switch (state) {
            case STATE_LOADING:
                return "加载中…";
            case STATE_ERROR:
                return "加载失败，点击重试";
            default:
                return emptyText;
        }
    }

    public void init(Context context) {
        row = new TextView(context);
        row.setGravity(Gravity.CENTER);
        row.setMinHeight((int) (200 * context.getResources().getDisplayMetrics().density));
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setOnClickListener(v -> {
            if (state == STATE_ERROR && adapter != null) {
                adapter.reload();
            }
        });
    }

    public void setEmptyText(String text) {
        emptyText = text;
    }

    public void setEmptyText(int stringRes) {
        emptyText = row.getContext().getString(stringRes);
    }

    @Override
    public void bind(BaseQuickAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void showState(int state) {
        this.state = state;
        if (row != null) {
            row.setText(textFor(state, emptyText));
        }
    }

    @Override
    public View rowView() {
        return row;
    }
}
