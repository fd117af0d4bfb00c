/*
 * Renders a flat list of shareholder rows in which each entry's type field picks its layout: 0 for
 * a category header and 1 for a single shareholder line. Headers show an up or down arrow based on
 * isExpanded. Header clicks go to an ExpandClickListener, which receives this adapter, the holder,
 * the item and the bound position. The list comes from the caller and is read directly by
 * position, so changes to it need matching notify calls.
 */
package app.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import app.ui.CommonUtils
import app.ui.binding.TripleTextBinding
import v1.ItemShareHolderParentBinding
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnShareHolderDataModel

/**
 * The list is shared with the caller, and later changes to it show on the next bind.
 */
class ShareHolderAdapter(private val context: Context,val items: MutableList<OnShareHolderDataModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val TAG = ShareHolderAdapter::class.java.simpleName
    val childViewType = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each layout is inflated and then wrapped with bind(). Any type other than 0 or 1 throws.
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_share_holder_parent, parent, false)
                ParentViewHolder(ItemShareHolderParentBinding.bind(view))
            }
            childViewType -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_share_holder_child, parent, false)
                ChildViewHolder(TripleTextBinding.bind(view))
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        // Type 0 binds as a header. Every other type binds as a child, in line with the only other
        // type onCreateViewHolder accepts.
        if (item.type == 0) {
            // Parent item
            val parentHolder = holder as ParentViewHolder
            parentHolder.binding.titleText.text = item.categoryName

            val iconPlusMinus = parentHolder.binding.plusMinusIcon
            iconPlusMinus.setImageResource(
                if (item.isExpanded) R.drawable.ic_up_arrow else R.drawable.ic_down_arrow
            )
            // INVISIBLE rather than GONE keeps the icon's space, so headers stay aligned whether
            // or not a category has entries.
            if (item.shareHolderList != null && item.shareHolderList.size != 0){
                parentHolder.binding.plusMinusIcon.visibility = View.VISIBLE
            }else{
                parentHolder.binding.plusMinusIcon.visibility = View.INVISIBLE
            }

            // Click to toggle
            parentHolder.binding.ratioParent.setOnClickListener(ExpandClickListener(this, parentHolder, item, position))
        } else {
            // Child item
            val childHolder = holder as ChildViewHolder
            // A child entry must carry a non-null, non-empty shareHolderList; only its first
            // element is shown.
            val data = item.shareHolderList!!.first()
            childHolder.binding.secondText.text = data.name

            val type = context.getString(R.string.held)
            // With no share count, firstText is cleared.
            val shares = if (data.numberOfShares != null && data.numberOfShares!!.isNotEmpty()) data.numberOfShares.toString() else ""
            if (shares.isNotEmpty()){
                // Example: shares "1500" gives the held label in green, then " 1500 Shares " in
                // brand black.
                val thirdTextHtml =  "<font color=" + ContextCompat.getColor(context,R.color.green) + ">"+type+"</font>"+
                        "<font color=" + ContextCompat.getColor(context,R.color.BrandBlack) + "> "+shares+ " Shares </font>"
                childHolder.binding.firstText.text = Html.fromHtml(thirdTextHtml,HtmlCompat.FROM_HTML_MODE_LEGACY)
            } else childHolder.binding.firstText.text = ""

            // A present percentage must parse as a double before rounding; a missing or empty one
            // becomes 0.0.
            val percent = if(data.percentage != null && data.percentage!!.isNotEmpty()){
                CommonUtils.roundUp(data.percentage!!.toDouble())
            }else{ 0.0}

            // With no percentage this renders "0.0%".
            val percentTextHtml =  "<font color=" + ContextCompat.getColor(context,R.color.BrandBlack) + ">"+percent+"%</font>"
            childHolder.binding.thirdText.text = Html.fromHtml(percentTextHtml,HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The entry's type is used directly as the view type, so it must be 0 or 1.
        return items[position].type
    }

    class ParentViewHolder(val binding: ItemShareHolderParentBinding) : RecyclerView.ViewHolder(binding.root)

    class ChildViewHolder(val binding: TripleTextBinding) : RecyclerView.ViewHolder(binding.root)
}
