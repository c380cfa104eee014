/*
 * Opens one game's heavy recommend page. It passes the game's SoftInfo through the intent as
 * serialized protobuf bytes, then on creation parses them back and sends a recommend request for
 * the game's id. All three request callbacks are empty, so the request's outcome changes nothing
 * on screen.
 */
package com.ll.llgame.module.heavy_recommend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.common.data.GameInfo;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ll.llgame.module.heavy_recommend.base.RecommendBase;
import com.ll.llgame.view.activity.BaseActivity;
import com.proto.model.net.RequestCallback;
import com.proto.model.net.RequestCallbackWrapper;
import com.proto.model.net.RequestResult;

/**
 * The heavy recommend page of one game: it asks the server for the game's heavy recommend; no
 * field of the answer (Response1501) is read anywhere, so it shows nothing of it.
 */
public class HeavyRecommendActivity extends BaseActivity {
    public static void start(Context context, GameInfo.SoftInfo softInfo) {
        Intent intent = new Intent(context, HeavyRecommendActivity.class);
        // The key must match the one read in onCreate; the SoftInfo is carried as its byte form,
        // which the intent can hold.
        intent.putExtra("INTENT_KEY_SOFT_DATA", softInfo.toByteArray());
        // A context that is not an Activity has no task for the new screen to join, so
        // FLAG_ACTIVITY_NEW_TASK is required there.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Bytes that are not a valid SoftInfo throw InvalidProtocolBufferException, and the
            // catch below closes the page at once.
            GameInfo.SoftInfo softInfo = GameInfo.SoftInfo.parseFrom(getIntent().getByteArrayExtra("INTENT_KEY_SOFT_DATA"));
            // The wrapper gets this activity as well as the callback.
            RecommendBase.sendRecommendRequest(softInfo.getId(), new RequestCallbackWrapper(new RequestCallback() {
                @Override
                public void onSuccess(RequestResult result) {
                }

                @Override
                public void onFailure(RequestResult result) {
                }

                @Override
                public void onProgress(int current, int total) {
                }
            }, this));
        } catch (InvalidProtocolBufferException e) {
            finish();
        }
    }
}
