/*
 * A single process-wide androidx TaskExecutor. Disk work goes to the executor held by
 * MainHandlerHolder, and main-thread work is posted to a Handler on the main looper that is built
 * on the first post. The static mainExecutor forwards through getInstance to that same disk
 * executor.
 */
package app.threading;

import android.os.Looper;

import androidx.arch.core.executor.TaskExecutor;

public final class AppExecutors extends TaskExecutor {

    public static volatile AppExecutors instance;
    /**
     * Its execute calls getInstance on each run, so it only touches the singleton when a task is
     * actually submitted.
     */
    public static final MainOrDirectExecutor mainExecutor = new MainOrDirectExecutor(0);

    public final MainHandlerHolder handlerHolder = new MainHandlerHolder();

    public static AppExecutors getInstance() {

        // The volatile field lets this unlocked read see a fully built instance. The second check
        // inside the lock stops two racing threads from both creating one.
        if (instance != null) {
            return instance;
        }
        synchronized (AppExecutors.class) {
            if (instance == null) {
                instance = new AppExecutors();
            }
        }
        return instance;
    }

    @Override
    public final void executeOnDiskIO(Runnable runnable) {
        handlerHolder.executor.execute(runnable);
    }

    @Override
    public final boolean isMainThread() {
        // Compares threads, not loopers, so this is true only on the thread that runs the main
        // looper.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public final void postToMainThread(Runnable runnable) {
        MainHandlerHolder holder = handlerHolder;
        // the main-thread handler is created lazily on first use
        if (holder.mainHandler == null) {
            synchronized (holder.lock) {
                // Checked again under the lock so threads that both passed the first check build
                // only one Handler.
                if (holder.mainHandler == null) {
                    holder.mainHandler = MainHandlerHolder.createHandler(Looper.getMainLooper());
                }
            }
        }
        holder.mainHandler.post(runnable);
    }
}
