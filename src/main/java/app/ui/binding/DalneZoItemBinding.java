/*
 * Builds a holder for one rv_block_deal row. The two-argument inflate inflates the layout
 * unattached and confirms six child views exist, in the order cvBusinessNews, idLLTime, idTvDate,
 * idTvSecurityName, idTvSoldBoughtValue, ivTime. It returns the root with the date, security-name
 * and sold/bought-value text views. The three-argument inflate calls it and only then may add the
 * row to the parent, so the parent never receives a row that failed a check.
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
 * ViewBinding for rv_block_deal.xml.
 */
public final class DalneZoItemBinding {

    /**
     * Cast from the inflated top view, which must be a LinearLayout or the constructor call throws
     * ClassCastException.
     */
    public final LinearLayout root;

    public final TextView dateText;

    public final TextView securityNameText;

    public final TextView soldBoughtValueText;

    public DalneZoItemBinding(
            final LinearLayout rootView,
            final TextView dateText,
            final TextView securityNameText,
            final TextView soldBoughtValueText) {

        this.root = rootView;
        this.dateText = dateText;
        this.securityNameText = securityNameText;
        this.soldBoughtValueText = soldBoughtValueText;
    }

    /**
     * Throws NullPointerException on the first missing id. The card, time row and time icon are
     * only checked for presence and never stored.
     */
    public static DalneZoItemBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent) {

        // Inflated unattached against parent, which may be null; attaching is left to the
        // three-argument form.
        final View root = inflater.inflate(R.layout.rv_block_deal, parent, false);

        final int idCvBusinessNews = R.id.cvBusinessNews;
        final CardView cvBusinessNews = androidx.viewbinding.ViewBindings.findChildViewById(root, idCvBusinessNews);
        // Each nested if leads to the next lookup, so when two views are missing only the earlier
        // id in the order is reported.
        if (cvBusinessNews != null) {

            final int idIdLLTime = R.id.idLLTime;
            final LinearLayout idLLTime = androidx.viewbinding.ViewBindings.findChildViewById(root, idIdLLTime);
            if (idLLTime != null) {

                final int idIdTvDate = R.id.idTvDate;
                final TextView dateText = androidx.viewbinding.ViewBindings.findChildViewById(root, idIdTvDate);
                if (dateText != null) {

                    final int idIdTvSecurityName = R.id.idTvSecurityName;
                    final TextView securityNameText = androidx.viewbinding.ViewBindings.findChildViewById(root, idIdTvSecurityName);
                    if (securityNameText != null) {

                        final int idIdTvSoldBoughtValue = R.id.idTvSoldBoughtValue;
                        final TextView soldBoughtValueText = androidx.viewbinding.ViewBindings.findChildViewById(root, idIdTvSoldBoughtValue);
                        if (soldBoughtValueText != null) {

                            final int idIvTime = R.id.ivTime;
                            final ImageView timeIcon = androidx.viewbinding.ViewBindings.findChildViewById(root, idIvTime);
                            if (timeIcon != null) {

                                // Reached only after all six views were found; the four stored
                                // references go to the constructor in field order.
                                return new DalneZoItemBinding((LinearLayout) root, dateText, securityNameText, soldBoughtValueText);
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(idIvTime)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(idIdTvSoldBoughtValue)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(idIdTvSecurityName)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(idIdTvDate)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(idIdLLTime)));
        }
        // Outermost failure: cvBusinessNews is missing, so no other id was looked up. The message
        // carries the full resource name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(idCvBusinessNews)));
    }

    /**
     * The three-argument form that adapters call; with attachToParent false it is the form above.
     */
    public static DalneZoItemBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent) {

        // Any missing-view exception is thrown here, before the parent is changed.
        final DalneZoItemBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or addView throws.
            parent.addView(binding.root);
        }
        return binding;
    }
}
