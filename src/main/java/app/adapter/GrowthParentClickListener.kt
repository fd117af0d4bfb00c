/*
 * Toggles one growth parent between collapsed and expanded by editing the adapter's items list
 * around the parent's position. Expanding adds one type 1 row per child right after the parent,
 * and collapsing removes the same number of rows from just after it. In both cases the icon and
 * isExpanded change first, and notifyDataSetChanged is called last so the list redraws from the
 * edited items.
 */
package app.adapter

import android.util.Log
import android.view.View
import com.dalrotra.smezone.R
import com.dalrotra.smezone.dataModel.FundaGrowthParentModel
import com.dalrotra.smezone.dataModel.FundaRatioChildModel

class GrowthParentClickListener(
    private val adapter: GrowthAdapter,
    private val holder: GrowthAdapter.GrowthParentViewHolder,
    private val parentModel: FundaGrowthParentModel,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Logs the state before it is toggled.
        Log.e(adapter.tag, "value expand : ${parentModel.isExpanded}")

        if (parentModel.isExpanded) {
            // Collapse
            holder.binding.ivPlusMinus.setImageResource(R.drawable.ic_plus)
            val childList = adapter.items[position].childData
            adapter.items[position].isExpanded = false
            if(adapter.items[position].type == 0){
                // Each removeAt(position + 1) shifts the next row up, so for a parent at 2 with
                // three children, rows 3, 4 and 5 go. This relies on the children still sitting
                // directly below the parent, and childData must not be null.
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
                    val newModel = FundaGrowthParentModel()
                    newModel.type = adapter.childViewType
                    val list = ArrayList<FundaRatioChildModel>()
                    list.add(model)
                    newModel.childData = list
                    // index is raised before each add, so with the parent at 2 the children land
                    // at 3, 4 and 5 in childData order.
                    index++
                    adapter.items.add(index, newModel)
                }
                adapter.notifyDataSetChanged()
            }
        }
    }
}
