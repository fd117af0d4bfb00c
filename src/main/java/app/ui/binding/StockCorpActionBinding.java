/*
 * Inflates the rv_stock_corp_action layout and wraps its root LinearLayout, the card and three
 * text views for ex-date, record date and security name. The security name view is also exposed as
 * idTvSecurityName. inflate runs nine lookups in a fixed order. The source image, time row, date
 * text, news text and time image must exist but are discarded once found. The labeled block keeps
 * the id of the first lookup that returns null, and leaving it throws NullPointerException with
 * that resource's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;
import com.dalrotra.smezone.R;

public final class StockCorpActionBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final CardView newsCard;
    @NonNull
    public final TextView exDate;
    @NonNull
    public final TextView recordDate;
    @NonNull
    public final TextView securityName;

    /** The same view as securityName, under its layout id. */
    public final TextView idTvSecurityName;

    /**
     * securityName and idTvSecurityName get the same reference, so both fields name one view.
     */
    public StockCorpActionBinding(@NonNull LinearLayout rootView, @NonNull CardView newsCard,
                                  @NonNull TextView exDate, @NonNull TextView recordDate,
                                  @NonNull TextView securityName) {
        this.rootView = rootView;
        this.newsCard = newsCard;
        this.exDate = exDate;
        this.recordDate = recordDate;
        this.securityName = securityName;
        this.idTvSecurityName = securityName;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The parent provides layout parameters only; attachToRoot is false, which leaves attachment
     * to the caller.
     */
    public static StockCorpActionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.rv_stock_corp_action, parent, false);
        int id;
        missingId:
        {
            // The card found under cvBusinessNews is kept and becomes newsCard.
            CardView cvBusinessNews = ViewBindings.findChildViewById(root, R.id.cvBusinessNews);
            if (cvBusinessNews == null) {
                id = R.id.cvBusinessNews;
                break missingId;
            }
            ImageView idIvSource = ViewBindings.findChildViewById(root, R.id.idIvSource);
            if (idIvSource == null) {
                id = R.id.idIvSource;
                break missingId;
            }
            LinearLayout idLLTime = ViewBindings.findChildViewById(root, R.id.idLLTime);
            if (idLLTime == null) {
                id = R.id.idLLTime;
                break missingId;
            }
            TextView idTvDate = ViewBindings.findChildViewById(root, R.id.idTvDate);
            if (idTvDate == null) {
                id = R.id.idTvDate;
                break missingId;
            }
            TextView idTvExDate = ViewBindings.findChildViewById(root, R.id.idTvExDate);
            if (idTvExDate == null) {
                id = R.id.idTvExDate;
                break missingId;
            }
            // idTvNews is required even though no field holds it, so its text cannot be set
            // through this binding.
            TextView idTvNews = ViewBindings.findChildViewById(root, R.id.idTvNews);
            if (idTvNews == null) {
                id = R.id.idTvNews;
                break missingId;
            }
            TextView idTvRecordDate = ViewBindings.findChildViewById(root, R.id.idTvRecordDate);
            if (idTvRecordDate == null) {
                id = R.id.idTvRecordDate;
                break missingId;
            }
            TextView idTvSecurityName = ViewBindings.findChildViewById(root, R.id.idTvSecurityName);
            if (idTvSecurityName == null) {
                id = R.id.idTvSecurityName;
                break missingId;
            }
            ImageView ivTime = ViewBindings.findChildViewById(root, R.id.ivTime);
            if (ivTime != null) {
                // The constructor order is card, ex-date, record date, security name; the text
                // arguments share a type, so a swap would compile and bind the wrong views.
                return new StockCorpActionBinding((LinearLayout) root,
                                                  cvBusinessNews, idTvExDate, idTvRecordDate, idTvSecurityName);
                                                  }
            id = R.id.ivTime;
        }
        // For example, with idIvSource and idTvExDate both absent, the earlier idIvSource check
        // breaks first and is the only name reported.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                                  }

}
