/*
 * Shows a paged list of bulk deals in a RecyclerView, with an optional loading footer at the end.
 * Callers append rows through addItem and control the footer through isShowProgress: while the
 * flag is true, the last entry in items is bound as the progress row instead of a deal.
 * removeLoadingItem clears the flag and drops that last entry. So a caller appends a placeholder
 * entry, sets the flag, and calls removeLoadingItem before appending the next page. Each deal row
 * shows the client name, a colored Bought or Sold line with quantity and price, and a reformatted
 * date.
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
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import app.ui.CommonUtils
import app.ui.binding.BulkDealItemBinding
import app.ui.binding.LItemProgressBinding
import com.dalrotra.smezone.R
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.responseBean.OnBulkDealModel

import java.util.Locale

/**
 * The context is used at bind time to resolve color resources into ints for the HTML spans.
 */
class BulkDealAdapter(private val context: Context,private val onBulkListener:OnBulkListener) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Backs every row, including the placeholder entry that stands for the footer while
     * isShowProgress is true; adapter positions map one to one onto indices.
     */
    private var items = arrayListOf<OnBulkDealModel>()

    /**
     * View type ids: 0 for the progress footer and 1 for a deal row. getItemViewType returns one
     * of them and onCreateViewHolder switches on them.
     */
    private val viewTypeLoading = 0
    private val viewTypeItem = 1
    /**
     * Set by the caller. It only changes which view type the last position reports; it adds no row
     * by itself.
     */
    var isShowProgress: Boolean = false

    /**
     * Appends at the end and notifies only that index, so existing rows are not rebound. An
     * appended placeholder becomes the footer only once isShowProgress is true.
     */
    fun addItem(item: OnBulkDealModel) {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    /**
     * The flag is reset before removal so a rebind treats the last row as a deal. It removes the
     * last entry only while the flag is set, that is while that entry is the placeholder.
     */
    fun removeLoadingItem() {
        // The flag must only be set after at least one entry exists, because with zero entries
        // lastIndex is -1 and the lookup below throws.
        if (!isShowProgress) return
        isShowProgress = false
        val lastIndex = items.size - 1
        if (items[lastIndex] != null) {
            items.removeAt(lastIndex)
            notifyItemRemoved(lastIndex)
        }
    }

    override fun getItemCount(): Int {
        // Counts every entry, the placeholder included, so the footer occupies a real position.
        return items?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // Only the final position can be the footer. Example: with 10 entries and the flag set,
        // position 9 reports 0 and positions 0 to 8 report 1; with the flag cleared, all ten
        // report 1.
        return if (position == items.size - 1 && isShowProgress) {
            viewTypeLoading
        } else {
            viewTypeItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder: ViewHolder

        when (viewType) {
            viewTypeLoading -> {
                val binding =
                    LItemProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                viewHolder = BulkProgressViewHolder(binding)
            }

            viewTypeItem -> {
                val binding =
                    BulkDealItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                viewHolder = BulkDealViewHolder(binding)
            }

            else -> {
                val binding =
                    BulkDealItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                viewHolder = BulkDealViewHolder(binding)
            }
        }

        return viewHolder

    }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The type is recomputed from the current flag, so the casts below rely on the flag being
        // unchanged since the holder for this position was created.
        when (getItemViewType(position)) {
            viewTypeLoading -> {
                val progressViewHolder = holder as BulkProgressViewHolder
                // The footer's progress view is made visible on every bind.
                progressViewHolder.binding.dialog.visibility = View.VISIBLE
            }

            viewTypeItem -> {
                val dealViewHolder = holder as BulkDealViewHolder

                val stockDetails = items!![position]
                    val securityName = stockDetails.clientName
                    // A null or empty client name hides the text view rather than showing a blank
                    // line.
                    if (securityName != null && securityName.isNotEmpty()) {
                        AppUtils.show(dealViewHolder.binding.securityNameText)
                        dealViewHolder.binding.securityNameText.text = stockDetails.clientName
                    } else {
                        AppUtils.hide(dealViewHolder.binding.securityNameText)

                    }
                // Built from the raw values: quantity 500 and price 12.5 give "500 @ Rs. 12.5". It
                // is never empty because the separator text is always present.
                val quantity = stockDetails.quantity.toString() + " @ Rs. " + stockDetails.price
                stockDetails.run {
                        if (buySellName != null && buySellName!!.isNotEmpty()) {
                            AppUtils.show(dealViewHolder.binding.soldBoughtValueText)
                            // The side is matched by substring after lowercasing, so values like
                            // "BUY" or "Buy Order" take this branch. Buy is tested before sell.
                            if (buySellName!!.lowercase(Locale.getDefault()).contains("buy")) {
                                val value = "Bought"
                                if (value.isNotEmpty() && quantity!!.isNotEmpty()) {
                                    // Two font spans: the verb in green followed by a space, then
                                    // the quantity text in brand black.
                                    val stringText = "<font color=" + ContextCompat.getColor(
                                        context,
                                        R.color.green
                                    ) + ">" +
                                            value + " " +
                                            "</font>" +
                                            "<font color=" + ContextCompat.getColor(
                                        context,
                                        R.color.BrandBlack
                                    ) + ">" +
                                            quantity + "</font>"
                                    dealViewHolder.binding.soldBoughtValueText.text = Html.fromHtml(stringText,HtmlCompat.FROM_HTML_MODE_LEGACY)
                                }
                            } else if (buySellName!!.lowercase(Locale.getDefault()).contains("sell")) {
                                val value = "Sold"
                                if (value.isNotEmpty() && quantity!!.isNotEmpty()) {
                                    val stringText = "<font color=" + ContextCompat.getColor(
                                        context,
                                        R.color.red
                                    ) + ">" +
                                            value + " " +
                                            "</font>" +
                                            "<font color=" + ContextCompat.getColor(
                                        context,
                                        R.color.BrandBlack
                                    ) + ">" +
                                            quantity + "</font>"
                                    dealViewHolder.binding.soldBoughtValueText.text = Html.fromHtml(stringText,HtmlCompat.FROM_HTML_MODE_LEGACY)
                                }
                            }
                        } else {
                            // A missing side hides the whole line.
                            AppUtils.hide(dealViewHolder.binding.soldBoughtValueText)
                        }
                    }
                val stockDate = stockDetails.date
                    if (stockDate != null && stockDate.isNotEmpty()) {
                        // Whitespace is trimmed so the text lines up with the input pattern.
                        // CommonUtils.convertDateFormat then turns it into a weekday-first long
                        // date.
                        val trimmedDate = stockDate.trim()
                        val finalDate = CommonUtils.convertDateFormat(
                            trimmedDate.toString(),
                            "yy-MM-dd'T'HH:mm:ss",
                            "EEEE, dd MMM yyyy"
                        )
                        val htmlString = "<font color=" + ContextCompat.getColor(
                            context,
                            R.color.BrandBlack
                        ) + ">" +
                                finalDate + "</font>"
                        dealViewHolder.binding.dateText.text = Html.fromHtml(htmlString,Html.FROM_HTML_MODE_LEGACY)
                    } else dealViewHolder.binding.dateText.text = ""
            }
        }
    }


    /**
     * Holds the footer binding so onBindViewHolder can reach its progress view.
     */
    class BulkProgressViewHolder(val binding: LItemProgressBinding) : ViewHolder(binding.root) {
    }

    /**
     * Holds the deal row binding so onBindViewHolder can set its text views directly.
     */
    class BulkDealViewHolder(val binding: BulkDealItemBinding) : ViewHolder(binding.root) {
    }

    /**
     * Declares no members; the adapter only stores the instance passed to it.
     */
    interface OnBulkListener

}
