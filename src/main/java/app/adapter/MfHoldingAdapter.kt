/*
 * Binds OnMfHoldingDataModel entries from items into RecyclerView rows as colored HTML fragments.
 * Each row shows the name, the share count with its percent change, and the market value in Cr.
 * with its percent change. While showProgress is set, the last position becomes a progress row.
 * addItem appends and notifies a single insert, and removeProgress clears the flag and drops the
 * last entry. The change and value fields are parsed to Double and passed through
 * CommonUtils.roundUp before display, and a missing one becomes 0.0.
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
import com.dalrotra.smezone.responseBean.OnMfHoldingDataModel
import app.ui.binding.MfHoldingsBinding
import app.ui.CommonUtils
import java.util.ArrayList

class MfHoldingAdapter(activity: FragmentActivity, onMfHoldingListener: OnMfHoldingListener) :
    Adapter<ViewHolder?>() {
    /**
     * When true, the last entry of items is drawn as the progress row.
     */
    var showProgress = false
    private val context: Context = activity
    /**
     * Backing list for positions; addItem and removeProgress change it with matching notify calls.
     */
    var items: ArrayList<OnMfHoldingDataModel>? = ArrayList()
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        when (viewType) {
            // A progress row binds no data; only its dialog view is made visible.
            VIEWTYPE_PROGRESS -> {
                (viewHolder as MfProgressViewHolder).binding.dialog.visibility =
                    View.VISIBLE
            }
            VIEWTYPE_DATA -> {
                val mfHoldingViewHolder = viewHolder as MfHoldingViewHolder
                // items is non-null here, because getItemCount reports 0 for a null list, so no
                // position is bound then.
                val mfHoldingModel = items!![position]
                val companyName = mfHoldingModel.name
                val holdingBinding = mfHoldingViewHolder.itemBinding
                // A null or empty name hides the name view; otherwise the name is set as its text.
                if (companyName != null && companyName.isNotEmpty()) holdingBinding.idTvSecurityName.text =
                    companyName else AppUtils.hide(
                    holdingBinding.idTvSecurityName
                )
                // The label comes from string resources and is shown in grey ahead of the count.
                val shareLabel = context.getString(R.string.no_of_share)
                // noOfShare is shown as its text, or as an empty string when null or empty; it is
                // not parsed.
                val noOfShare =
                    if (mfHoldingModel.noOfShare != null && mfHoldingModel.noOfShare!!.isNotEmpty()) mfHoldingModel.noOfShare.toString() else ""
                val shareChange =
                    if (mfHoldingModel.sharesZG != null && mfHoldingModel.sharesZG!!.isNotEmpty()) CommonUtils.roundUp(
                        mfHoldingModel.sharesZG!!.toDouble()
                    ) else 0.0
                // The sign picks the color: above 0 is green and below 0 is red. Exactly 0,
                // including a missing value, shows the share count without a change.
                if (shareChange > 0) holdingBinding.noOfShare.text = Html.fromHtml(
                    "<font color=" + ContextCompat.getColor(
                        context,
                        R.color.grey
                    ) + ">" + shareLabel + " " + "</font>" +
                            "<font color=" + ContextCompat.getColor(
                        context,
                        R.color.BrandBlack
                    ) + ">" + noOfShare + "</font>" +
                            "<font color=" + ContextCompat.getColor(
                        context,
                        R.color.green
                    ) + "> (" + shareChange + "%)</font>",
                    Html.FROM_HTML_MODE_LEGACY
                ) else if (shareChange < 0) holdingBinding.noOfShare.text = Html.fromHtml(
                    "<font color=" + ContextCompat.getColor(
                        context,
                        R.color.grey
                    ) + ">" + shareLabel + " " + "</font>" +
                            "<font color=" + ContextCompat.getColor(
                        context,
                        R.color.BrandBlack
                    ) + ">" + noOfShare + "</font>" +
                            "<font color=" + ContextCompat.getColor(
                        context,
                        R.color.red
                    ) + "> (" + shareChange + "%)</font>",
                    Html.FROM_HTML_MODE_LEGACY
                )
                else holdingBinding.noOfShare.text = Html.fromHtml(
                    "<font color=" + ContextCompat.getColor(context, R.color.grey) + ">" + shareLabel + " " + "</font>" +
                            "<font color=" + ContextCompat.getColor(context, R.color.BrandBlack) + ">" + noOfShare + "</font>",
                    Html.FROM_HTML_MODE_LEGACY
                )
                // Unlike the share change, zero here takes the red branch: a missing marketValueZG
                // prints as "(0.0%)" in red.
                val marketValueChange =
                    if (mfHoldingModel.marketValueZG != null && mfHoldingModel.marketValueZG!!.isNotEmpty()) CommonUtils.roundUp(
                        mfHoldingModel.marketValueZG!!.toDouble()
                    ) else 0.0
                holdingBinding.percent.text =
                    if (marketValueChange > 0) Html.fromHtml(
                        "<font color=" + ContextCompat.getColor(
                            context,
                            R.color.green
                        ) + ">" + "(" + marketValueChange + "%)" + "</font>",
                        Html.FROM_HTML_MODE_LEGACY
                    ) else Html.fromHtml(
                        "<font color=" + ContextCompat.getColor(
                            context, R.color.red
                        ) + ">" + "(" + marketValueChange + "%)" + "</font>",
                        Html.FROM_HTML_MODE_LEGACY
                    )
                // A missing or empty marketValue prints as "0.0 Cr." in BrandBlack.
                val marketValue =
                    if (mfHoldingModel.marketValue != null && mfHoldingModel.marketValue!!.isNotEmpty()) CommonUtils.roundUp(
                        mfHoldingModel.marketValue!!.toDouble()
                    ) else 0.0
                holdingBinding.value.text =
                    if (marketValue > 0) Html.fromHtml(
                        "<font color=" + ContextCompat.getColor(
                            context, R.color.BrandBlack
                        ) + ">" + marketValue + " Cr.</font>",
                        Html.FROM_HTML_MODE_LEGACY
                    ) else Html.fromHtml(
                        "<font color=" + ContextCompat.getColor(
                            context, R.color.BrandBlack
                        ) + ">" + marketValue + " Cr.</font>",
                        Html.FROM_HTML_MODE_LEGACY
                    )
            }
        }
    }

    /**
     * Clears showProgress and removes the last entry if it is non-null, whatever the flag was
     * before the call. With an empty items list the index is -1 and the get throws an index
     * exception.
     */
    fun removeProgress() {
        showProgress = false
        var index = items!!.size - 1
        val mfHoldingModel: OnMfHoldingDataModel? = items!![index]
        if (mfHoldingModel != null) {
            items!!.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    override fun getItemCount(): Int {
        return if (items == null) 0 else items!!.size
    }

    // The last row is shown as a progress bar while more items are loading
    override fun getItemViewType(position: Int): Int {
        // Both conditions must hold, so with showProgress false the last position binds as data.
        return if (position == items!!.size - 1 && showProgress) VIEWTYPE_PROGRESS else VIEWTYPE_DATA
    }

    /**
     * Any type other than the two constants falls back to a data row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewResultHolder: ViewHolder
        when (viewType) {
            VIEWTYPE_PROGRESS -> {
                val progressBinding =
                    LItemProgressBinding.inflate(LayoutInflater.from(parent.context), parent)
                viewResultHolder = MfProgressViewHolder(progressBinding)
            }
            VIEWTYPE_DATA -> {
                val adapterBinding =
                    MfHoldingsBinding.inflate(LayoutInflater.from(parent.context), parent)
                viewResultHolder = MfHoldingViewHolder(adapterBinding)
            }
            else -> {
                val adapterBinding =
                    MfHoldingsBinding.inflate(LayoutInflater.from(parent.context), parent)
                viewResultHolder = MfHoldingViewHolder(adapterBinding)
            }
        }
        return viewResultHolder
    }

    /**
     * Appends at the end and notifies only that position; with showProgress set, this entry
     * becomes the progress row.
     */
    fun addItem(model: OnMfHoldingDataModel) {
        val list: MutableList<OnMfHoldingDataModel> = items!!
        list.add(model)
        notifyItemInserted(list.size - 1)
    }

    /**
     * Keeps the progress binding so the bind step can reach its dialog view.
     */
    internal class MfProgressViewHolder(binding: LItemProgressBinding) :
        ViewHolder(binding.root) {
        val binding: LItemProgressBinding

        init {
            this.binding = binding
        }
    }

    /**
     * Keeps the row binding for the text views filled in during binding.
     */
    internal class MfHoldingViewHolder(binding: MfHoldingsBinding) :
        ViewHolder(binding.root) {
        val itemBinding: MfHoldingsBinding

        init {
            this.itemBinding = binding
        }
    }

    interface OnMfHoldingListener

    /**
     * Progress is 0 and data 1; getItemViewType and onCreateViewHolder must use the same values.
     */
    companion object {
        const val VIEWTYPE_PROGRESS = 0
        const val VIEWTYPE_DATA = 1
    }

    init {
        this.items = ArrayList()
    }
}
