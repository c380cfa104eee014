package com.ll.llgame.view.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/** A price; its leading "¥" can be set in a size of its own. */
public class PriceTextView extends TextView {
    private int symbolSize;

    public PriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The size of the "¥", in px. */
    public void setRMBSymbolSize(int size) {
        symbolSize = size;
        setText(getText().toString());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (symbolSize > 0 && text != null && text.length() > 0 && text.charAt(0) == '¥') {
            SpannableString price = new SpannableString(text);
            price.setSpan(new AbsoluteSizeSpan(symbolSize), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text = price;
        }
        super.setText(text, type);
    }
}
