/*
 * Passes a tap on a company row to the adapter's listener, with the model captured when the row
 * was bound.
 */
package app.adapter

import android.view.View
import com.dalrotra.smezone.responseBean.OnReleasedModel

class ReleasedClickListener constructor(
    private val adapter: ReleasedAdapter,
    private val model: OnReleasedModel
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.listener.onReleasedClick(model)
    }
}
