package com.google.android.gms.internal.ads

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import android.widget.Toast

/**
 * The app's view, network and intent helper (its name is the shrunk one the callers use).
 */
object b9_2 {

    /** Hides the view and frees its space. */
    @JvmStatic
    fun b(view: View) {
        view.visibility = View.GONE
    }

    /** True when there is an active network and it is connected. */
    @JvmStatic
    fun c(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            ?: return false
        @Suppress("DEPRECATION")
        return cm.activeNetworkInfo?.isConnected == true
    }

    /** Shows the value in the text view. */
    @JvmStatic
    fun d(textView: TextView, value: String) {
        textView.text = value
    }

    @JvmStatic
    fun h(context: Context, intent: Intent) {
        context.startActivity(intent)
    }

    @JvmStatic
    fun i(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    @JvmStatic
    fun j(view: View) {
        view.visibility = View.VISIBLE
    }
}
