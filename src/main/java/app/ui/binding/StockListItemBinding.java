/*
 * Inflates one rv_all_stocks row unattached and checks eleven child views in a fixed order, each
 * check nested inside the one before. The first absent view stops the chain with a
 * NullPointerException naming its id. On success the holder keeps the root, the cvSME card and
 * seven views: market cap, name, platform, price, rate, rate arrow and rate layout. The time row,
 * date text and clock icon must exist but are dropped. Only a two-argument inflate exists, so
 * attaching the returned root is left to the caller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dalrotra.smezone.R;

/**
 * ViewBinding for rv_all_stocks.xml.
 */
public final class StockListItemBinding {

    /**
     * Cast from the inflated top view, which must be a LinearLayout or the constructor call throws
     * ClassCastException.
     */
    public final LinearLayout root;
    /**
     * Found among root's descendants, so it is a separate view from root.
     */
    public final CardView card;

    /**
     * Filled from idTvMarketCap, the fourth id checked.
     */
    public final TextView marketCapText;

    public final TextView nameText;

    public final TextView platformText;

    public final TextView priceText;

    /**
     * rateText and rateArrowText are separate views from idTvRate and idTvRateArrow. idTvRate is
     * checked first, so when both are missing the message names idTvRate.
     */
    public final TextView rateText;
    public final TextView rateArrowText;

    /**
     * The LinearLayout with id idllRate; it is checked only after both rate texts were found.
     */
    public final LinearLayout rateLayout;

    public StockListItemBinding(
            final LinearLayout root,
            final CardView card,
            final TextView marketCapText,
            final TextView nameText,
            final TextView platformText,
            final TextView priceText,
            final TextView rateText,
            final TextView rateArrowText,
            final LinearLayout rateLayout) {

        this.root = root;
        this.card = card;
        this.marketCapText = marketCapText;
        this.nameText = nameText;
        this.platformText = platformText;
        this.priceText = priceText;
        this.rateText = rateText;
        this.rateArrowText = rateArrowText;
        this.rateLayout = rateLayout;
    }

    public static StockListItemBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent) {

        // Inflated against parent with attach false, so the row comes back unattached; parent may
        // be null.
        final View root = inflater.inflate(R.layout.rv_all_stocks, parent, false);

        // The card field is filled from the view with ID cvSME.
        final int idCvSME = R.id.cvSME;
        final CardView card = androidx.viewbinding.ViewBindings.findChildViewById(root, idCvSME);
        // Each if guards the next lookup, so the order of the eleven ids decides which one an
        // error reports when several are missing.
        if (card != null) {

            final int idIdLLTime = R.id.idLLTime;
            final LinearLayout timeLayout = androidx.viewbinding.ViewBindings.findChildViewById(root, idIdLLTime);
            // Presence check only: timeLayout is never passed to the constructor, yet a missing
            // idLLTime still throws.
            if (timeLayout != null) {

                final int idIdTvDate = R.id.idTvDate;
                final TextView dateText = androidx.viewbinding.ViewBindings.findChildViewById(root, idIdTvDate);
                // dateText is likewise only checked; the holder has no date field.
                if (dateText != null) {

                    final int idIdTvMarketCap = R.id.idTvMarketCap;
                    final TextView marketCapText = androidx.viewbinding.ViewBindings.findChildViewById(root, idIdTvMarketCap);
                    if (marketCapText != null) {

                        final int idIdTvName = R.id.idTvName;
                        final TextView nameText = androidx.viewbinding.ViewBindings.findChildViewById(root, idIdTvName);
                        if (nameText != null) {

                            final int idIdTvPlatform = R.id.idTvPlatform;
                            final TextView platformText = androidx.viewbinding.ViewBindings.findChildViewById(root, idIdTvPlatform);
                            if (platformText != null) {

                                final int idIdTvPrice = R.id.idTvPrice;
                                final TextView priceText = androidx.viewbinding.ViewBindings.findChildViewById(root, idIdTvPrice);
                                if (priceText != null) {

                                    final int idIdTvRate = R.id.idTvRate;
                                    final TextView rateText = androidx.viewbinding.ViewBindings.findChildViewById(root, idIdTvRate);
                                    if (rateText != null) {

                                        final int idIdTvRateArrow = R.id.idTvRateArrow;
                                        final TextView rateArrowText = androidx.viewbinding.ViewBindings.findChildViewById(root, idIdTvRateArrow);
                                        if (rateArrowText != null) {

                                            final int idIdllRate = R.id.idllRate;
                                            final LinearLayout rateLayout = androidx.viewbinding.ViewBindings.findChildViewById(root, idIdllRate);
                                            // rateLayout is the last stored view; only the clock
                                            // icon check remains after it.
                                            if (rateLayout != null) {

                                                final int idIvTime = R.id.ivTime;
                                                final ImageView clockIcon = androidx.viewbinding.ViewBindings.findChildViewById(root, idIvTime);
                                                if (clockIcon != null) {

                                                    // Nine arguments in constructor order. Six
                                                    // consecutive slots are TextView, so swapping two of
                                                    // them would still compile, and their positions have
                                                    // to match the fields.
                                                    return new StockListItemBinding(
                                                            (LinearLayout) root,
                                                            card,
                                                            marketCapText,
                                                            nameText,
                                                            platformText,
                                                            priceText,
                                                            rateText,
                                                            rateArrowText,
                                                            rateLayout);
                                                }
                                                // Innermost failure: the first ten views were found
                                                // and only ivTime is missing. The message ends in
                                                // :id/ivTime.
                                                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(idIvTime)));
                                            }
                                            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(idIdllRate)));
                                        }
                                        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(idIdTvRateArrow)));
                                    }
                                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(idIdTvRate)));
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(idIdTvPrice)));
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(idIdTvPlatform)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(idIdTvName)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(idIdTvMarketCap)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(idIdTvDate)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(idIdLLTime)));
        }
        // Outermost failure: cvSME is missing, so none of the other ten ids was tried.
        // getResourceName gives the full name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(idCvSME)));
    }
}
