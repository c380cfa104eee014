/*
 * Stand-in for the list-adapter library (com.chad.library): the base of a row holder. a(item)
 * binds a row; t_4 is the bound item, s_4 and mContext the context, r the adapter, a the row view.
 */
package com.chad.library.a.a;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class d_2<T> extends RecyclerView.ViewHolder {
    public T t_4;
    public Context s_4;
    public Context mContext;
    public c_2<?, ?> r;
    public final View a;

    public d_2(View itemView) {
        super(itemView);
        a = itemView;
        s_4 = itemView.getContext();
        mContext = s_4;
    }

    public void a(T data) {
        t_4 = data;
    }

    @SuppressWarnings("unchecked")
    public void a(com.chad.library.a.a.c.c_2 data) {
        t_4 = (T) data;
    }

    /** The row's position in the adapter. */
    public int e() {
        return getAdapterPosition();
    }

    public String e(int stringRes) {
        return s_4.getString(stringRes);
    }

    public int f(int colorRes) {
        return ContextCompat.getColor(s_4, colorRes);
    }

    /** Hands clicks on the child view to the adapter's OnItemChildClickListener. */
    public d_2<T> c(int viewId) {
        a.findViewById(viewId).setOnClickListener(v -> {
            if (r != null && r.getOnItemChildClickListener() != null) {
                r.getOnItemChildClickListener().onItemChildClick(r, v, e());
            }
        });
        return this;
    }
}
