/*
 * Answers whether a package is installed by asking the package manager for its info.
 */
package com.ll.llgame.init

import android.content.pm.PackageManager
import com.xxlib.utils.AppContext

/**
 * Whether an app is installed on the device.
 */
class AppInstallChecker private constructor() {
    /**
     * getPackageInfo throws NameNotFoundException for an unknown package, which maps to false. Any
     * other exception passes through.
     */
    fun isInstalled(packageName: String): Boolean = try {
        AppContext.getContext().packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    companion object {
        private val instance = AppInstallChecker()

        fun getInstance(): AppInstallChecker = instance
    }
}
