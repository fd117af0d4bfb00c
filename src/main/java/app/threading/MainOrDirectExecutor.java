package app.threading;

import java.util.concurrent.Executor;

public final class MainOrDirectExecutor implements Executor {

    public final int mode;
    public MainOrDirectExecutor(int mode) {
        this.mode = mode;
    }
    @Override
    public final void execute(Runnable command) {
        // mode 0 hands the task to the shared executor, any other mode runs it inline
        switch (mode) {
            case 0:
                AppExecutors.getInstance()
                        .handlerHolder.executor.execute(command);
                break;

            default:
                // Runs on the calling thread, so the caller waits for it and sees any exception it
                // throws.
                command.run();

        }

    }

}
