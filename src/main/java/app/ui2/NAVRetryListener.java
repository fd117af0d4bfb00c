/*
 * Connects AdHelper's retry callbacks to NAVActivity. onReload and onReloadWithMessage both call
 * reload on the activity's AdHelper and ignore the message. The other four callbacks do nothing.
 */
package app.ui2;

import com.dalrotra.smezone.view.activity.NAVActivity;

import app.ads.AdHelper;

public final class NAVRetryListener implements AdHelper.RetryListener {

    /**
     * The activity's getAdHelper is called on every reload callback, so this must be set before
     * any reload fires.
     */
    public final NAVActivity activity;

    public NAVRetryListener(NAVActivity activity) {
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
