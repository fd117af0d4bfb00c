/*
 * Forwards a tap on a news card to the adapter's listener, along with the model captured at bind
 * time.
 */
package app.adapter

import android.view.View
import com.dalrotra.smezone.responseBean.OnNewsModel

class NewsClickListener(val adapter: NewsAdapter, val model: OnNewsModel) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.listener.onNewsClick(model)
    }
}
