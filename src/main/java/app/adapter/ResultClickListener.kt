/*
 * Forwards a click on any view to handler.listener.onResultClick with the result given at
 * construction.
 */
package app.adapter

import android.view.View
import com.dalrotra.smezone.responseBean.OnResultsModel

class ResultClickListener( private val handler: ResultsAdapter, private val result: OnResultsModel) : View.OnClickListener {
    override fun onClick(v: View) {
        handler.listener.onResultClick(result)
    }
}
