/*
 * Inflates native_small_template_view and checks eleven child views in a fixed order:
 * ad_notification_view, background, content, cta, headline, icon, native_ad_view, primary,
 * rating_bar, row_two, secondary. Each check nests the next, so the first missing id ends the
 * chain with a NullPointerException naming it, and nothing after it is looked up. On success the
 * holder keeps the root and six of those views. The notification text, background, content,
 * headline and row_two views must exist but are not stored. There is no attaching variant, so the
 * returned root is never added to parent here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.dalrotra.smezone.R;

/**
 * ViewBinding for native_small_template_view.xml.
 */
public final class NativeAdTemplateBinding {

    /**
     * Cast from the inflated top view, which must be a LinearLayout or the constructor call throws
     * ClassCastException.
     */
    public final LinearLayout root;
    /**
     * Filled from the view with id cta.
     */
    public final AppCompatButton callToAction;

    public final ImageView icon;

    /**
     * Looked up by id among root's descendants, so the ad view sits inside root rather than being
     * root itself.
     */
    public final NativeAdView nativeAdView;

    /**
     * Filled from the view with id primary; secondaryText comes from the view with id secondary.
     */
    public final AppCompatTextView primaryText;

    public final RatingBar ratingBar;

    public final AppCompatTextView secondaryText;

    public NativeAdTemplateBinding(
            final LinearLayout root,
            final AppCompatButton callToAction,
            final ImageView icon,
            final NativeAdView nativeAdView,
            final AppCompatTextView primaryText,
            final RatingBar ratingBar,
            final AppCompatTextView secondaryText) {

        this.root = root;
        this.callToAction = callToAction;
        this.icon = icon;
        this.nativeAdView = nativeAdView;
        this.primaryText = primaryText;
        this.ratingBar = ratingBar;
        this.secondaryText = secondaryText;
    }

    public static NativeAdTemplateBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent) {

        // With attach false the view comes back unattached, and the caller decides where it goes.
        // parent only supplies layout parameters and may be null.
        final View root = inflater.inflate(R.layout.native_small_template_view, parent, false);

        final int idAdNotificationView = R.id.ad_notification_view;
        final AppCompatTextView adNotificationText = androidx.viewbinding.ViewBindings.findChildViewById(root, idAdNotificationView);
        // Each if opens the next lookup, and its throw sits after its closing brace, so the throws
        // below read in reverse lookup order.
        if (adNotificationText != null) {

            final int idBackground = R.id.background;
            final ConstraintLayout background = androidx.viewbinding.ViewBindings.findChildViewById(root, idBackground);
            if (background != null) {

                final int idContent = R.id.content;
                final ConstraintLayout content = androidx.viewbinding.ViewBindings.findChildViewById(root, idContent);
                if (content != null) {

                    final int idCTA = R.id.cta;
                    final AppCompatButton callToAction = androidx.viewbinding.ViewBindings.findChildViewById(root, idCTA);
                    if (callToAction != null) {

                        final int idHeadline = R.id.headline;
                        final LinearLayoutCompat headline = androidx.viewbinding.ViewBindings.findChildViewById(root, idHeadline);
                        if (headline != null) {

                            final int idIcon = R.id.icon;
                            final ImageView icon = androidx.viewbinding.ViewBindings.findChildViewById(root, idIcon);
                            if (icon != null) {

                                final int idNativeAdView = R.id.native_ad_view;
                                final NativeAdView nativeAdView = androidx.viewbinding.ViewBindings.findChildViewById(root, idNativeAdView);
                                if (nativeAdView != null) {

                                    final int idPrimary = R.id.primary;
                                    final AppCompatTextView primaryText = androidx.viewbinding.ViewBindings.findChildViewById(root, idPrimary);
                                    if (primaryText != null) {

                                        final int idRatingBar = R.id.rating_bar;
                                        final RatingBar ratingBar = androidx.viewbinding.ViewBindings.findChildViewById(root, idRatingBar);
                                        if (ratingBar != null) {

                                            final int idRowTwo = R.id.row_two;
                                            final LinearLayoutCompat rowTwoLayout = androidx.viewbinding.ViewBindings.findChildViewById(root, idRowTwo);
                                            if (rowTwoLayout != null) {

                                                final int idSecondary = R.id.secondary;
                                                final AppCompatTextView secondaryText = androidx.viewbinding.ViewBindings.findChildViewById(root, idSecondary);
                                                if (secondaryText != null) {

                                                    // Reached only when all eleven lookups returned
                                                    // non-null. Argument order must match the
                                                    // constructor, where callToAction comes before icon
                                                    // and nativeAdView.
                                                    return new NativeAdTemplateBinding(
                                                            (LinearLayout) root,
                                                            callToAction,
                                                            icon,
                                                            nativeAdView,
                                                            primaryText,
                                                            ratingBar,
                                                            secondaryText);
                                                }
                                                // Innermost failure: ten views were found and only
                                                // secondary is missing. getResourceName turns the
                                                // int id into a full name ending in :id/secondary
                                                // for the message.
                                                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(idSecondary)));
                                            }
                                            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(idRowTwo)));
                                        }
                                        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(idRatingBar)));
                                    }
                                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(idPrimary)));
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(idNativeAdView)));
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(idIcon)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(idHeadline)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(idCTA)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(idContent)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(idBackground)));
        }
        // Outermost failure: ad_notification_view is missing, so no other id was tried, even one
        // that would also be absent.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(idAdNotificationView)));
    }
}
