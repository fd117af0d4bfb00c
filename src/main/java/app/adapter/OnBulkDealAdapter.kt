/*
 * Shows bulk deals in a RecyclerView, one row per OnBulkDealModel, with an optional progress row
 * at the end. Callers append deals with addItems or addItem, and each insertion is notified on its
 * own. While showLoader is set, the entry at the last position is drawn with the progress layout
 * instead of as a deal; removeLastItem clears the flag and drops that entry. Deal rows show the
 * client name, a coloured Bought or Sold line with quantity and price, and a reformatted date.
 */
package app.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.binding.LItemProgressBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BulkDealItemBinding
import androidx.core.content.ContextCompat
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnBulkDealModel
import app.ui.CommonUtils
import java.util.ArrayList
import java.util.Locale

class OnBulkDealAdapter (context: FragmentActivity, onBulkListener: OnBulkListener) 
    : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    private val context: Context = context
    /**
     * Backing list for all rows; getItemCount treats null as empty and returns zero.
     */
    private var models: ArrayList<OnBulkDealModel>? = ArrayList()
    /**
     * When true, getItemViewType returns 0 for the last position, so that entry is bound as the
     * progress row; removeLastItem resets it.
     */
    var showLoader = false

    interface OnBulkListener { fun onBulkClick(stock: OnBulkDealModel?) }

    /**
     * Type 0 is the progress row and 1 a deal row; with 3 entries and showLoader true, positions 0
     * and 1 are deals and 2 is progress.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == models!!.size - 1 && showLoader) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                val progressLayoutBinding =  LItemProgressBinding.inflate(LayoutInflater.from(parent.context),parent)
                return BulkProgressViewHolder(progressLayoutBinding)
            }
            1 -> {
                val bulkDealItemBinding  = BulkDealItemBinding.inflate(LayoutInflater.from(parent.context),parent)
                return  BulkDealViewHolder(bulkDealItemBinding )
            }
            else -> {
                val bulkDealItemBinding = BulkDealItemBinding.inflate(LayoutInflater.from(parent.context),parent)
                return BulkDealViewHolder(bulkDealItemBinding)
            }
        }
    }

    /**
     * Clears showLoader first so that, after the removal, the new last entry is a deal row again,
     * then removes the last entry and notifies its position. Expects a non-empty list: with none,
     * pos is -1 and the lookup throws.
     */
    fun removeLastItem() {
        showLoader = false
        val pos: Int = models!!.size - 1
        if (models!![pos] != null) {
            models!!.removeAt(pos)
            notifyItemRemoved(pos)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                val progressViewHolder: BulkProgressViewHolder? = holder as? BulkProgressViewHolder
                progressViewHolder!!.binding.dialog.visibility = View.VISIBLE
            }
            1 -> {
                val bulkDealViewHolder: BulkDealViewHolder? = holder as? BulkDealViewHolder
                val clientName = (models!![position] as OnBulkDealModel).clientName
                if (clientName != null && clientName.isNotEmpty()) {
                    bulkDealViewHolder!!.binding.securityNameText.text = (models!![position] as OnBulkDealModel).clientName
                } else {
                    AppUtils.hide(bulkDealViewHolder!!.binding.securityNameText)
                }
                // With quantity 500 and price 12.5 this gives "500 @ Rs. 12.5", the text shown
                // after the Bought or Sold label.
                val quantity = (models!![position] as OnBulkDealModel).quantity+ " @ Rs. " + (models!![position] as OnBulkDealModel).price
                val buySellName = (models!![position] as OnBulkDealModel).buySellName
                
                // The match is lower-cased and tests "buy" before "sell", so a name holding both
                // shows as Bought; a name holding neither leaves soldBoughtValueText as it was.
                if (buySellName != null && buySellName.length > 0) {
                    if (buySellName.lowercase(Locale.getDefault()).contains("buy")) {
                        val boughtLabel = "Bought"
                        if (!boughtLabel.isEmpty() && !quantity.isEmpty()) {
                            // Each colour int from ContextCompat.getColor is written into its font
                            // tag as a number, and Html.fromHtml turns the markup into styled
                            // text, with the label in green and the quantity in BrandBlack.
                            val openString = "<font color=" + ContextCompat.getColor(context, R.color.green) + ">" + boughtLabel + " </font>" + "<font color=" + ContextCompat.getColor(context, R.color.BrandBlack) + ">" + quantity + "</font>"
                            bulkDealViewHolder!!.binding.soldBoughtValueText.text = Html.fromHtml(openString, Html.FROM_HTML_MODE_LEGACY)
                        }
                    } else if (buySellName.lowercase(Locale.getDefault()).contains("sell")) {
                        val soldLabel = "Sold"
                        if (!soldLabel.isEmpty() && !quantity.isEmpty()) {
                            val openString = "<font color=" + ContextCompat.getColor(context, R.color.red) + ">" + soldLabel + " </font>" + "<font color=" + ContextCompat.getColor(context, R.color.BrandBlack) + ">" + quantity + "</font>"
                            bulkDealViewHolder.binding.soldBoughtValueText.text = Html.fromHtml(openString, Html.FROM_HTML_MODE_LEGACY)
                        }
                    }
                } else {
                    AppUtils.hide(bulkDealViewHolder!!.binding.soldBoughtValueText)
                }
                var s = (models!![position] as OnBulkDealModel).date
                if (s != null && s.isNotEmpty()) {
                     s = (models!![position] as OnBulkDealModel).date
                    val dateObj = s!!.trim()
                    val date = dateObj.toString()
                    val sourceFormat = "yy-MM-dd'T'HH:mm:ss"
                    val targetFormat = "EEEE, dd MMM yyyy"
                    // CommonUtils.convertDateFormat reads the value with the two-digit-year source
                    // pattern and rewrites it as weekday, day, month name and four-digit year; a
                    // null or empty date leaves dateText untouched.
                    val convertedDate = CommonUtils.convertDateFormat(date, sourceFormat, targetFormat)
                    val openString = "<font color=" + ContextCompat.getColor(context, R.color.BrandBlack) +
                            ">" + convertedDate + "</font>"
                    bulkDealViewHolder.binding.dateText.text = Html.fromHtml(openString, Html.FROM_HTML_MODE_LEGACY)
                }
            }
        }
    }

    class BulkDealViewHolder (val binding: BulkDealItemBinding) : RecyclerView.ViewHolder(binding.root)

    // Progressbar ViewHolder
    class BulkProgressViewHolder(val binding :LItemProgressBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Appends at the end and notifies one insertion at the new last index.
     */
    fun addItem(model: OnBulkDealModel) {
        this.models!!.add(model)
        notifyItemInserted(this.models!!.size - 1)
    }

    /**
     * Adds one model at a time, so each gets its own insertion notification.
     */
    fun addItems(items: List<OnBulkDealModel>) {
        for (item in items) addItem(item)
    }

    override fun getItemCount(): Int {
        return if (models == null) 0 else models!!.size
    }
}
