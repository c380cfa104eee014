/*
 * Describes a section title row: its text, its top and bottom padding, and up to two SubButtons,
 * each a label with its own click listener. Every field starts unset (null or 0) and is filled
 * through setters, so a title with no buttons leaves both subs null.
 */
package com.ll.llgame.module.game_detail.adapter.data;

import android.view.View;

import com.chad.library.a.a.c.BaseData;

/** A section title with up to two buttons on its right. */
public class TitleData extends BaseData {
    private String title;
    /**
     * Paddings are plain ints, stored with no unit conversion here.
     */
    private int paddingTop;
    private int paddingBottom;
    /**
     * firstSub and secondSub are independent of each other, and either may be null.
     */
    private SubButton firstSub;
    private SubButton secondSub;

    @Override
    public int getItemType() {
        return 6;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public SubButton getFirstSub() {
        return firstSub;
    }

    public void setFirstSub(SubButton firstSub) {
        this.firstSub = firstSub;
    }

    public SubButton getSecondSub() {
        return secondSub;
    }

    public void setSecondSub(SubButton secondSub) {
        this.secondSub = secondSub;
    }

    /**
     * Static, so a SubButton can be built without a TitleData; it only pairs a label with a
     * listener.
     */
    public static class SubButton {
        private String text;
        private View.OnClickListener onClickListener;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public View.OnClickListener getOnClickListener() {
            return onClickListener;
        }

        public void setOnClickListener(View.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }
    }
}
