/*
 * Stand-in for the list-adapter library (com.chad.library): a status view laid over the content
 * (loading, empty, error). A click on the error state retries, unless a listener takes the click.
 */
package com.chad.library.a.a.d;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.a.a.BaseQuickAdapter;

public class OverlayStatusView implements StatusView {
    private TextView stateView;
    private View content;
    private View container;
    private BaseQuickAdapter<?, ?> adapter;
    private RowStatusView.OnStateViewClickListener listener;
    private String emptyText = "暂无数据";
    private int state = STATE_CONTENT;

    /** Lays the status view over content, inside container. */
    public void attachTo(ViewGroup container, View content) {
        this.content = content;
        this.container = container;
        stateView = new TextView(container.getContext());
        stateView.setGravity(Gravity.CENTER);
        stateView.setVisibility(View.GONE);
        stateView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickStateView(state);
            } else if (state == STATE_ERROR && adapter != null) {
                adapter.reload();
            }
        });
        container.addView(stateView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setOnStateViewClickListener(RowStatusView.OnStateViewClickListener listener) {
        this.listener = listener;
    }

    public void setEmptyText(int stringRes) {
        emptyText = stateView.getContext().getString(stringRes);
    }

    /** Shows the content. */
    public void showContent() {
        showState(STATE_CONTENT);
    }

    @Override
    public void bind(BaseQuickAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void showState(int state) {
        this.state = state;
        if (stateView == null) {
            return;
        }
        // When the content is the container itself, the status view covers it instead of hiding it.
        boolean covers = content == container;
        if (state == STATE_CONTENT) {
            stateView.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
            return;
        }
        stateView.setText(RowStatusView.textFor(state, emptyText));
        stateView.setVisibility(View.VISIBLE);
        if (covers) {
            stateView.setBackgroundColor(0xffffffff);
            stateView.bringToFront();
        } else {
            content.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public View rowView() {
        return null;
    }
}
