/*
 * Opens a private SharedPreferences file named after the package plus "_preferences". setPro
 * writes both keys in one asynchronous apply, so they always change together.
 */
package app.alarm

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's default preferences file, where the pro purchase is kept. The pro button is the
 * remove-ads button, so both keys read the same purchase back.
 */
class AlarmStorage(context: Context) {
    val preferences: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    val proKey = "isPro"
    val removeAdsKey = "isRemoveAds"

    fun setPro(pro: Boolean) {
        preferences.edit().putBoolean(proKey, pro).putBoolean(removeAdsKey, pro).apply()
    }
}
