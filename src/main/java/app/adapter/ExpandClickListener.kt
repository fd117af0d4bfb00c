/*
 * Opens or closes a parent row of ShareHolderAdapter by editing the adapter's items list in place.
 * Expanding inserts one child entry per shareholder directly after the parent; each child wraps
 * one shareholder and is typed childViewType. Collapsing removes as many entries after the parent
 * as the parent's shareholder list holds. Both branches change the arrow icon and call
 * notifyDataSetChanged. The position is fixed when the listener is built, so it must still be the
 * parent's index at click time.
 */
package app.adapter

import android.util.Log
import android.view.View
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnShareHolderDataModel
import com.dalrotra.smezone.responseBean.OnShareHolderDataModel.OnShareHolderModel

class ExpandClickListener (private val adapter: ShareHolderAdapter, private val listener: ShareHolderAdapter.ParentViewHolder,
                           private val dataModel: OnShareHolderDataModel, private val position: Int): View.OnClickListener {

    override fun onClick(v: View?) {
        val itemList = adapter.items
        Log.e(adapter.TAG, "value expand : ${dataModel.isExpanded}")
        if (dataModel.isExpanded) {
            listener.binding.arrow.setImageResource(R.drawable.ic_down_arrow)
            val temp = itemList[position].shareHolderList
            itemList[position].isExpanded = false
            if(itemList[position].type == 0) {
                // drop the child rows that follow this parent row
                for (shareHolderModel in temp) {
                    // Each pass removes index position+1, and the next child shifts into that
                    // slot, so 3 shareholders give 3 removals.
                    itemList.removeAt(position + 1)
                }
                adapter.notifyDataSetChanged()
            }
        } else {
            listener.binding.arrow.setImageResource(R.drawable.ic_up_arrow)
            itemList[position].isExpanded = true
            var i =  position
            if(itemList[position].type == 0) {
                // insert one child row per shareholder right after the parent row
                val iterator = itemList[position].shareHolderList.iterator()
                while (iterator.hasNext()){
                    // i is incremented before the insert, so the first child lands at position+1
                    // and the following children come after it in list order.
                    ++ i
                    val shareHolderModel = iterator.next()
                    val data = OnShareHolderDataModel()
                    data.type = adapter.childViewType
                    val holderList = ArrayList<OnShareHolderModel>()
                    holderList.add(shareHolderModel)
                    data.shareHolderList = holderList
                    itemList.add(i, data)
                }
                adapter.notifyDataSetChanged()
            }
        }
    }
}
