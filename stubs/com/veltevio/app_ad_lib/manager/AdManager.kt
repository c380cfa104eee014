/*
 * Stand-in for the maker's ad SDK (com.veltevio.app_ad_lib), an outside service: it shows no ads.
 */
package com.veltevio.app_ad_lib.manager

class AdManager private constructor() {
    var initialized = false
        private set

    fun init() {
        initialized = true
    }

    companion object {
        private val instance = AdManager()

        fun getInstance(): AdManager = instance
    }
}
