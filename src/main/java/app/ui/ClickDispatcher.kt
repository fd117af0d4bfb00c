/*
 * Click listener that forwards to DisclaimerDialog.onClick when kind is 0; any other kind only
 * casts target to OverviewFragment, which throws ClassCastException if it is not one.
 */
package app.ui

import android.view.View
import androidx.fragment.app.Fragment
import app.stocks.OverviewFragment

class ClickDispatcher : View.OnClickListener {
    
    val kind: Int
    val target: Fragment
    
    constructor(kind: Int, target: Fragment) {
        this.kind = kind
        this.target = target
    }
    
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val t = target as DisclaimerDialog
                t.onClick(v)
            }
            else -> {
                // The click is ignored for this target
                val t = target as OverviewFragment
            }
        }
    }
}
