/*
 * Builds a holder for one rv_bulk_deal row. The two-argument inflate inflates the layout without
 * attaching it, checks six child ids in a fixed order, and keeps the root and three text views.
 * The card, the time row and the time icon must exist but are not kept. The three-argument inflate
 * wraps the two-argument one and adds the row to the parent only after every check has passed, so
 * a row with a missing view is never attached.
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
 * ViewBinding for rv_bulk_deal.xml.
 */
public final class BulkDealItemBinding {

    /**
     * Cast from the inflated view; a layout whose top view is not a LinearLayout makes the
     * constructor call throw ClassCastException.
     */
    public final LinearLayout root;

    public final TextView dateText;

    public final TextView securityNameText;

    public final TextView soldBoughtValueText;

    public BulkDealItemBinding(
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
     * Checks the same six IDs in the same order as DalneZoItemBinding, but inflates
     * rv_bulk_deal. The first missing view throws.
     */
    public static BulkDealItemBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent) {

        // With attach false the row is returned unattached and parent only supplies layout
        // parameters; parent may be null here.
        final View root = inflater.inflate(R.layout.rv_bulk_deal, parent, false);

        final int idCvBusinessNews = R.id.cvBusinessNews;
        final CardView cvBusinessNews = androidx.viewbinding.ViewBindings.findChildViewById(root, idCvBusinessNews);
        // Each check guards the next lookup, and its throw sits after its closing brace. For a
        // layout missing only idTvDate, the lookups stop after idLLTime and the message names
        // idTvDate.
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

                                // Reached only when all six lookups returned non-null;
                                // cvBusinessNews, idLLTime and ivTime are dropped here.
                                return new BulkDealItemBinding((LinearLayout) root, dateText, securityNameText, soldBoughtValueText);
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
        // This is the outermost failure: cvBusinessNews is absent, so no later id was tried.
        // getResourceName turns the int id into a full name ending in :id/cvBusinessNews.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(idCvBusinessNews)));
    }

    /**
     * The three-argument form that adapters call; with attachToParent false it is the form above.
     */
    public static BulkDealItemBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent) {

        // All lookups and any exception happen here, before the parent is touched.
        final BulkDealItemBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            // Reached only with a complete binding; attachToParent true needs a non-null parent.
            parent.addView(binding.root);
        }
        return binding;
    }
}
