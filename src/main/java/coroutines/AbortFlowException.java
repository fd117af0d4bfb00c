package coroutines;

import java.util.concurrent.CancellationException;

/**
 * Extends CancellationException, so any handler catching that type also catches this abort.
 */
public final class AbortFlowException extends CancellationException {

    /**
     * Transient, so serializing the exception never serializes the owner with it.
     */
    public final transient kotlinx.coroutines.flow.FlowCollector<?> owner;

    public AbortFlowException(kotlinx.coroutines.flow.FlowCollector<?> owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }

    // Used only to stop the flow, so no stack trace is captured.
    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
