/*
 * Fills a Google Mobile Ads NativeAdView from a loaded NativeAd, writing each asset into its view
 * and showing it, or hiding the view when the asset is null. The headline and call to action views
 * are cast without a null check, so the layout must supply them with those types. The other views
 * are checked first. Everything runs in one try block, so the first exception skips the remaining
 * assets and the final setNativeAd call, and is only printed.
 */
package app.adapter

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.dalrotra.smezone.R

/**
 * Binds each asset of ad into the matching view of adView. An asset that is null hides its view,
 * and a view the layout lacks is left alone.
 */
object NativeAdBinder {
    /**
     * JvmStatic turns this into a static method on NativeAdBinder, so Java callers need no
     * INSTANCE reference; context is used only to look up the body text colour.
     */
    @JvmStatic
    fun bindNativeAd(ad: NativeAd, adView: NativeAdView, context: Context) {

        // A missing headline or call to action view, or a view of another type, makes its cast
        // throw here. Control then jumps to the catch, and the ad is never attached to adView.
        try {
            // Set the headline.
            if (ad.headline != null) {
                (adView.headlineView as AppCompatTextView).text = ad.headline
                (adView.headlineView as AppCompatTextView).visibility = View.VISIBLE
                // Both outcomes of each asset check are logged at error level under the tag
                // "NativeAd".
                Log.e("NativeAd", "headline not null")
            } else {
                (adView.headlineView as AppCompatTextView).visibility = View.GONE
                Log.e("NativeAd", "headline null")
            }
            // Set the call to action.
            if (ad.callToAction != null) {
                (adView.callToActionView as Button).text = ad.callToAction
                (adView.callToActionView as Button).visibility = View.VISIBLE
                Log.e("NativeAd", "call to action not null")
            } else {
                (adView.callToActionView as Button).visibility = View.GONE
                Log.e("NativeAd", "call to action null")
            }
            // Set the body.
            if (ad.body != null && adView.bodyView != null) {
                (adView.bodyView as TextView).text = ad.body
                // The grey colour is applied before the post below, so the body is already grey
                // when first drawn.
                val color = ContextCompat.getColor(context, R.color.grey)
                (adView.bodyView as TextView).setTextColor(color)
                // The BodyTextUpdater is posted to the body view's queue rather than run now, so
                // it runs on a later pass and receives the body text read here.
                adView.bodyView!!.post(BodyTextUpdater(context,(adView.bodyView as TextView),ad.body!!))
                (adView.bodyView as TextView).visibility = View.VISIBLE
            } else if (adView.bodyView != null) {
                (adView.bodyView as TextView).visibility = View.GONE
            }
            // Set the media view.
            if (ad.mediaContent != null && adView.mediaView != null) {
                // Media content goes to the MediaView itself, not through a cast like the text
                // assets.
                adView.mediaView!!.setMediaContent(ad.mediaContent)
                adView.mediaView!!.visibility = View.VISIBLE
            } else if (adView.mediaView != null) {
                adView.mediaView!!.visibility = View.GONE
            }
            // Set the icon.
            val icon = ad.icon
            // When the layout has no icon view, the icon asset is ignored entirely.
            if (adView.iconView != null) {
                if (icon == null) {
                    adView.iconView!!.visibility = View.GONE
                    Log.e("NativeAd", "icon null")
                } else {
                    (adView.iconView as ImageView).setImageDrawable(icon.drawable)
                    adView.iconView!!.visibility = View.VISIBLE
                    Log.e("NativeAd", "icon not null")
                }
            }
            // Set the price.
            if (adView.priceView != null) {
                // A null price hides the view, so a recycled ad view never shows an earlier ad's
                // price.
                if (ad.price == null) {
                    adView.priceView!!.visibility = View.GONE
                } else {
                    adView.priceView!!.visibility = View.VISIBLE
                    (adView.priceView as TextView).text = ad.price
                }
            }
            // Set the store.
            if (adView.storeView != null) {
                if (ad.store == null) {
                    adView.storeView!!.visibility = View.GONE
                } else {
                    adView.storeView!!.visibility = View.VISIBLE
                    (adView.storeView as TextView).text = ad.store
                }
            }
            // Set the star rating.
            if (adView.starRatingView != null) {
                if (ad.starRating == null) {
                    adView.starRatingView!!.visibility = View.GONE
                } else {
                    (adView.starRatingView as RatingBar).rating = ("" + ad.starRating).toFloat()
                    adView.starRatingView!!.visibility = View.VISIBLE
                }
            }

            // Set the advertiser.
            if (adView.advertiserView != null) {
                if (ad.advertiser == null) {
                    adView.advertiserView!!.visibility = View.GONE
                } else {
                    (adView.advertiserView as AppCompatTextView).text = ad.advertiser
                    adView.advertiserView!!.visibility = View.VISIBLE
                }
            }

            // This is called last and is reached only if every step above completed without
            // throwing.
            adView.setNativeAd(ad)
        } catch (e: Exception) {
            // Failures are only printed, and the caller receives no signal that binding stopped
            // part way.
            e.printStackTrace()
        }

    }
}
