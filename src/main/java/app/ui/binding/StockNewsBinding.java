/*
 * Inflates one rv_stock_news row unattached and checks seven child views in order: cvBusinessNews,
 * idIvSource, idLLTime, idTvDate, idTvNews, idTvSecurityName, ivTime. Each check nests the next,
 * so the first missing id throws a NullPointerException naming it. On success the holder keeps the
 * root, the card, the source icon and the date, news and security-name texts. The time row and
 * time icon are only checked.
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
 * ViewBinding for rv_stock_news.xml.
 */
public final class StockNewsBinding {

    /**
     * Cast from the inflated top view, which must be a LinearLayout or the constructor call throws
     * ClassCastException.
     */
    public final LinearLayout root;
    /**
     * Found under the id cvBusinessNews, the same card id that the bulk and block deal rows check
     * first.
     */
    public final CardView newsCard;

    /**
     * Filled from idIvSource, the second id checked.
     */
    public final ImageView sourceIcon;

    public final TextView dateText;

    public final TextView newsText;

    public final TextView securityNameText;

    public StockNewsBinding(
            final LinearLayout root,
            final CardView newsCard,
            final ImageView sourceIcon,
            final TextView dateText,
            final TextView newsText,
            final TextView securityNameText) {

        this.root = root;
        this.newsCard = newsCard;
        this.sourceIcon = sourceIcon;
        this.dateText = dateText;
        this.newsText = newsText;
        this.securityNameText = securityNameText;
    }

    public static StockNewsBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent) {

        // Inflated against parent with attach false, so the row comes back unattached and the
        // caller adds it; parent may be null.
        final View root = inflater.inflate(R.layout.rv_stock_news, parent, false);

        final int idCvBusinessNews = R.id.cvBusinessNews;
        final CardView newsCard = androidx.viewbinding.ViewBindings.findChildViewById(root, idCvBusinessNews);
        // Each nested if leads to the next lookup; its throw follows the closing brace, so the
        // throws below run in reverse lookup order.
        if (newsCard != null) {

            final int idIdIvSource = R.id.idIvSource;
            final ImageView sourceIcon = androidx.viewbinding.ViewBindings.findChildViewById(root, idIdIvSource);
            if (sourceIcon != null) {

                final int idIdLLTime = R.id.idLLTime;
                final LinearLayout timeLayout = androidx.viewbinding.ViewBindings.findChildViewById(root, idIdLLTime);
                // Presence check only: timeLayout is not passed to the constructor, yet a missing
                // idLLTime still throws.
                if (timeLayout != null) {

                    final int idIdTvDate = R.id.idTvDate;
                    final TextView dateText = androidx.viewbinding.ViewBindings.findChildViewById(root, idIdTvDate);
                    if (dateText != null) {

                        final int idIdTvNews = R.id.idTvNews;
                        final TextView newsText = androidx.viewbinding.ViewBindings.findChildViewById(root, idIdTvNews);
                        if (newsText != null) {

                            final int idIdTvSecurityName = R.id.idTvSecurityName;
                            final TextView securityNameText = androidx.viewbinding.ViewBindings.findChildViewById(root, idIdTvSecurityName);
                            if (securityNameText != null) {

                                final int idIvTime = R.id.ivTime;
                                final ImageView timeIcon = androidx.viewbinding.ViewBindings.findChildViewById(root, idIvTime);
                                if (timeIcon != null) {

                                    // Reached only when all seven views were found. Three
                                    // consecutive TextView arguments follow sourceIcon, so their
                                    // order has to match the date, news and security-name fields.
                                    return new StockNewsBinding((LinearLayout) root, newsCard, sourceIcon, dateText, newsText, securityNameText);
                                }
                                // Innermost failure: six views were found and only ivTime is
                                // missing. The message ends in :id/ivTime.
                                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(idIvTime)));
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(idIdTvSecurityName)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(idIdTvNews)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(idIdTvDate)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(idIdLLTime)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(idIdIvSource)));
        }
        // Outermost failure: cvBusinessNews is missing, so no other id was tried. getResourceName
        // gives the full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(idCvBusinessNews)));
    }
}
