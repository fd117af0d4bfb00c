/*
 * Shows insider trading entries in a RecyclerView that is filled by appending one row at a time,
 * with the last row drawn as a progress row while showLoader is true. The loader row is an
 * ordinary entry in items: getItemViewType treats it as LOADING only when it is last and the flag
 * is set, and removeLoader expects that entry to still be last. For each insider row, the binder
 * takes one nullable model field per view and shows or hides the view depending on whether the
 * field has text. Coloured label and value pairs are built as font spans through Html.fromHtml,
 * with colours read from color resources.
 */
package app.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.binding.LItemProgressBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.CommonUtils
import app.ui.binding.InsiderBinding
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnInsiderModel
import androidx.core.content.ContextCompat
import app.util.DateParser
import java.util.Locale

class AllInsidersAdapter(private val context: FragmentActivity, listener: InsiderListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type ids shared by getItemViewType, onCreateViewHolder and onBindViewHolder; the
     * numbers only need to differ.
     */
    private val ITEM = 1
    private val LOADING = 0
    /**
     * getItemViewType reads this on every call, so changing it without a notify call leaves rows
     * that are already bound as they are.
     */
    var showLoader:Boolean = false
    private val items = ArrayList<OnInsiderModel>()

    class InsiderViewHolder(val binding: InsiderBinding): RecyclerView.ViewHolder(binding.root)
    class ProgressViewHolder(val binding: LItemProgressBinding): RecyclerView.ViewHolder(binding.root)

    interface InsiderListener

    fun addInsider(model: OnInsiderModel){
        items.add(model)
        // The new entry is always last, so for a list that grows from 3 to 4 entries, position 3
        // is reported as inserted.
        notifyItemInserted(items.size - 1)
    }

    /**
     * Drops the last entry and clears showLoader, only while the loader is shown, so a failed or
     * repeated page never drops a real row.
     */
    fun removeLoader(){
        if (!showLoader) return
        showLoader = false
        // With showLoader true and an empty list, position is -1 and items[position] throws
        // IndexOutOfBoundsException.
        val position = items.size - 1
        if (items[position] != null) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    override fun getItemCount() = items.size

    /**
     * With 5 entries and showLoader true, position 4 is LOADING and positions 0 to 3 are ITEM;
     * with the flag false, all 5 are ITEM.
     */
    override fun getItemViewType(position: Int): Int = if (position == items.size - 1 && showLoader) LOADING else ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            LOADING -> {
                val binding = LItemProgressBinding.inflate(LayoutInflater.from(parent.context), parent)
                ProgressViewHolder(binding)
            }
            ITEM -> {
                val binding = InsiderBinding.inflate(LayoutInflater.from(parent.context), parent)
                InsiderViewHolder(binding)
            }
            else -> {
                // Any view type other than LOADING and ITEM falls back to an insider row.
                val binding = InsiderBinding.inflate(LayoutInflater.from(parent.context), parent)
                InsiderViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ITEM -> {
                // The cast depends on onCreateViewHolder having built an InsiderViewHolder for
                // every view type except LOADING.
                val binding = (holder as InsiderViewHolder).binding
                val model = items[position]

                // Inside apply, this is the nullable field itself. A null or empty value sends the
                // view to AppUtils.hide instead of setting text.
                model.trader.apply {
                    if(!this.isNullOrEmpty()){
                        AppUtils.show(binding.securityName)
                        binding.securityName.text = model.trader
                    } else AppUtils.hide(binding.securityName)
                }

                model.quantityType.apply {
                    if(!this.isNullOrEmpty()){
                        AppUtils.show(binding.soldBoughtValue)
                        // After lowercasing with the default locale, the prefix test matches
                        // regardless of case, so "BUY" or "Buyback" both match "buy".
                        val quantityType = this.lowercase(Locale.getDefault())
                        when {
                            quantityType.startsWith("buy", false) -> {
                                // The string template turns a null quantity into the text "null",
                                // so value is never empty.
                                val value = "${model.quantityBuy}"
                                // This builds two spans: "Bought " in green, followed by the
                                // quantity in BrandBlack.
                                if ("Bought".isNotEmpty() && value.isNotEmpty()) binding.soldBoughtValue.text = Html.fromHtml("<font color=" +
                                        "${ContextCompat.getColor(context, R.color.green)}>Bought </font><font color=" +
                                        "${ContextCompat.getColor(context, R.color.BrandBlack)}>" +
                                        "$value</font>",
                                    Html.FROM_HTML_MODE_LEGACY)
                            }
                            quantityType.startsWith("sell", false) -> {
                                val value = "${model.quantitySell}"
                                if ("Sold".isNotEmpty() && value.isNotEmpty()) binding.soldBoughtValue.text = Html.fromHtml("<font color=" +
                                        "${ContextCompat.getColor(context, R.color.red)}>Sold </font><font color=" +
                                        "${ContextCompat.getColor(context, R.color.BrandBlack)}>" +
                                        "$value</font>",
                                    Html.FROM_HTML_MODE_LEGACY)
                            }
                        }
                    } else AppUtils.hide(binding.soldBoughtValue)
                }

                model.transactionToDate.apply {
                    if(!this.isNullOrEmpty()){
                        AppUtils.show(binding.onDate)
                        // The string form of DateParser's result is passed to convertDateFormat,
                        // which reads it with the pattern yy-MM-dd'T'HH:mm:ss.
                        val value = DateParser.parse(this).toString()
                        val date = CommonUtils.convertDateFormat(value, "yy-MM-dd'T'HH:mm:ss", "dd MMM yyyy")
                        // The date is prefixed with " on " and shown in dd MMM yyyy form.
                        binding.onDate.text = " on $date"
                    } else AppUtils.hide(binding.onDate)
                }

                model.transactionType.apply {
                    if(!this.isNullOrEmpty()){
                        AppUtils.show(binding.transactionType)
                        // The fixed label is drawn in BrandBlack and the transaction type in
                        // colorPrimary.
                        binding.transactionType.text = Html.fromHtml("<font color=" +
                                "${ContextCompat.getColor(context, R.color.BrandBlack)}>Transaction Type :  </font><font color=" +
                                "${ContextCompat.getColor(context, R.color.colorPrimary)}>${model.transactionType}</font>",
                            Html.FROM_HTML_MODE_LEGACY)
                    } else AppUtils.hide(binding.transactionType)
                }

                model.holdingBuySell.apply {
                    if(!this.isNullOrEmpty()){
                        AppUtils.show(binding.holding)
                        // The holding value and percent are joined into one span, so "1200" and
                        // 2.5 give "1200 (2.5 %)". A null percent prints as "null".
                        binding.holding.text = Html.fromHtml("<font color=" +
                                "${ContextCompat.getColor(context, R.color.BrandBlack)}>Holding :  </font><font color=" +
                                "${ContextCompat.getColor(context, R.color.colorPrimary)}>${model.holdingBuySell} (${model.holdingPercent} %)</font>",
                            Html.FROM_HTML_MODE_LEGACY)
                    } else AppUtils.hide(binding.holding)
                }

                // Unlike the other fields, an empty processDate is not passed to AppUtils.hide, so the
                // date view is only cleared.
                model.processDate.apply {
                    if(!this.isNullOrEmpty()){
                        val value = DateParser.parse(this).toString()
                        // This output pattern adds the full weekday name in front of the day,
                        // month and year.
                        val onDate = CommonUtils.convertDateFormat(value, "yy-MM-dd'T'HH:mm:ss", "EEEE, dd MMM yyyy")
                        binding.date.text = Html.fromHtml("<font color=" +
                                "${ContextCompat.getColor(context, R.color.BrandBlack)}>$onDate</font>",
                            Html.FROM_HTML_MODE_LEGACY)
                    } else binding.date.text = ""
                }
            }
            LOADING -> {
                val progressViewHolder = holder as ProgressViewHolder
                // The progress view is made visible on every bind of the loader row.
                progressViewHolder.binding.dialog.visibility = View.VISIBLE
            }
        }
    }
}
