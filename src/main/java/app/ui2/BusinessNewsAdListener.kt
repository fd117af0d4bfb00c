package app.ui2

import android.widget.FrameLayout
import com.google.android.gms.internal.ads.b9_2
import com.dalrotra.smezone.view.activity.BusinessNewsDetailsActivity
import o4.c_2
import o4.k_2

/**
 * binding.b is cast to FrameLayout in each callback; any other view type throws
 * ClassCastException.
 */
class BusinessNewsAdListener(private val activity: BusinessNewsDetailsActivity) : c_2() {
    override fun c(error: k_2) {
        b9_2.b(activity.binding.b as FrameLayout)
    }

    override fun e() {
        b9_2.j(activity.binding.b as FrameLayout)
    }
}
