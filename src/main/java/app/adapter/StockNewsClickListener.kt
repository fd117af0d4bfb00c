/*
 * Passes the news model given at construction to the adapter listener's onNewsClick when the view
 * is clicked.
 */
package app.adapter

import android.view.View
import com.dalrotra.smezone.responseBean.OnStockNewsModel

class StockNewsClickListener(private val adapter: StockNewsAdapter, private val newsModel: OnStockNewsModel) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.listener.onNewsClick(newsModel)
    }
}
