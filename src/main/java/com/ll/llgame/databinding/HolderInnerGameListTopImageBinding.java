/*
 * Binds a layout whose root is a CommonImageView and keeps the view found under top_image beside
 * it.
 */
package com.ll.llgame.databinding;

import android.view.View;

import com.ll.llgame.R;
import com.veltevio.basic_lib.widget.CommonImageView;

public final class HolderInnerGameListTopImageBinding {
    private final CommonImageView rootView;
    public final CommonImageView topImage;

    private HolderInnerGameListTopImageBinding(CommonImageView rootView, CommonImageView topImage) {
        this.rootView = rootView;
        this.topImage = topImage;
    }

    public CommonImageView getRoot() {
        return rootView;
    }

    public static HolderInnerGameListTopImageBinding bind(View rootView) {
        // findViewById checks the root's own id first, so topImage is the root whenever the root
        // carries top_image. The cast fails for any other root type.
        return new HolderInnerGameListTopImageBinding((CommonImageView) rootView, rootView.findViewById(R.id.top_image));
    }
}
