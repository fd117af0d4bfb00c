/*
 * Binds insider trading entries from items into RecyclerView rows, building each text from colored
 * HTML fragments and hiding any view whose field is null or empty. Paging is driven by
 * showProgress: while it is set, getItemViewType turns the last position into a progress row. For
 * that row, onCreateViewHolder inflates the progress layout and onBindViewHolder only makes its
 * dialog view visible. addItem appends one entry and notifies its insert, and removeProgress
 * clears the flag and drops that last entry again. Both view holders only keep their binding for
 * the bind step.
 */
package app.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.binding.LItemProgressBinding
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnInsiderModel
import app.ui.binding.InsiderBinding
import app.ui.CommonUtils
import java.util.ArrayList
import java.util.Locale

class InsiderAdapter(activity: FragmentActivity, onInsiderListener: OnInsiderListener) :
    Adapter<ViewHolder?>() {
    /**
     * When true, the last entry in items is drawn as the progress row instead of as data.
     */
    var showProgress = false
    private val context: Context = activity
    /**
     * Backing list the adapter reads positions from; addItem and removeProgress change it and send
     * the matching notify calls.
     */
    var items: ArrayList<OnInsiderModel>? = ArrayList()
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // The type is recomputed from position so it always agrees with getItemViewType.
        val viewType = getItemViewType(position)
        when (viewType) {
            // A progress row has no data to bind; its dialog view is made visible every time it is
            // bound.
            VIEWTYPE_PROGRESS -> {
                (viewHolder as InsiderProgressViewHolder).binding.dialog.visibility =
                    View.VISIBLE
            }
            VIEWTYPE_DATA -> {
                val insiderViewHolder = viewHolder as InsiderViewHolder
                // items is non-null here, because getItemCount reports 0 for a null list, so no
                // position is bound then.
                val insiderModel = items!![position]
                val insiderBinding = insiderViewHolder.itemBinding
                // A recycled row shows every field again; the checks below hide the empty ones.
                AppUtils.show(insiderBinding.idTvSecurityName)
                AppUtils.show(insiderBinding.idTvSoldBoughtValue)
                AppUtils.show(insiderBinding.idTvOnDate)
                AppUtils.show(insiderBinding.idTvTransactionType)
                AppUtils.show(insiderBinding.idTvHolding)
                if (insiderModel.trader != null && insiderModel.trader!!.isNotEmpty()) insiderBinding.idTvSecurityName.text =
                    insiderModel.trader else AppUtils.hide(insiderBinding.idTvSecurityName)
                if (insiderModel.quantityType != null && insiderModel.quantityType!!.isNotEmpty()) {
                    // Matched by lowercase prefix. "Buy" or "BUY" gives a green Bought label with
                    // quantityBuy, and "Sell" gives a red Sold label with quantitySell. Any other
                    // non-empty type keeps the view shown and leaves its text as it was.
                    if (insiderModel.quantityType!!.lowercase(Locale.getDefault())
                            .startsWith("buy")
                    ) {
                        // The quantity is used as its toString text, so 500 shows as "Bought 500".
                        val buyqty = insiderModel.quantityBuy.toString()
                        if ("Bought".isNotEmpty() && buyqty.isNotEmpty()) {
                            // Two font tags make a two-part label: the word in the buy color, then
                            // the quantity in BrandBlack.
                            insiderBinding.idTvSoldBoughtValue.text =
                                Html.fromHtml(
                                    "<font color=" + ContextCompat.getColor(
                                        context,
                                        R.color.green
                                    ) + ">Bought </font>" +
                                            "<font color=" + ContextCompat.getColor(
                                        context,
                                        R.color.BrandBlack
                                    ) + ">" + buyqty + "</font>",
                                    Html.FROM_HTML_MODE_LEGACY
                                )
                        }
                    } else if (insiderModel.quantityType!!.lowercase(Locale.getDefault())
                            .startsWith("sell")
                    ) {
                        val sellqty = insiderModel.quantitySell.toString()
                        if ("Sold".isNotEmpty() && sellqty.isNotEmpty()) {
                            insiderBinding.idTvSoldBoughtValue.text =
                                Html.fromHtml(
                                    "<font color=" + ContextCompat.getColor(
                                        context,
                                        R.color.red
                                    ) + ">Sold </font>" +
                                            "<font color=" + ContextCompat.getColor(
                                        context,
                                        R.color.BrandBlack
                                    ) + ">" + sellqty + "</font>",
                                    Html.FROM_HTML_MODE_LEGACY
                                )
                        }
                    }
                } else AppUtils.hide(insiderBinding.idTvSoldBoughtValue)
                // The string is trimmed and reformatted from yy-MM-dd'T'HH:mm:ss to dd MMM yyyy,
                // then prefixed with " on ".
                if (insiderModel.transactionToDate != null && insiderModel.transactionToDate!!.isNotEmpty()) {
                    val date = insiderModel.transactionToDate!!.trim()
                    val dayName = CommonUtils.convertDateFormat(
                        date,
                        "yy-MM-dd'T'HH:mm:ss",
                        "dd MMM yyyy"
                    )
                    insiderBinding.idTvOnDate.text = " on $dayName"
                } else AppUtils.hide(insiderBinding.idTvOnDate)
                // Label in BrandBlack, value in colorPrimary; a null or empty type hides the view.
                if (insiderModel.transactionType != null && !insiderModel.transactionType!!.isEmpty()) insiderBinding.idTvTransactionType.text =
                    Html.fromHtml(
                        "<font color=" + ContextCompat.getColor(
                            context,
                            R.color.BrandBlack
                        ) + ">Transaction Type :  " + "</font>" +
                                "<font color=" + ContextCompat.getColor(
                            context,
                            R.color.colorPrimary
                        ) + ">" + insiderModel.transactionType + "</font>",
                        Html.FROM_HTML_MODE_LEGACY
                    ) else AppUtils.hide(
                    insiderBinding.idTvTransactionType
                )
                // holdingPercent is appended inside parentheses without its own check, so 1200 and
                // 2.5 show as "1200 (2.5 %)"; only holdingBuySell decides whether the view is
                // hidden.
                if (insiderModel.holdingBuySell != null && !insiderModel.holdingBuySell!!.isEmpty()) insiderBinding.idTvHolding.text =
                    Html.fromHtml(
                        "<font color=" + ContextCompat.getColor(
                            context, R.color.BrandBlack
                        ) + ">Holding :  </font>" +
                                "<font color=" + ContextCompat.getColor(
                            context,
                            R.color.colorPrimary
                        ) + ">" + insiderModel.holdingBuySell + " (" + insiderModel.holdingPercent + " %)</font>",
                        Html.FROM_HTML_MODE_LEGACY
                    ) else AppUtils.hide(insiderBinding.idTvHolding)
                // A null or empty processDate leaves the date view empty.
                insiderBinding.date.text = ""
                // Same input pattern as transactionToDate, shown as EEEE, dd MMM yyyy, which adds
                // the full day name.
                if (insiderModel.processDate != null) if (!insiderModel.processDate!!.isEmpty()) {
                    val date = insiderModel.processDate!!.trim()
                    val dayName = CommonUtils.convertDateFormat(
                        date,
                        "yy-MM-dd'T'HH:mm:ss", "EEEE, dd MMM yyyy"
                    )
                    // The reformatted date is wrapped in a single BrandBlack font tag.
                    insiderBinding.date.text = Html.fromHtml(
                        "<font color=" + ContextCompat.getColor(
                            context,
                            R.color.BrandBlack
                        ) + ">" + dayName + "</font>",
                        Html.FROM_HTML_MODE_LEGACY
                    )
                }
            }
        }
    }

    /**
     * Does nothing unless showProgress is set, when the last entry is the progress placeholder.
     * showProgress is cleared first so the new last row binds as data.
     */
    fun removeProgress() {
        if (!showProgress) return
        showProgress = false
        var index = items!!.size - 1
        // Only the last entry is looked at. When it is non-null it is removed and RecyclerView is
        // told of that single position, so other rows are not rebound.
        val allBreakingNewsData: OnInsiderModel? = items!![index]
        if (allBreakingNewsData != null) {
            items!!.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    override fun getItemCount(): Int {
        return if (items == null) 0 else items!!.size
    }

    // The last row is shown as a progress bar while more items are loading
    override fun getItemViewType(position: Int): Int {
        // Both conditions must hold, so with showProgress false every position, including the
        // last, is data.
        return if (position == items!!.size - 1 && showProgress) VIEWTYPE_PROGRESS else VIEWTYPE_DATA
    }

    /**
     * Any view type other than the two constants falls back to a data row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewResultHolder: ViewHolder
        when (viewType) {
            VIEWTYPE_PROGRESS -> {
                val progressBinding =
                    LItemProgressBinding.inflate(LayoutInflater.from(parent.context), parent)
                viewResultHolder = InsiderProgressViewHolder(progressBinding)
            }
            VIEWTYPE_DATA -> {
                val adapterBinding =
                    InsiderBinding.inflate(LayoutInflater.from(parent.context), parent)
                viewResultHolder = InsiderViewHolder(adapterBinding)
            }
            else -> {
                val adapterBinding =
                    InsiderBinding.inflate(LayoutInflater.from(parent.context), parent)
                viewResultHolder = InsiderViewHolder(adapterBinding)
            }
        }
        return viewResultHolder
    }

    /**
     * Appends at the end and notifies only that position; if showProgress is set, this entry
     * becomes the progress row.
     */
    fun addItem(model: OnInsiderModel) {
        val list: MutableList<OnInsiderModel> = items!!
        list.add(model)
        notifyItemInserted(list.size - 1)
    }

    interface OnInsiderListener

    /**
     * Holds the progress binding so the bind step can show its dialog view.
     */
    class InsiderProgressViewHolder(binding: LItemProgressBinding) :
        ViewHolder(binding.root) {
        val binding: LItemProgressBinding

        init {
            this.binding = binding
        }
    }

    /**
     * Holds the item binding so each text view is reached without lookups.
     */
    class InsiderViewHolder(binding: InsiderBinding) :
        ViewHolder(binding.root) {
        val itemBinding: InsiderBinding

        init {
            this.itemBinding = binding
        }
    }

    /**
     * Progress is 0 and data 1; getItemViewType and onCreateViewHolder must agree on these values.
     */
    companion object {
        const val VIEWTYPE_PROGRESS = 0
        const val VIEWTYPE_DATA = 1
    }

    init {
        this.items = ArrayList()
    }
}
