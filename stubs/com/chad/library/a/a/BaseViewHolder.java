/*
 * Stand-in for the list-adapter library (com.chad.library): the base of a row holder. a(item)
 * binds a row; mData is the bound item, mContext the context, r the adapter, a the row view.
 */
package com.chad.library.a.a;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public T mData;
    public Context mContext;
    public BaseQuickAdapter<?, ?> r;
    public final View a;

    public BaseViewHolder(View itemView) {
        super(itemView);
        a = itemView;
        mContext = itemView.getContext();
    }

    public void a(T data) {
        mData = data;
    }

    @SuppressWarnings("unchecked")
    public void a(com.chad.library.a.a.c.BaseData data) {
        mData = (T) data;
    }

    /** The row's position in the adapter. */
    public int e() {
        return getAdapterPosition();
    }

    public String e(int stringRes) {
        return mContext.getString(stringRes);
    }

    public int f(int colorRes) {
        return ContextCompat.getColor(mContext, colorRes);
    }

    /** Hands clicks on the child view to the adapter's OnItemChildClickListener. */
    public BaseViewHolder<T> c(int viewId) {
        a.findViewById(viewId).setOnClickListener(v -> {
            if (r != null && r.getOnItemChildClickListener() != null) {
                r.getOnItemChildClickListener().onItemChildClick(r, v, e());
            }
        });
        return this;
    }
}
