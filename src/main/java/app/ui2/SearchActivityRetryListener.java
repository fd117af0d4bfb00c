/*
 * Connects AdHelper's retry callbacks to the search screen. onReload and onReloadWithMessage both
 * call reload on the activity's AdHelper and ignore the message. The other four callbacks do
 * nothing.
 */
package app.ui2;

import com.dalrotra.smezone.view.activity.SearchActivity;

import app.ads.AdHelper;

public final class SearchActivityRetryListener implements AdHelper.RetryListener {

    /**
     * The activity's getAdHelper is called on every reload callback, so this must be set before
     * any reload fires.
     */
    public final SearchActivity activity;

    public SearchActivityRetryListener(SearchActivity activity) {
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
