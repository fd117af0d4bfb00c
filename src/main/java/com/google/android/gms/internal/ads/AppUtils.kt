package com.google.android.gms.internal.ads

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import android.widget.Toast

/**
 * The app's view, network and intent helper.
 */
object AppUtils {

    /** Hides the view and frees its space. */
    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    /** True when there is an active network and it is connected. */
    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            ?: return false
        @Suppress("DEPRECATION")
        return cm.activeNetworkInfo?.isConnected == true
    }

    /** Shows the value in the text view. */
    @JvmStatic
    fun setText(textView: TextView, value: String) {
        textView.text = value
    }

    @JvmStatic
    fun startActivity(context: Context, intent: Intent) {
        context.startActivity(intent)
    }

    @JvmStatic
    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }
}
