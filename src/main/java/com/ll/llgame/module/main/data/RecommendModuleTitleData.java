/*
 * The header of a game module: its name, a subtitle, a button text and a click listener. It is not
 * a list row by itself; RecommendModuleData holds it as its title. Each setter returns this, and
 * any field never set stays null.
 */
package com.ll.llgame.module.main.data;

import android.view.View;

/**
 * The title of a game module.
 */
public class RecommendModuleTitleData {
    private String name;
    private String subtitle;
    private String buttonText;
    private View.OnClickListener clickListener;

    public RecommendModuleTitleData setName(String name) {
        this.name = name;
        return this;
    }

    public String getName() {
        return name;
    }

    public RecommendModuleTitleData setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public RecommendModuleTitleData setButtonText(String buttonText) {
        this.buttonText = buttonText;
        return this;
    }

    public String getButtonText() {
        return buttonText;
    }

    public RecommendModuleTitleData setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
