/*
 * Handles a tap on a parent row by adding or removing that row's child rows directly in the
 * adapter's item list, then redrawing the whole list. The model's isExpanded flag picks the
 * direction. When it is set, rows after the parent are removed, one per child entry, and the flag
 * is cleared. When it is clear, one child-type row per child entry is inserted right after the
 * parent and the flag is set. Removal relies on that insert order, since it expects the children
 * to sit directly below their parent.
 */
package app.adapter

import android.util.Log
import android.view.View
import android.widget.ImageView
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.ChildDataModel
import com.dalrotra.smezone.responseBean.FiiDiiDataModel
import java.util.ArrayList

internal class FiiDiiExpandClickListener(
    fiiDiiDataAdapter: FiiDiiDataAdapter,
    parentViewHolder: FiiDiiDataAdapter.ParentViewHolder,
    fiiDiiDataModel: FiiDiiDataModel,
    i: Int
) : View.OnClickListener {
    private val adapter: FiiDiiDataAdapter
    private val holder: FiiDiiDataAdapter.ParentViewHolder
    private val item: FiiDiiDataModel
    /**
     * Parent row index in adapter.items, fixed at construction; every insert and removal is
     * counted from it.
     */
    private val position: Int
    override fun onClick(view: View) {
        Log.e(
            adapter.tag,
            "value expand : " + item.isExpanded
        )

        //toggle clicked cell state
        val isExpanded = item.isExpanded
        val expandIcon: ImageView = holder.binding.expandIcon

        //index is used to insert the item below the market row
        var index = position
        val itemList: MutableList<FiiDiiDataModel>? = adapter.items as MutableList<FiiDiiDataModel>

        if (isExpanded) {
            //change arrow icon
            expandIcon.setImageResource(R.drawable.ic_minus)
            if (itemList != null && itemList.size > 0) {
                //get datalist for current row
                val childList: List<ChildDataModel>? = itemList[index].childData

                // change cell state
                itemList[index].isExpanded = false
                if (itemList[index].type == 0) {
                    //remove the items of list
                    for (dateModel in childList.orEmpty()) {
                        // Always index + 1, since each removal shifts the next child up: a parent
                        // at 3 with two children at 4 and 5 removes index 4 twice.
                        itemList.removeAt(index + 1)
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        } else {
            //change arrow icon
            expandIcon.setImageResource(R.drawable.ic_plus)
            if (itemList != null && itemList.size != 0) {
                //get datalist for current row
                val childList: List<ChildDataModel>? = itemList[index].childData

                // change cell state
                itemList[index].isExpanded = true
                if (itemList[index].type == 0) {
                    if (childList != null && childList.size != 0) {
                        //add child items on market row position
                        for (ChildDataModel in childList) {
                            // Each child entry gets its own CHILD_TYPE row whose childData is a
                            // one-element list.
                            val childModel = FiiDiiDataModel()
                            childModel.type = adapter.CHILD_TYPE
                            val modelList: MutableList<ChildDataModel> = ArrayList()
                            modelList.add(ChildDataModel)
                            childModel.childData = modelList
                            // Raised before each insert so the children keep their order: a parent
                            // at 3 gets rows 4, 5 and so on.
                            index++
                            itemList.add(index, childModel)
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    init {
        adapter = fiiDiiDataAdapter
        holder = parentViewHolder
        item = fiiDiiDataModel
        position = i
    }
}
