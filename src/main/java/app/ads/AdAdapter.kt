/*
 * Wraps another RecyclerView adapter and places native-ad rows between its data rows, mapping each
 * outer position either to an ad slot or to the wrapped adapter's position. Any change that the
 * wrapped adapter reports becomes a full notifyDataSetChanged here, because ad rows shift the
 * positions after them. Instances come only from AdAdapterBuilder, whose only entry point is
 * NativeAdBuilderFactory.create.
 */
package app.ads

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.NativeAdBinder
import app.ui.CommonUtils
import app.ui.binding.NativeAdTemplateBinding
import com.dalrotra.smezone.R

/**
 * Shows every row of [adapter] and, after each [limit] of them, a native-ad row (layout
 * native_small_template_view). An ad row loads its ad when first bound, up to [retryCount] times,
 * and stays hidden until an ad has loaded.
 */
class AdAdapter private constructor(
    private val adUnitId: String,
    private val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
    private val limit: Int,
    private val retryCount: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keyed by outer position, so after the wrapped list changes, a slot keeps whatever ad it
     * already has.
     */
    private val ads = HashMap<Int, NativeAdItem>()

    init {
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = notifyDataSetChanged()
        })
    }

    /**
     * With limit 3, positions 3, 7 and 11 are ads, since (3 + 1) % 4 == 0.
     */
    private fun isAd(position: Int) = (position + 1) % (limit + 1) == 0

    /**
     * Subtracts the ad rows above: with limit 3, outer position 5 has 5 / 4 = 1 ad above it and
     * maps to data position 4.
     */
    private fun dataPosition(position: Int) = position - position / (limit + 1)

    /**
     * One ad row per full block of limit data rows, so 7 rows with limit 3 give 9 rows. A limit of
     * 0 throws ArithmeticException here.
     */
    override fun getItemCount(): Int = adapter.itemCount + adapter.itemCount / limit

    /**
     * Ad rows use the layout id as their view type, so the wrapped adapter's view types must not
     * equal that id.
     */
    override fun getItemViewType(position: Int): Int =
        if (isAd(position)) AD_ITEM else adapter.getItemViewType(dataPosition(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == AD_ITEM) {
            AdViewHolder(NativeAdTemplateBinding.inflate(LayoutInflater.from(parent.context), parent as RecyclerView))
        } else {
            adapter.onCreateViewHolder(parent, viewType)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is AdViewHolder) {
            adapter.onBindViewHolder(holder, dataPosition(position))
            return
        }
        val binding = holder.binding
        // The first bind of a slot creates its item; later binds reuse it, along with its ad and
        // attempt count.
        val item = ads.getOrPut(position) { NativeAdItem() }
        val nativeAd = item.nativeAd
        // The row stays hidden until an ad arrives; the callback rebinds this slot, which then
        // takes the branch below.
        if (nativeAd == null) {
            binding.nativeAdView.visibility = View.GONE
            if (item.attempts < retryCount) {
                item.loadAd(binding.root.context, adUnitId) { notifyItemChanged(position) }
            }
            return
        }
        // Each template view gets its ad role on the NativeAdView before NativeAdBinder fills
        // them.
        binding.nativeAdView.visibility = View.VISIBLE
        binding.nativeAdView.callToActionView = binding.callToAction
        binding.nativeAdView.iconView = binding.icon
        binding.nativeAdView.headlineView = binding.primaryText
        binding.nativeAdView.starRatingView = binding.ratingBar
        binding.nativeAdView.advertiserView = binding.secondaryText
        NativeAdBinder.bindNativeAd(nativeAd, binding.nativeAdView, binding.root.context)
    }

    private class AdViewHolder(val binding: NativeAdTemplateBinding) : RecyclerView.ViewHolder(binding.root)

    /** Builds an [AdAdapter] around a list adapter. */
    class AdAdapterBuilder private constructor(private val adUnitId: String, private val adapter: RecyclerView.Adapter<*>) {
        private var limit = CommonUtils.pageLimit
        private var retryCount = CommonUtils.retryCount

        /** Data rows between two ad rows. */
        fun setLimit(limit: Int): AdAdapterBuilder {
            this.limit = limit
            return this
        }

        /** How many times an ad row tries to load before it stays hidden. */
        fun setRetryCount(retryCount: Int): AdAdapterBuilder {
            this.retryCount = retryCount
            return this
        }

        /**
         * Unchecked, but each holder the wrapped adapter creates is handed back only to that
         * adapter, so its own holder type still matches.
         */
        @Suppress("UNCHECKED_CAST")
        fun build(): AdAdapter =
            AdAdapter(adUnitId, adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>, limit, retryCount)

        object NativeAdBuilderFactory {
            @JvmStatic
            fun create(adUnitId: String, adapter: RecyclerView.Adapter<*>) = AdAdapterBuilder(adUnitId, adapter)
        }
    }

    companion object {
        private val AD_ITEM = R.layout.native_small_template_view
    }
}
