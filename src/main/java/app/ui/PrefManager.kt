/*
 * Reads and writes values in one private SharedPreferences file through a single shared instance.
 * Every accessor reopens the file by name, and missing ints read as 0 and missing strings as an
 * empty string.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences

class PrefManager constructor(val context: Context) {
    companion object Prefs {
        private var instance: PrefManager?=null

        /**
         * Only the context from the first call is kept; later calls return that instance whatever
         * context they pass.
         */
        @Synchronized
        fun getInstance(context: Context): PrefManager {
            instance?.let {
                return it
            }
            instance = PrefManager(context)
            return instance!!
        }
    }
    fun getInt(key: String): Int {
        val prefs = context?.getSharedPreferences("StockTipsSharedPref", Activity.MODE_PRIVATE)
        return prefs!!.getInt(key, 0)
    }

    fun putString(key: String, value:String) {
        val prefs = context?.getSharedPreferences("StockTipsSharedPref", Activity.MODE_PRIVATE)
        val editor = prefs!!.edit()
        editor.putString(key, value)
        editor.apply()
    }
    fun getString(key: String): String {
        val prefs = context?.getSharedPreferences("StockTipsSharedPref", Activity.MODE_PRIVATE)
        return prefs!!.getString(key, "").toString()
    }

    /**
     * The argument is the value stored under the fixed key deviceAdd.
     */
    fun setDeviceAdded(key: Boolean) {
        val prefs = context?.getSharedPreferences("StockTipsSharedPref", Activity.MODE_PRIVATE)
        val editor = prefs!!.edit()
        editor.putBoolean("deviceAdd", key)
        editor.apply()
    }

    /**
     * Takes the value before the key, the reverse of putString.
     */
    fun putInt(value: Int, key: String) {
        val prefs = context?.getSharedPreferences("StockTipsSharedPref", Activity.MODE_PRIVATE)
        val editor = prefs!!.edit()
        editor.putInt(key, value)
        editor.commit()
        editor.apply()
    }

    /**
     * Reads a key that putInt can write, giving 0 until something is stored.
     */
    val interstitialAdCount: Int get() {
        val prefs = context?.getSharedPreferences("StockTipsSharedPref", Activity.MODE_PRIVATE)
        return prefs!!.getInt("interstitialAdCount", 0)
    }

    /** Stored under the key that SplashActivity and AppOpenManager read back. */
    fun setAppOpenAdViewCount(count: Int) {
        putInt(count, "appOpenAdViewCount")
    }
}
