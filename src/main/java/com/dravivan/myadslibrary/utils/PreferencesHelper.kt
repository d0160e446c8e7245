/*
 * Reads and writes keyed values in one app-private preferences file. Missing keys read as false or
 * 0. saveInt commits through apply, which writes to disk asynchronously.
 */
package com.dravivan.myadslibrary.utils

import android.content.Context

/**
 * The ads library's own settings, kept in the app's SharedPreferences.
 */
class PreferencesHelper(context: Context) {

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    fun getInt(key: String): Int = prefs.getInt(key, 0)

    fun saveInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    companion object {
        private const val PREFS_NAME = "my_ads_library"
        const val PAGE_CLICKED_COUNT = "page_clicked_count"
    }
}
