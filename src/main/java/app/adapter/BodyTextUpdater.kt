package app.adapter

import android.content.Context
import android.widget.TextView

/** Puts a native ad's body [text] on [textView] once the view's queue runs it (posted by NativeAdBinder). */
class BodyTextUpdater(private val context: Context, private val textView: TextView, private val text: String) : Runnable {
    override fun run() {
        textView.text = text
    }
}
