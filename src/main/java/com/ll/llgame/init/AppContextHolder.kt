package com.ll.llgame.init

import android.app.Activity
import android.content.Context
import com.xxlib.utils.AppContext
import java.lang.ref.WeakReference

/**
 * The activity the user sees now (the last one resumed), fed by LLApplication.
 */
class AppContextHolder private constructor() {
    private var current: WeakReference<Activity>? = null

    fun setCurrentActivity(activity: Activity) {
        current = WeakReference(activity)
    }

    fun getCurrentActivity(): Activity? = current?.get()?.takeUnless { it.isFinishing }

    /** The current activity, else the application context. */
    fun getContext(): Context = getCurrentActivity() ?: AppContext.getContext()

    companion object {
        private val instance = AppContextHolder()

        fun getInstance(): AppContextHolder = instance
    }
}
