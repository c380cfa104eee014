/*
 * Application entry point. On process creation it runs InitManager's application setup and
 * registers activity callbacks. The resumed-activity callback records the current activity in
 * AppContextHolder. The first created activity in the main process decides, once, whether
 * InitManager.initMainProcess runs. Receivers are unregistered in onTerminate.
 */
package com.ll.llgame.config;

import android.app.Activity;
import android.os.Bundle;

import androidx.multidex.MultiDexApplication;

import com.ll.llgame.init.AppContextHolder;
import com.ll.llgame.init.InitManager;
import com.ll.llgame.view.activity.ConnectActivity;
import com.ll.llgame.view.activity.SplashActivity;
import com.xxlib.utils.ProcessUtils;

public class LLApplication extends MultiDexApplication {

    /**
     * Set by the first non-null created activity in the main process, even when that activity is
     * the splash or connect screen. Because of this, no later activity triggers main-process init.
     */
    private boolean initialized;

    @Override
    public void onCreate() {
        super.onCreate();
        InitManager.initApplication(this);
        registerActivityLifecycleCallbacks(new LifecycleCallbacks());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        InitManager.unregisterReceivers(this);
    }

    private void initOnFirstActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        // The process-name check stops secondary processes, whose name differs from the package
        // name, from setting the flag or running main-process init.
        if (!initialized && ProcessUtils.getProcessName().equals(getPackageName())) {
            initialized = true;
            if (activity instanceof SplashActivity || activity instanceof ConnectActivity) {
                // 开屏页和连接页不做主进程初始化
                return;
            }

            InitManager.initMainProcess();
        }
    }

    private class LifecycleCallbacks implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            initOnFirstActivity(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            AppContextHolder.Companion.getInstance().setCurrentActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }
}
