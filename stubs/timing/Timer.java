package timing;

/** Stand-in: Firebase Performance's Timer: wall-clock start in microseconds, elapsed from the monotonic clock. */
public final class Timer {
    public long startTime;
    private long highResTime;

    public Timer() {
        reset();
    }

    public void reset() {
        startTime = System.currentTimeMillis() * 1000L;
        highResTime = System.nanoTime();
    }

    public long getElapsed() {
        return (System.nanoTime() - highResTime) / 1000L;
    }
}
