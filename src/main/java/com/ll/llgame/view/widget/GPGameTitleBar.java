/*
 * Builds the bar's children in code, left to right: a back image, a title that takes the spare
 * width, a text action hidden at first, then two right-hand images. The title starts from the XML
 * android:text attribute. No click listener is attached until a setter supplies one. The setters
 * swap images, texts and listeners on these fixed views. applyDefaultStyle switches to a white
 * background, a dark title and another back image.
 */
package com.ll.llgame.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;
import com.xxlib.utils.DimenUtils;

/**
 * A page's title bar: a back image, the title (android:text gives the first one) and a text action
 * and two images at the right, the text shown once it has one.
 */
public class GPGameTitleBar extends LinearLayout {
    private final ImageView leftImg;
    private final TextView midTitle;
    private final TextView rightText;
    private final ImageView rightOne;
    private final ImageView rightTwo;

    public GPGameTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12 dp converted to pixels, used as padding on all sides of the back image and on the
        // left and right of the text action.
        int padding = DimenUtils.dpToPx(context, 12);
        leftImg = new ImageView(context);
        leftImg.setImageResource(R.drawable.abc_ic_ab_back_material);
        leftImg.setPadding(padding, padding, padding, padding);
        midTitle = new TextView(context);
        midTitle.setTextSize(18);
        // Reads only android:text, which is index 0 of this one-attribute array; the array is
        // recycled right after and must not be read again.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.text});
        midTitle.setText(array.getText(0));
        array.recycle();
        rightText = new TextView(context);
        rightText.setPadding(padding, 0, padding, 0);
        // Stays hidden until setRightText is called.
        rightText.setVisibility(GONE);
        addView(leftImg);
        // Width 0 with weight 1 gives the title all the width the other children leave, which
        // pushes the right-hand views to the end of the bar.
        addView(midTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(rightText);
        rightOne = new ImageView(context);
        rightTwo = new ImageView(context);
        addView(rightOne);
        addView(rightTwo);
    }

    /** White bar, dark title, back arrow. */
    public void applyDefaultStyle() {
        setBackgroundColor(Color.WHITE);
        midTitle.setTextColor(getResources().getColor(R.color.common_black));
        leftImg.setImageResource(R.drawable.ic_title_back);
    }

    public void setTitle(String title) {
        midTitle.setText(title);
    }

    public void setLeftImage(int res, OnClickListener listener) {
        leftImg.setImageResource(res);
        leftImg.setOnClickListener(listener);
    }

    public void setRightImageOne(int res, OnClickListener listener) {
        rightOne.setImageResource(res);
        rightOne.setOnClickListener(listener);
    }

    public void setRightImageTwo(int res, OnClickListener listener) {
        rightTwo.setImageResource(res);
        rightTwo.setOnClickListener(listener);
    }

    public void setRightImageTwoVisibility(int visibility) {
        rightTwo.setVisibility(visibility);
    }

    public void setLeftImgOnClickListener(OnClickListener listener) {
        // Changes only the back image's listener and keeps its image.
        leftImg.setOnClickListener(listener);
    }

    public TextView getMidTitle() {
        return midTitle;
    }

    public void setRightText(String text) {
        rightText.setText(text);
        // Any call, even with empty text, makes the action visible; no method here hides it again.
        rightText.setVisibility(VISIBLE);
    }

    public void setRightTextOnClickListener(OnClickListener listener) {
        rightText.setOnClickListener(listener);
    }
}
