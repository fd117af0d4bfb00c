package app.common

import android.view.View
import app.stocks.MoreFragment
import app.ui.DisclaimerDialog
import com.dalrotra.smezone.R

/**
 * Mode 1 expects a MoreFragment as target and opens the disclaimer dialog with the fragment as
 * its listener.
 */
class ClickHandler(
    private val mode: Int,
    private val target: Any,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            1 -> {
                val fragment = target as MoreFragment
                fragment.infoDialog = DisclaimerDialog(
                    fragment.getString(R.string.disclaimer),
                    fragment.getString(R.string.disclaimer_msg),
                    fragment.getString(R.string.ok),
                )
                fragment.infoDialog.listener = fragment
                fragment.infoDialog.show(fragment.childFragmentManager, "DisclaimerDialog")
            }
        }
    }
}
