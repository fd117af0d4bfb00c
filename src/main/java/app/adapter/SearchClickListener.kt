/*
 * Forwards a tap on a search result to the adapter's listener, along with the model captured when
 * the listener was made.
 */
package app.adapter

import android.view.View
import com.dalrotra.smezone.responseBean.OnSearchDataModel

class SearchClickListener(val adapter: SearchResultAdapter, val model: OnSearchDataModel) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.listener.onSearchDataSelected(model)
    }
}
