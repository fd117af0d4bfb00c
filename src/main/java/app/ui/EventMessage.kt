package app.ui

/**
 * The EventBus event that CommonUtils.postDefaultEvent posts and DetailsTabActivity receives;
 * code 100 asks the detail screen to load its interstitial ad.
 */
class EventMessage {
    var code: Int = 0
}
