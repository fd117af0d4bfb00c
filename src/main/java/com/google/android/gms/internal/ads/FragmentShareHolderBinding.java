/*
 * Binds the views of the share holder layout: inflate creates the layout and hands it to bind,
 * which finds each required child by id and either returns a binding holding them or throws naming
 * an id it could not find. The root is kept private and reached through getRoot, while the four
 * child views are public final fields.
 */
package com.google.android.gms.internal.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.NoDataExistBinding;
import com.dalrotra.smezone.R;

/**
 * ViewBinding for fragment_share_holder.xml.
 */
public final class FragmentShareHolderBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView idCvDate;

    @NonNull
    public final NoDataExistBinding idNoDataExist;

    @NonNull
    public final RecyclerView idRvShareHolder;

    @NonNull
    public final Spinner spnDate;

    /**
     * Private, so instances only come from bind, after every required view has been found.
     */
    private FragmentShareHolderBinding(
            @NonNull LinearLayout rootView,
            @NonNull CardView idCvDate,
            @NonNull NoDataExistBinding idNoDataExist,
            @NonNull RecyclerView idRvShareHolder,
            @NonNull Spinner spnDate) {
        this.rootView = rootView;
        this.idCvDate = idCvDate;
        this.idNoDataExist = idNoDataExist;
        this.idRvShareHolder = idRvShareHolder;
        this.spnDate = spnDate;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false even when attaching, so the parent still supplies layout
     * params, then adds the view by hand; attachToParent true with a null parent fails at addView.
     */
    @NonNull
    public static FragmentShareHolderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_share_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView has to be a LinearLayout, since the cast before the constructor call throws
     * ClassCastException otherwise.
     */
    @NonNull
    public static FragmentShareHolderBinding bind(@NonNull View rootView) {
        // The lookups run in the order of the ids; the first one missing is reported.
        int id;
        // Example: if idCvDate is found but idNoDataExist is not, id still holds
        // R.id.idNoDataExist when the break leaves the block, so the exception names that id.
        missingId: {
            id = R.id.idCvDate;
            CardView idCvDate = ViewBindings.findChildViewById(rootView, id);
            if (idCvDate == null) {
                break missingId;
            }

            id = R.id.idNoDataExist;
            View idNoDataExist = ViewBindings.findChildViewById(rootView, id);
            if (idNoDataExist == null) {
                break missingId;
            }
            // Reached only with a found view, because the null check above breaks out first.
            NoDataExistBinding binding_idNoDataExist = NoDataExistBinding.bind(idNoDataExist);

            id = R.id.idRvShareHolder;
            RecyclerView idRvShareHolder = ViewBindings.findChildViewById(rootView, id);
            if (idRvShareHolder == null) {
                break missingId;
            }

            id = R.id.spnDate;
            Spinner spnDate = ViewBindings.findChildViewById(rootView, id);
            if (spnDate == null) {
                break missingId;
            }

            return new FragmentShareHolderBinding((LinearLayout) rootView, idCvDate, binding_idNoDataExist, idRvShareHolder, spnDate);
        }
        // Reached only through a break, when id holds the id whose lookup returned null;
        // getResourceName gives its full package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
