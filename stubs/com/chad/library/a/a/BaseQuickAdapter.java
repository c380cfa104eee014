/*
 * Stand-in for the list-adapter library (com.chad.library, a modified copy that no registry
 * serves): a multi-type RecyclerView adapter that pages its data. Subclasses create holders per
 * view type in onCreateDefViewHolder(parent, viewType); the item's getItemType() is its view type.
 * Pages (from 0) are asked of the OnRequestDataListener when the list is attached, on reload() and
 * when the last row shows; a page shorter than the page size is the last one. A page callback that
 * delivers again replaces the rows.
 */
package com.chad.library.a.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("rawtypes")
public abstract class BaseQuickAdapter<T extends com.chad.library.a.a.c.BaseData, VH extends BaseViewHolder> extends RecyclerView.Adapter<BaseViewHolder<?>> {
    /** Hears clicks on the child views that a holder registered with addOnClickListener(viewId). */
    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
    }

    private static final int STATUS_ROW_TYPE = -0x5157;
    public static final int PAGE_SIZE = 15;

    private final List<T> data = new ArrayList<>();
    private OnRequestDataListener<T> requestListener;
    private com.chad.library.a.a.d.StatusView statusView;
    private OnItemChildClickListener childClickListener;
    private boolean loadMoreEnabled = true;
    private boolean showEndRow = true;
    private boolean hasMore = true;
    private boolean loading;
    private int nextPage;
    private int generation;

    protected abstract VH onCreateDefViewHolder(ViewGroup parent, int viewType);

    protected View getItemView(int layoutRes, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }

    public void setOnRequestDataListener(OnRequestDataListener<T> listener) {
        requestListener = listener;
    }

    public void setStatusView(com.chad.library.a.a.d.StatusView statusView) {
        this.statusView = statusView;
        statusView.bind(this);
    }

    /** Whether the next page is asked for when the last row shows. */
    public void setEnableLoadMore(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /** Whether an end row is wanted after the last page. */
    public void d(boolean show) {
        showEndRow = show;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        childClickListener = listener;
    }

    OnItemChildClickListener getOnItemChildClickListener() {
        return childClickListener;
    }

    public List<T> getData() {
        return data;
    }

    public void remove(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }

    /** Drops the items. */
    public void clearData() {
        generation++;
        data.clear();
        loading = false;
        notifyDataSetChanged();
    }

    /** Loads again from page 0. */
    public void reload() {
        clearData();
        nextPage = 0;
        hasMore = true;
        requestPage();
    }

    private void requestPage() {
        if (requestListener == null || loading) {
            return;
        }
        loading = true;
        final int page = nextPage;
        final int token = generation;
        if (page == 0 && statusView != null) {
            statusView.showState(com.chad.library.a.a.d.StatusView.STATE_LOADING);
            notifyDataSetChanged();
        }
        requestListener.onRequestData(page, PAGE_SIZE, new OnLoadDataCompleteCallback<T>() {
            private boolean delivered;

            @Override
            public void onLoadFailed() {
                if (token != generation) {
                    return;
                }
                loading = false;
                hasMore = false;
                if (page == 0) {
                    showStatus(com.chad.library.a.a.d.StatusView.STATE_ERROR);
                }
            }

            @SuppressWarnings({"unchecked", "rawtypes"})
            @Override
            public void onLoadSucceed(List items) {
                if (token != generation) {
                    return;
                }
                loading = false;
                boolean replaces = page == 0 || delivered;
                delivered = true;
                nextPage = replaces ? 1 : page + 1;
                hasMore = items != null && items.size() >= PAGE_SIZE;
                if (replaces) {
                    data.clear();
                }
                if (items != null) {
                    data.addAll(items);
                }
                showStatus(data.isEmpty() ? com.chad.library.a.a.d.StatusView.STATE_EMPTY
                        : com.chad.library.a.a.d.StatusView.STATE_CONTENT);
            }
        });
    }

    private void showStatus(int state) {
        if (statusView != null) {
            statusView.showState(state);
        }
        notifyDataSetChanged();
    }

    private boolean showsStatusRow() {
        return data.isEmpty() && statusView != null && statusView.rowView() != null;
    }

    /** Expands a group item: its sub items are shown after it. */
    @SuppressWarnings("unchecked")
    public void expand(int position, boolean animate) {
        T item = data.get(position);
        if (item instanceof com.chad.library.a.a.c.Expandable && !((com.chad.library.a.a.c.Expandable) item).isExpanded()) {
            com.chad.library.a.a.c.Expandable group = (com.chad.library.a.a.c.Expandable) item;
            group.setExpanded(true);
            data.addAll(position + 1, (List<T>) group.getSubItems());
            notifyItemRangeInserted(position + 1, group.getSubItems().size());
        }
        notifyItemChanged(position);
    }

    /** Collapses a group item: its sub items go. */
    public void collapse(int position, boolean animate) {
        T item = data.get(position);
        if (item instanceof com.chad.library.a.a.c.Expandable && ((com.chad.library.a.a.c.Expandable) item).isExpanded()) {
            com.chad.library.a.a.c.Expandable group = (com.chad.library.a.a.c.Expandable) item;
            group.setExpanded(false);
            int count = group.getSubItems().size();
            data.subList(position + 1, position + 1 + count).clear();
            notifyItemRangeRemoved(position + 1, count);
        }
        notifyItemChanged(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return showsStatusRow() || data.get(position).d() ? grid.getSpanCount() : 1;
                }
            });
        }
        if (data.isEmpty() && !loading && nextPage == 0) {
            requestPage();
        }
    }

    @Override
    public int getItemCount() {
        return showsStatusRow() ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return showsStatusRow() ? STATUS_ROW_TYPE : data.get(position).getItemType();
    }

    @Override
    public BaseViewHolder<?> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == STATUS_ROW_TYPE) {
            View row = statusView.rowView();
            if (row.getParent() instanceof ViewGroup) {
                ((ViewGroup) row.getParent()).removeView(row);
            }
            return new BaseViewHolder<Object>(row);
        }
        BaseViewHolder<?> holder = onCreateDefViewHolder(parent, viewType);
        holder.mAdapter = this;
        return holder;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onBindViewHolder(BaseViewHolder<?> holder, int position) {
        if (showsStatusRow()) {
            return;
        }
        ((BaseViewHolder) holder).setData((Object) data.get(position));
        if (loadMoreEnabled && hasMore && !loading && position == data.size() - 1) {
            holder.itemView.post(this::requestPage);
        }
    }
}
