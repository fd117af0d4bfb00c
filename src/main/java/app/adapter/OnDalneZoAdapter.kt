/*
 * Shows OnDalneZoModel deals in a RecyclerView, optionally with native ads mixed in, and shows a
 * progress row for any other entry. addItems appends to the items list given at construction. When
 * the "nativeAd" preference is "1", it inserts a NativeAdItem after every pageLimit deals, starts
 * loading each ad that has none yet, and then refreshes the whole list. getItemViewType picks a
 * layout from each entry's class. onBindViewHolder fills deal rows with a name, a coloured Bought
 * or Sold line and a reformatted date, or binds a loaded ad, or hides the ad view until an ad is
 * ready.
 */
package app.adapter

import android.content.Context
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.binding.LItemProgressBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DalneZoItemBinding
import app.ui.binding.NativeAdTemplateBinding
import androidx.core.content.ContextCompat
import com.google.android.gms.internal.ads.AppUtils
import com.dalrotra.smezone.R
import com.dalrotra.smezone.responseBean.OnDalneZoModel
import app.ui.CommonUtils
import app.ui.PrefManager
import app.ads.NativeAdItem
import java.util.ArrayList
import java.util.Locale

/**
 * items is kept as the reference passed in, not copied, so the adapter and the caller share the
 * same list.
 */
class OnDalneZoAdapter(context: FragmentActivity, val items: ArrayList<Any>, onBlockListener: OnBlockListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    private val context: Context = context
    private var source: MutableList<Any> = ArrayList()
    /**
     * Counts deals added since the last ad; it persists across addItems calls, so ad spacing
     * carries on from one page to the next.
     */
    private var adCount = 0

    fun addItems(list: List<OnDalneZoModel>) {
        // Any value other than "1" skips ads, and the deals are appended unchanged.
        val isAdAllowed = PrefManager.getInstance(context).getString("nativeAd")
        val adAllowed = isAdAllowed == "1"
        if (adAllowed) {
            // Example with pageLimit 10: entries 0–9 are deals, an ad goes in before the 11th
            // deal and the counter restarts at 1, so ads fall at indices 10, 21, 32 of items.
            for (model in list) {
                if (isAdAllowed == "1") {
                    // Once pageLimit items have been added, a Native Ad goes in before this deal
                    if (adCount >= CommonUtils.pageLimit) {
                        adCount = 0
                        items.add(NativeAdItem())
                    }
                }
                items.add(model)
                adCount++
            }
            // Scans the whole list, not just the new entries, so ads from earlier pages whose
            // nativeAd is still null are asked to load again here.
            for (item in items) {
                if (item is NativeAdItem) { // If it is an Ad - load the Native Ad unless it is already loaded
                    if(item.nativeAd != null){
                        Log.e("OnDalneZoAdapterPreLoad", "Check for load more things, if can skip this to avoid duplicacy")
                    }
                    else{
                        Log.e("ContentValues", "native ad id " + context.getString(R.string.nativeId))

                        (item as? NativeAdItem)?.loadAd(context, context.getString(R.string.nativeId))
                    }

                }
            }
        } else {
            items.addAll(list)
        }
        // Refreshes every row instead of a range, since ads may sit between the new deals.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The type comes from the entry's class: a deal is 1, an ad is 2, and anything else is 0, the
     * progress row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position] is OnDalneZoModel) {
            1
        } else if (items[position] is NativeAdItem) {
            2
        } else {
            0
        }
    }

    interface OnBlockListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                val progressLayoutBinding: LItemProgressBinding = LItemProgressBinding.inflate(LayoutInflater.from(parent.context),parent)
                return ProgressViewHolder(progressLayoutBinding)
            }
            1 -> {
                val dalneZoItemBinding : DalneZoItemBinding = DalneZoItemBinding.inflate(LayoutInflater.from(parent.context),parent)
                return OnDalneZoViewHolder(dalneZoItemBinding)
            }
            2 -> {
                val nativeAdTemplateBinding = NativeAdTemplateBinding.inflate(LayoutInflater.from(parent.context),parent)
                return NativeAdViewHolder(nativeAdTemplateBinding)
            }
            else -> {
                val dalneZoItemBinding =  DalneZoItemBinding.inflate(LayoutInflater.from(parent.context),parent)
                return OnDalneZoViewHolder(dalneZoItemBinding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                val progressViewHolder = holder as ProgressViewHolder
                progressViewHolder.binding.dialog.visibility = View.VISIBLE
            }
            1 -> {
                val onDalneZoViewHolder = holder as OnDalneZoViewHolder
                val clientName = (items[position] as OnDalneZoModel).clientName
                // A null or empty name skips setting the text and passes the view to AppUtils.hide
                // instead.
                if (clientName != null && clientName.isNotEmpty()) {
                    // Shown explicitly because a recycled row may have had the name hidden for an
                    // earlier entry.
                    AppUtils.show(onDalneZoViewHolder.binding.securityNameText)
                    onDalneZoViewHolder.binding.securityNameText.text = (items[position] as OnDalneZoModel).clientName
                } else {
                    AppUtils.hide(onDalneZoViewHolder.binding.securityNameText)
                }
                // For quantity 500 and price 12.5 this reads "500 @ Rs. 12.5".
                val quantity = (items[position] as OnDalneZoModel).quantity + " @ Rs. " + (items[position] as OnDalneZoModel).price
                val buySellName = (items[position] as OnDalneZoModel).buySellName
                if (buySellName != null && buySellName.length > 0) {
                    AppUtils.show(onDalneZoViewHolder.binding.soldBoughtValueText)
                    // Lower-cased match with "buy" tested first, so a name containing both words
                    // is labelled Bought; a name with neither keeps whatever text the view already
                    // had.
                    if (buySellName.lowercase(Locale.getDefault()).contains("buy")) {
                        val boughtLabel = "Bought"
                        if (!boughtLabel.isEmpty() && !quantity.isEmpty()) {
                            // The label is green and the quantity BrandBlack; each colour int from
                            // ContextCompat.getColor is written into the font tag as a number
                            // before Html.fromHtml styles it.
                            val boughtString = ("<font color=" + ContextCompat.getColor(context, R.color.green) + ">" + boughtLabel + " </font>"
                                    + "<font color=" + ContextCompat.getColor(context, R.color.BrandBlack) + ">" + quantity + "</font>")
                            onDalneZoViewHolder.binding.soldBoughtValueText.text = Html.fromHtml(boughtString, Html.FROM_HTML_MODE_LEGACY)
                        }
                    } else if (buySellName.lowercase(Locale.getDefault()).contains("sell")) {
                        val soldLabel = "Sold"
                        if (!soldLabel.isEmpty() && !quantity.isEmpty()) {
                            val soldString = ("<font color=" + ContextCompat.getColor(context, R.color.red) + ">" + soldLabel + " </font>"
                                    + "<font color=" + ContextCompat.getColor(context, R.color.BrandBlack) + ">" + quantity + "</font>")
                            onDalneZoViewHolder.binding.soldBoughtValueText.text = Html.fromHtml(soldString, Html.FROM_HTML_MODE_LEGACY)
                        }
                    }
                } else {
                    AppUtils.hide(onDalneZoViewHolder.binding.soldBoughtValueText)
                }
                var dateStr = (items[position] as OnDalneZoModel).date
                // A null or empty date clears dateText.
                if (dateStr != null && dateStr.isNotEmpty()) {
                    dateStr = (items[position] as OnDalneZoModel).date
                    val date = dateStr!!.trim()

                    val dateString = date.toString()
                    val inputFormat = "yy-MM-dd'T'HH:mm:ss"
                    val outputFormat = "EEEE, dd MMM yyyy"
                    // Reads the value with the two-digit-year input pattern and rewrites it as
                    // weekday, day, month name and four-digit year.
                    val convertedDate = CommonUtils.convertDateFormat(dateString, inputFormat, outputFormat)
                    val openDateString = ("<font color=" + ContextCompat.getColor(context, R.color.BrandBlack) + ">" + convertedDate + "</font>")
                    onDalneZoViewHolder.binding.dateText.text = Html.fromHtml(openDateString, Html.FROM_HTML_MODE_LEGACY)
                } else onDalneZoViewHolder.binding.dateText.text = ""
            }
            2 -> {
                var item: Any
                val viewHolder :NativeAdViewHolder = holder as NativeAdViewHolder
                item = items[position]
                val nativeAd = (item as? NativeAdItem)?.nativeAd
                // With no ad yet, another load is requested and the ad view is set to GONE, so the
                // slot takes no space until a later bind finds the ad.
                if (nativeAd == null) {
                    (item as? NativeAdItem)?.loadAd(context, context.getString(R.string.nativeId))
                    viewHolder.binding.nativeAdView.visibility =  View.GONE
                } else {
                    // Asset views are registered on the NativeAdView first, so it knows which
                    // child shows the call to action, icon, headline, rating and advertiser;
                    // NativeAdBinder then fills them from nativeAd.
                    viewHolder.binding.nativeAdView.visibility = View.VISIBLE
                    viewHolder.binding.nativeAdView.callToActionView = viewHolder.binding.callToAction
                    viewHolder.binding.nativeAdView.iconView = viewHolder.binding.icon
                    viewHolder.binding.nativeAdView.headlineView = viewHolder.binding.primaryText
                    viewHolder.binding.nativeAdView.starRatingView = viewHolder.binding.ratingBar
                    viewHolder.binding.nativeAdView.advertiserView = viewHolder.binding.secondaryText

                    NativeAdBinder.bindNativeAd(nativeAd, viewHolder.binding.nativeAdView, context)
                }
            }
        }
    }


// Holder for the native ad layout
class NativeAdViewHolder(val binding: NativeAdTemplateBinding) : RecyclerView.ViewHolder(binding.root)

class OnDalneZoViewHolder(val binding: DalneZoItemBinding) : RecyclerView.ViewHolder(binding.root)

/**
 * Used for any entry that is neither a deal nor an ad; binding makes its dialog view visible.
 */
class ProgressViewHolder(val binding: LItemProgressBinding) : RecyclerView.ViewHolder(binding.root)
}
