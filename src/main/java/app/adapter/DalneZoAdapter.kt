/*
 * Lists block deals in a RecyclerView, where the last position can act as a progress footer. Rows
 * are appended one at a time by addItem. The isShowProgress flag decides whether the final entry
 * is drawn as a spinner or as a deal. To show the footer, a caller appends a placeholder entry and
 * sets the flag. To remove it, the caller calls removeLoadingItem, which clears the flag and
 * deletes that entry. Deal rows show the client name, a Bought or Sold line colored by side with
 * quantity and price, and a long-form date.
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
import app.ui.binding.DalneZoItemBinding
import app.ui.binding.LItemProgressBinding
import com.dalrotra.smezone.R
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.responseBean.OnDalneZoModel

import java.util.ArrayList
import java.util.Locale

/**
 * The context resolves color resources when deal rows are bound.
 */
class DalneZoAdapter(private val context: Context,private val onBlockListener:OnBlockListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds all rows, including the placeholder used as the footer while the flag is set; index
     * equals adapter position.
     */
    private var items = ArrayList<OnDalneZoModel>()
    /**
     * Footer type id; getItemViewType hands it out only for the last position.
     */
    private val viewTypeLoading = 0
    /**
     * Deal row type id. Unlike the footer id, it is readable from outside the adapter.
     */
    val viewTypeItem = 1
    /**
     * Caller-controlled. Setting it adds no row; it only reinterprets the last existing one as the
     * footer.
     */
    var isShowProgress: Boolean = false

    /**
     * Notifies a single insertion at the new last index, so earlier rows are not rebound.
     */
    fun addItem(item: OnDalneZoModel) {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    /**
     * Does nothing unless the footer is shown. Clears the footer flag first, so the last row binds
     * as a deal again if it stays. Then it drops the last entry, the placeholder.
     */
    fun removeLoadingItem() {
        // The flag may only be true while items is non-empty; otherwise lastIndex would be -1 and
        // the lookup below would throw.
        if (!isShowProgress) return
        isShowProgress = false
        val lastIndex = items.size - 1
        if (items[lastIndex] != null) {
            items.removeAt(lastIndex)
            notifyItemRemoved(lastIndex)
        }
    }

    override fun getItemCount(): Int {
        // The footer's placeholder entry is counted like any other row.
        return if (items != null) items.size else 0
    }

    override fun getItemViewType(position: Int): Int {
        // Example: with 4 entries and the flag set, position 3 is the footer and positions 0 to 2
        // are deals. Clearing the flag turns position 3 back into a deal.
        return if (position == items.size - 1 && isShowProgress) {
            viewTypeLoading
        } else {
            viewTypeItem
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int, ): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder

        // The view type chooses the layout, and any unknown id inflates a deal row.
        when (viewType) {
            viewTypeLoading -> {
                val binding =
                    LItemProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                viewHolder = BlockProgressViewHolder(binding)
            }

            viewTypeItem -> {
                val binding =
                    DalneZoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                viewHolder = DalneZoViewHolder(binding)
            }

            else -> {
                val binding =
                    DalneZoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                viewHolder = DalneZoViewHolder(binding)
            }
        }

        return viewHolder

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is taken again from the current flag rather than from the holder, so each cast
        // assumes the flag has not changed since this holder was created.
        when (getItemViewType(position)) {
            viewTypeLoading -> {
                val progressViewHolder = holder as BlockProgressViewHolder
                // The spinner is set visible on each bind.
                progressViewHolder.binding.dialog.visibility = View.VISIBLE
            }

            viewTypeItem -> {
                val dealViewHolder = holder as DalneZoViewHolder

                val stockDetails = items[position]
                    val securityName = stockDetails.clientName
                    // A blank client name hides the view instead of leaving an empty line.
                    if (securityName != null && securityName.isNotEmpty()) {
                        AppUtils.show(dealViewHolder.binding.securityNameText)
                        dealViewHolder.binding.securityNameText.text = stockDetails.clientName
                    } else {
                        AppUtils.hide(dealViewHolder.binding.securityNameText)

                    }
                // Example: quantity 200 and price 45 give "200 @ Rs. 45". The text always contains
                // the separator, so the emptiness checks below never fail on it.
                val quantity = stockDetails.quantity.toString() + " @ Rs. " + stockDetails.price
                stockDetails.run {
                        if (buySellName != null && buySellName!!.isNotEmpty()) {
                            AppUtils.show(dealViewHolder.binding.soldBoughtValueText)
                            // Matching is by lowercase substring, so "Buy" and "BUYBACK" both
                            // count as buys. A value containing both words is treated as a buy.
                            if (buySellName!!.lowercase(Locale.getDefault()).contains("buy")) {
                                val value = "Bought"
                                if (value.isNotEmpty() && quantity!!.isNotEmpty()) {
                                    // The verb is colored green and followed by a space, and the
                                    // quantity and price follow in brand black. Colors come from
                                    // the context as ints.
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
                            // A null or empty side hides the line entirely.
                            AppUtils.hide(dealViewHolder.binding.soldBoughtValueText)
                        }
                    }
                val stockDate = stockDetails.date
                    if (stockDate != null && stockDate.isNotEmpty()) {
                        // The date is trimmed before parsing with the input pattern.
                        // CommonUtils.convertDateFormat renders it as weekday, day, short month
                        // and year.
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
     * Footer holder; exposes its binding for the visibility change in onBindViewHolder.
     */
    class BlockProgressViewHolder(val binding: LItemProgressBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Deal holder; exposes its binding so the bind code can set text directly.
     */
    class DalneZoViewHolder(val binding: DalneZoItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Declares no members; the adapter only keeps the instance it receives.
     */
    interface OnBlockListener
}
