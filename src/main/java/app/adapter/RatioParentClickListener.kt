/*
 * Expands or collapses one ratio parent row by rewriting the adapter's items list in place. On
 * expand, each child model is wrapped in a new type 1 FundaRatioParentModel holding a one-element
 * childData list and inserted right after the parent. On collapse, the same count of rows is
 * removed after the parent. The icon and isExpanded change immediately, and notifyDataSetChanged
 * runs after the list edit.
 */
package app.adapter

import android.util.Log
import android.view.View
import com.dalrotra.smezone.R
import com.dalrotra.smezone.dataModel.FundaRatioChildModel
import com.dalrotra.smezone.dataModel.FundaRatioParentModel

class RatioParentClickListener(
    private val adapter: RatioAdapter,
    private val holder: RatioAdapter.RatioParentViewHolder,
    private val parentModel: FundaRatioParentModel,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        Log.e(adapter.tag, "value expand : ${parentModel.isExpanded}")

        if (parentModel.isExpanded) {
            // Collapse
            holder.binding.ivPlusMinus.setImageResource(R.drawable.ic_plus)

            val childList = adapter.items[position].childData
            adapter.items[position].isExpanded = false
            if(adapter.items[position].type == 0){
                // childData must be non-null. Each removal at position + 1 pulls the next row up,
                // so a parent at 0 with two children drops rows 1 and 2.
                for (model in childList!!) {
                    adapter.items.removeAt(position + 1)
                }
                adapter.notifyDataSetChanged()
            }
        } else {
            // Expand
            holder.binding.ivPlusMinus.setImageResource(R.drawable.ic_minus)

            val itemModel = adapter.items[position]
            val childList = itemModel.childData
            itemModel.isExpanded = true
            if(itemModel.type == 0) {
                // Children are inserted one after another right below the parent
                var index = position
                for (model in childList!!) {
                    val newModel = FundaRatioParentModel()
                    newModel.type = adapter.childViewType
                    val list = ArrayList<FundaRatioChildModel>()
                    list.add(model)
                    newModel.childData = list
                    // Pre-incrementing index puts the first child at position + 1 and keeps the
                    // children in childData order.
                    index++
                    adapter.items.add(index, newModel)
                }
                adapter.notifyDataSetChanged()
            }
        }
    }
}
