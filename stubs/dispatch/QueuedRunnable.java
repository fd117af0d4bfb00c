package dispatch;

import transport.PerfTransportManager;

/** Stand-in: Firebase Performance's queued-event runnable; it hands the event to the manager's transport. */
public final class QueuedRunnable implements Runnable {
    public final PerfTransportManager manager;
    public final int mode;
    public final Object event;

    public QueuedRunnable(PerfTransportManager manager, int mode, Object event) {
        this.manager = manager;
        this.mode = mode;
        this.event = event;
    }

    @Override
    public void run() {
        manager.perfTransport.log(event);
    }
}
