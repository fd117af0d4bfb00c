/*
 * Forwards a click on one stock row to the adapter's onStockListener, passing that row's item.
 */
package app.adapter

import android.view.View
import com.dalrotra.smezone.responseBean.OnAllStocksModel

class StockClickListener(val adapter: StockListAdapter, val item: OnAllStocksModel) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.onStockListener.onStockSelected(item)
    }
}
