package transport;

import android.content.Context;

import util.Rate;

/** Stand-in: Firebase Performance's rate limiter settings (context and rate). */
public final class TransportSettings {
    public final Context context;
    public final Rate rate;

    public TransportSettings(Context context, Rate rate) {
        this.context = context;
        this.rate = rate;
    }
}
