/*
 * Holds typed references to the views of the activity_about_us layout. inflate builds the view
 * tree, can add it to a parent, and then passes it to bind. bind finds each required child by id
 * in a fixed order and stops at the first missing one, throwing with that id's resource name. On
 * success the found views go to the constructor, some of them under field names that differ from
 * their ids.
 */
package app.ui.binding;

import com.dalrotra.smezone.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.View;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;


/**
 * ViewBinding for a layout with frames, a header, a panel, a list and text views.
 */
public final class ActivityAboutUsBinding {

    /**
     * This is the layout's root, cast from the view given to bind; a root of any other type makes
     * that cast throw ClassCastException.
     */
    public final RelativeLayout root;

    public final FrameLayout adContainerView;

    public final HeaderBinding header;

    public final LinearLayout idLLAbout;

    /**
     * Holds the child whose id is idNativeAdFrame.
     */
    public final FrameLayout frame;

    /**
     * Holds the RecyclerView whose id is idRvApps.
     */
    public final RecyclerView list;

    public final AppCompatTextView titleText;

    public final TextView idTvRating;

    public final TextView idTvSendFeedback;

    public final AppCompatTextView footerText;

    /**
     * Takes views that are already located. No lookup or null check happens here, so callers must
     * pass the views found in the inflated layout. includedBar is a nested HeaderBinding, not a
     * plain view.
     */
    public ActivityAboutUsBinding(
            final RelativeLayout root,
            final FrameLayout adContainerView,
            final HeaderBinding header,
            final LinearLayout idLLAbout,
            final FrameLayout frame,
            final RecyclerView list,
            final AppCompatTextView titleText,
            final TextView idTvRating,
            final TextView idTvSendFeedback,
            final AppCompatTextView footerText) {

        this.root = root;
        this.adContainerView = adContainerView;
        this.header = header;
        this.idLLAbout = idLLAbout;
        this.frame = frame;
        this.list = list;
        this.titleText = titleText;
        this.idTvRating = idTvRating;
        this.idTvSendFeedback = idTvSendFeedback;
        this.footerText = footerText;
    }

    /**
     * Inflates with no parent and does not attach, so the new root gets no layout params from a
     * parent.
     */
    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater always gets false, so it uses parent only to build layout params; the view
        // is added to the parent separately below.
        View root = inflater.inflate(R.layout.activity_about_us, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutUsBinding bind(@NonNull View rootView) {
        // The lookups run in the order of the ids; the first one missing is reported.
        int id;
        // Each break skips the return and lands after the block, where id still names the lookup
        // that failed.
        missingId: {
            id = R.id.adContainerView;
            FrameLayout adContainerView = ViewBindings.findChildViewById(rootView, id);
            if (adContainerView == null) {
                break missingId;
            }

            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The included header is bound as soon as it is found, before the remaining ids are
            // checked.
            HeaderBinding binding_header = HeaderBinding.bind(header);

            id = R.id.idLLAbout;
            LinearLayout idLLAbout = ViewBindings.findChildViewById(rootView, id);
            if (idLLAbout == null) {
                break missingId;
            }

            id = R.id.idNativeAdFrame;
            FrameLayout idNativeAdFrame = ViewBindings.findChildViewById(rootView, id);
            if (idNativeAdFrame == null) {
                break missingId;
            }

            id = R.id.idRvApps;
            RecyclerView idRvApps = ViewBindings.findChildViewById(rootView, id);
            if (idRvApps == null) {
                break missingId;
            }

            id = R.id.idTvContent;
            AppCompatTextView idTvContent = ViewBindings.findChildViewById(rootView, id);
            if (idTvContent == null) {
                break missingId;
            }

            id = R.id.idTvRating;
            TextView idTvRating = ViewBindings.findChildViewById(rootView, id);
            if (idTvRating == null) {
                break missingId;
            }

            id = R.id.idTvSendFeedback;
            TextView idTvSendFeedback = ViewBindings.findChildViewById(rootView, id);
            if (idTvSendFeedback == null) {
                break missingId;
            }

            id = R.id.idTvTitle;
            AppCompatTextView idTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (idTvTitle == null) {
                break missingId;
            }

            // The argument order decides which view lands in which field, so reordering the
            // constructor parameters means changing this call as well.
            return new ActivityAboutUsBinding((RelativeLayout) rootView, adContainerView, binding_header, idLLAbout, idNativeAdFrame, idRvApps, idTvContent, idTvRating, idTvSendFeedback, idTvTitle);
        }
        // Turns the numeric id into its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
