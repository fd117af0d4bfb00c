/*
 * Connects AdHelper's retry callbacks to the stock news web details screen. onReload and
 * onReloadWithMessage each call reload on the activity's AdHelper, and the message is not used.
 * onPreLoad, onStop, onCancel and onMessage are no-ops.
 */
package app.ui2;

import com.dalrotra.smezone.view.activity.StockNewsWebDetailsActivity;

import app.ads.AdHelper;

public final class StockNewsWebDetailsRetryListener implements AdHelper.RetryListener {

    /**
     * A reload callback calls getAdHelper on this activity each time, so it must be set before any
     * reload fires.
     */
    public final StockNewsWebDetailsActivity activity;

    public StockNewsWebDetailsRetryListener(StockNewsWebDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPreLoad() {

    }

    @Override
    public final void onReload() {
        activity.getAdHelper().reload();
    }

    @Override
    public final void onStop() {

    }

    @Override
    public final void onReloadWithMessage(String message) {
        activity.getAdHelper().reload();
    }

    @Override
    public final void onCancel() {

    }

    @Override
    public final void onMessage(String message) {

    }
}
