package com.ll.llgame.module.heavy_recommend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.common.data.GameInfo;
import com.ll.llgame.view.activity.BaseActivity;

/**
 * The heavy recommend page of one game.
 */
public class HeavyRecommendActivity extends BaseActivity {
    public static void start(Context context, GameInfo.SoftInfo softInfo) {
        Intent intent = new Intent(context, HeavyRecommendActivity.class);
        intent.putExtra("INTENT_KEY_SOFT_DATA", softInfo.toByteArray());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
