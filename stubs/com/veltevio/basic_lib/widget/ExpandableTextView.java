/*
 * Stand-in for the maker's widget library (com.veltevio.basic_lib): a text that shows a few lines
 * while collapsed; a tap opens it, records the open state and tells the listener.
 */
package com.veltevio.basic_lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.widget.TextView;

public class ExpandableTextView extends TextView {
    public interface OnExpandListener {
        void onExpand();
    }

    private static final int COLLAPSED_LINES = 4;
    private OnExpandListener listener;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnExpandListener(OnExpandListener listener) {
        this.listener = listener;
    }

    /** states.get(position) true: collapsed. */
    public void setText(CharSequence text, SparseBooleanArray states, int position) {
        setText(text);
        boolean collapsed = states.get(position, true);
        setMaxLines(collapsed ? COLLAPSED_LINES : Integer.MAX_VALUE);
        setOnClickListener(collapsed ? v -> {
            states.put(position, false);
            setMaxLines(Integer.MAX_VALUE);
            setOnClickListener(null);
            if (listener != null) {
                listener.onExpand();
            }
        } : null);
    }
}
