/*
 * Shows a paged list of company result rows in a RecyclerView, which may be mixed with native ad
 * slots and progress rows. The caller passes in a mutable list, and addReleasedItems appends each
 * new page to it. When the "nativeAd" preference is "1", it also inserts a NativeAdItem after
 * every CommonUtils.pageLimit rows and then asks each empty slot to load an ad. getItemViewType
 * maps each element's class to a row type, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder casts back to it, so these three must stay in step. period chooses which growth
 * figures a row shows, and taps go back through OnResultListener.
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
import com.dalrotra.smezone.R
import app.ads.NativeAdItem
import com.dalrotra.smezone.responseBean.OnReleasedModel
import androidx.core.content.ContextCompat
import app.ui.PrefManager
import app.ui.CommonUtils
import app.ui.binding.NativeAdTemplateBinding
import app.ui.binding.ReleasedBinding

/**
 * items is the caller's own list object: addReleasedItems appends to it in place, so the caller
 * also sees every ad slot inserted here.
 */
class ReleasedAdapter(
    context: FragmentActivity,
    val items: ArrayList<Any>,
    val listener: OnResultListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stored as a plain Context and used for colors, string resources, preferences and ad loading.
     */
    val context: Context = context
    /**
     * Chooses the growth columns: "1" reads the ARZG fields, "2" the QRZG fields, and any other
     * value leaves all three growth labels empty. Setting it refreshes nothing, so only rows bound
     * afterwards use the new value until the adapter is notified.
     */
    var period = "1"
    /**
     * Counts rows added since the last ad slot. It keeps its value between calls to
     * addReleasedItems, so ad spacing carries over from one page to the next.
     */
    var adCounter: Int = 0


    /**
     * The row types that getItemViewType returns and that both onCreateViewHolder and
     * onBindViewHolder switch on.
     */
    companion object {
        const val LOADING_ITEM = 0
        const val NORMAL_ITEM = 1
        const val AD_ITEM = 2
    }

    override fun getItemViewType(position: Int): Int {
        // Chooses by the element's class: anything that is neither a company model nor an ad slot,
        // such as a placeholder object added by the caller, is drawn as the progress row.
        return when (items[position]) {
            is OnReleasedModel -> NORMAL_ITEM
            is NativeAdItem -> AD_ITEM
            else -> LOADING_ITEM
        }
    }

    interface OnResultListener {
        fun onReleasedClick(position: OnReleasedModel)
    }


    class ReleasedViewHolder constructor(val binding: ReleasedBinding) :
        RecyclerView.ViewHolder(binding.root)

    class AdViewHolder constructor(val binding: NativeAdTemplateBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ProgressViewHolder constructor(val binding: LItemProgressBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun getItemCount(): Int {
        return items.size
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        when (viewType) {
            LOADING_ITEM -> {
                val binding = LItemProgressBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
                return ProgressViewHolder(binding)
            }
            NORMAL_ITEM -> {
                val binding = ReleasedBinding.inflate(
                    LayoutInflater.from(parent.context), parent
                )
                return ReleasedViewHolder(binding)
            }
            AD_ITEM -> {
                val binding = NativeAdTemplateBinding.inflate(
                    LayoutInflater.from(parent.context), parent
                )
                return AdViewHolder(binding)
            }
            else -> {
                val binding = ReleasedBinding.inflate(LayoutInflater.from(parent.context), parent)
                return ReleasedViewHolder(binding)
            }

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is worked out again from the position, and the holder is cast to the class
        // onCreateViewHolder built for that type; if they ever differed, the cast would throw
        // ClassCastException.
        when (getItemViewType(position)) {
            LOADING_ITEM -> {
                val progressViewHolder = holder as ProgressViewHolder
                progressViewHolder.binding.dialog.visibility = View.VISIBLE
            }
            NORMAL_ITEM -> {
                val model = items[position] as OnReleasedModel
                val releasedViewHolder = holder as ReleasedViewHolder
                val binding = releasedViewHolder.binding
                binding.name.text = model.securityName.toString()
                // A recycled row starts without the figures and growth of its previous company.
                binding.marketCap.text = ""
                binding.saleValue.text = ""
                binding.ebidtaValue.text = ""
                binding.netProfitValue.text = ""
                binding.sales.text = ""
                binding.ebidta.text = ""
                binding.netProfit.text = ""

                if (model.marketCap != null && model.marketCap.isNotEmpty()) binding.marketCap.text =
                    CommonUtils.formatCrore(model.marketCap.toDouble())

                //Statement
                binding.statement.text = model.statementName.toString()

                //Date
                binding.date.text = "Qtr ${model.date}"

                var sales = ""
                var ebidta = ""
                var profit = ""

                // Example: with period "2" and profitQRZG "3.5", profit becomes "3.5" and the ARZG
                // fields are ignored. A null or empty field keeps the empty default, and its
                // growth label stays blank.
                if (period == "1") {
                    if (model.profitARZG != null && model.profitARZG.isNotEmpty()) profit =
                        model.profitARZG

                    if (model.salesARZG != null && model.salesARZG.isNotEmpty()) sales =
                        model.salesARZG

                    if (model.ebitdaARZG != null && model.ebitdaARZG.isNotEmpty()) ebidta =
                        model.ebitdaARZG
                } else if (period == "2") {
                    if (model.profitQRZG != null && model.profitQRZG.isNotEmpty()) profit =
                        model.profitQRZG

                    if (model.salesQRZG != null && model.salesQRZG.isNotEmpty()) sales =
                        model.salesQRZG

                    if (model.ebitdaQRZG != null && model.ebitdaQRZG.isNotEmpty()) ebidta =
                        model.ebitdaQRZG
                }

                // Positive growth is wrapped in a green font tag and negative growth in a red one,
                // each as " (value%)". If stats is exactly 0, neither branch runs and the label
                // keeps the empty text set above. For example, if roundUp returns -4.2, the label
                // reads " (-4.2%)" in red.
                if (sales.isNotEmpty()) {
                    var stats = CommonUtils.roundUp(sales.toDouble())


                    if (stats > 0) binding.saleValue.text =
                        Html.fromHtml("<font color=${ContextCompat.getColor(context, R.color.green)}>" + " (" + stats + "%" + ")</font>", 0)
                    else if (stats < 0) {
                        binding.saleValue.text =
                            Html.fromHtml("<font color=${
                                ContextCompat.getColor(
                                    context,
                                    R.color.red
                                )
                            }>" + " (" + stats + "%" + ")</font>", 0)
                    }
                    binding.saleValue.visibility = View.VISIBLE
                }

                // Follows the same colouring rule as sales, here for the ebidta growth string.
                if (ebidta.isNotEmpty()) {
                    var stats = CommonUtils.roundUp(ebidta.toDouble())

                    if (stats > 0) binding.ebidtaValue.text =
                        Html.fromHtml("<font color=${ContextCompat.getColor(context, R.color.green)}>" + " (" + stats + "%" + ")</font>", 0)
                    else if (stats < 0) {
                        binding.ebidtaValue.text =
                            Html.fromHtml("<font color=${
                                ContextCompat.getColor(
                                    context,
                                    R.color.red
                                )
                            }>" + " (" + stats + "%" + ")</font>", 0)
                    }
                    binding.ebidtaValue.visibility = View.VISIBLE
                }

                // Follows the same colouring rule again, here for the profit growth string.
                if (profit.isNotEmpty()) {
                    var stats = CommonUtils.roundUp(profit.toDouble())

                    if (stats > 0) binding.netProfitValue.text =
                        Html.fromHtml("<font color=${ContextCompat.getColor(context, R.color.green)}>" + " (" + stats + "%" + ")</font>", 0)
                    else if (stats < 0) {
                        binding.netProfitValue.text =
                            Html.fromHtml("<font color=${
                                ContextCompat.getColor(
                                    context,
                                    R.color.red
                                )
                            }>" + " (" + stats + "%" + ")</font>", 0)
                    }
                    binding.netProfitValue.visibility = View.VISIBLE
                }

                //Sales
                if (model.sales != null && model.sales.isNotEmpty()) binding.sales.text =
                    CommonUtils.roundUp(model.sales.toDouble()).toString()

                //Ebitda
                if (model.ebitda != null && model.ebitda.isNotEmpty()) binding.ebidta.text =
                    CommonUtils.roundUp(model.ebitda.toDouble()).toString()

                //Net Profit
                if (model.profit != null && model.profit.isNotEmpty()) binding.netProfit.text =
                    CommonUtils.roundUp(model.profit.toDouble()).toString()

                // A new listener is made on every bind and captures this row's model, so a
                // recycled view reports the company it shows now, not an earlier one.
                val clickListener = ReleasedClickListener(this, model)
                binding.smeCard.setOnClickListener(clickListener)
            }
            AD_ITEM -> {
                val adViewHolder: AdViewHolder = holder as AdViewHolder
                val dataModel = items[position] as NativeAdItem
                val binding = adViewHolder.binding

                // With an ad present, the container is first told which child views are the call
                // to action, icon, headline, rating and advertiser, and only then is the ad passed
                // to NativeAdBinder.
                if (dataModel.nativeAd != null) {
                    binding.nativeAdView.visibility = View.VISIBLE
                    binding.nativeAdView.setCallToActionView(binding.callToAction)
                    binding.nativeAdView.setIconView(binding.icon)
                    binding.nativeAdView.setHeadlineView(binding.primaryText)
                    binding.nativeAdView.setStarRatingView(binding.ratingBar)
                    binding.nativeAdView.setAdvertiserView(binding.secondaryText)


                    NativeAdBinder.bindNativeAd(
                        dataModel.nativeAd!!,
                        binding.nativeAdView,
                        context
                    )
                } else {

                    // With no ad yet, a load starts using the nativeId string resource and the
                    // slot is hidden. Nothing here binds the row again, so it stays hidden until a
                    // later bind finds an ad.
                    dataModel.loadAd(
                        context,
                        context.getString(R.string.nativeId)
                    )
                    binding.nativeAdView.visibility = View.GONE
                }
            }
        }
    }

    fun addReleasedItems(lists: List<OnReleasedModel>) {

        // Ad slots are inserted only when this preference equals "1"; with any other value the
        // page is appended as it is and adCounter does not change.
        var nativeAd = PrefManager.getInstance(context).getString("nativeAd")

        if (nativeAd == "1") {
            // The check runs before each row is added, so a page can begin with a slot. Example:
            // with adCounter at 7 and pageLimit 10, three rows bring it to 10, then a NativeAdItem
            // goes in ahead of the fourth row and the counter ends at 1.
            for (item in lists) {


                if (nativeAd == "1") {

                    // Once adCounter reaches CommonUtils.pageLimit, a NativeAdItem goes in
                    // before this row and the counter restarts at 0, then becomes 1 below. For
                    // example, with a pageLimit of 10 a slot lands after every ten additions.
                    if (adCounter >= CommonUtils.pageLimit) {
                        adCounter = 0
                        items.add(NativeAdItem())
                    }
                }
                items.add(item)
                adCounter += 1


            }

            // Load an ad for every ad slot that does not have one yet
            for (item in items) {
                // This pass walks the whole list, earlier pages included. A slot whose nativeAd is
                // still null gets another loadAd call; a slot that already has an ad is only
                // logged.
                if (item is NativeAdItem) {
                    if (item.nativeAd != null) {
                        Log.e(
                            "OnDalneZoAdapterPreLoad",
                            "Check for load more things, if can skip this to avoid duplicacy"
                        )

                    } else {
                        Log.e("ContentValues", "native ad id " + context.getString(R.string.nativeId))
                        item.loadAd(context, context.getString(R.string.nativeId))
                    }
                }
            }
        } else {

            // Without ads the page is appended as it is.
            items.addAll(lists)
        }

        // A full refresh binds every visible row again, ad slots included, so any slot whose
        // nativeAd is now set takes the loaded branch.
        notifyDataSetChanged()
    }
}
