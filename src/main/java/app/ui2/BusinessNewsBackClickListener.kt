package app.ui2

import android.view.View
import com.dalrotra.smezone.view.activity.BusinessNewsDetailsActivity

/** The header back button of BusinessNewsDetailsActivity (listeners.RatioSpinnerListener mode 1). */
class BusinessNewsBackClickListener(private val activity: BusinessNewsDetailsActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.onBackPressed()
    }
}
