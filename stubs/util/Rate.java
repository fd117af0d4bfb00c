package util;

import java.util.concurrent.TimeUnit;

/** Stand-in: Firebase Performance's Rate: so many tokens per time span. */
public final class Rate {
    public final long tokens;
    public final long time;
    public final TimeUnit timeUnit;

    public Rate(long tokens, long time, TimeUnit timeUnit) {
        this.tokens = tokens;
        this.time = time;
        this.timeUnit = timeUnit;
    }
}
