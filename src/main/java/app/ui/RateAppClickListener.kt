/*
 * Click listener that closes the rating dialog and opens this app's store page with an ACTION_VIEW
 * intent built from the activity's package name.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import com.dalrotra.smezone.view.activity.MainActivity

class RateAppClickListener constructor(private val dialog: Dialog, context: MainActivity) : View.OnClickListener {
    private var context: Activity? = null

    override fun onClick(v: View?) {
        dialog.dismiss()
        // Any exception from the launch, such as no app able to handle the link, is printed and
        // swallowed.
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=" + context!!.packageName)
            context!!.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    init {
        this.context = context
    }
}
