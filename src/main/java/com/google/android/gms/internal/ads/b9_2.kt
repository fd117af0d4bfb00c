package com.google.android.gms.internal.ads

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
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

    /** True when the active network can reach the internet. */
    @JvmStatic
    fun c(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            ?: return false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = cm.activeNetwork ?: return false
            val capabilities = cm.getNetworkCapabilities(network) ?: return false
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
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
