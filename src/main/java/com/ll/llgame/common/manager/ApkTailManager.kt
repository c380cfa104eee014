package com.ll.llgame.common.manager

import android.text.TextUtils
import com.ll.llgame.config.GameConfig

/**
 * The game named in the apk's tail: the game the app was installed for.
 */
class ApkTailManager private constructor() {
    fun hasApkTail(): Boolean = !TextUtils.isEmpty(GameConfig.apkTailPkgName)

    companion object {
        private val instance = ApkTailManager()

        fun getInstance(): ApkTailManager = instance
    }
}
