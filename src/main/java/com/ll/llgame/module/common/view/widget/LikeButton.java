/*
 * Keeps one LikeData and a liked flag: setLikeData resets the flag and shows the count, and the
 * click listener set up in the constructor does the liking. The request's callback does nothing
 * with the answer, so the shown count is not changed by it.
 */
package com.ll.llgame.module.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ll.llgame.api.CommentApi;
import com.ll.llgame.module.common.model.LikeData;
import com.proto.model.net.RequestCallback;
import com.proto.model.net.RequestResult;

/**
 * Shows a like count; the first tap likes (the count goes up by one), sends the like (its kind and
 * target) to the server and is told to the listener.
 */
public class LikeButton extends TextView {
    public interface OnLikeClickListener {
        void onLikeClick();
    }

    private LikeData likeData;
    private boolean liked;
    private OnLikeClickListener listener;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            // Before setLikeData a tap does nothing; after one like, taps do nothing until
            // setLikeData is called again.
            if (liked || likeData == null) {
                return;
            }
            liked = true;
            // The count rises in the LikeData itself, e.g. 5 becomes 6, so any other holder of the
            // same object sees 6 too.
            likeData.setLikeCount(likeData.getLikeCount() + 1);
            setText(String.valueOf(likeData.getLikeCount()));
            // sendLike's return value is not checked.
            CommentApi.sendLike(likeData.getType(), likeData.getTargetId(), new RequestCallback() {
                @Override
                public void onSuccess(RequestResult result) {
                }

                @Override
                public void onFailure(RequestResult result) {
                }

                @Override
                public void onProgress(int current, int total) {
                }
            });
            // The listener is told after the request is started, whatever its answer.
            if (listener != null) {
                listener.onLikeClick();
            }
        });
    }

    public void setLikeData(LikeData likeData) {
        this.likeData = likeData;
        // New data clears the liked flag, so a reused view can be liked again.
        liked = false;
        setText(String.valueOf(likeData.getLikeCount()));
    }

    public void setOnLikeClickListener(OnLikeClickListener listener) {
        this.listener = listener;
    }
}
