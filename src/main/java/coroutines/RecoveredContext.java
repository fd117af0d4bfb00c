/*
 * Wraps a coroutine context together with a Throwable and forwards every CoroutineContext
 * operation to the wrapped context, so element lookups, folds and key removal behave as they would
 * on the original.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class RecoveredContext implements CoroutineContext {

    /**
     * Held only as data; none of the forwarding methods read it.
     */
    public final Throwable exception;
    public final CoroutineContext context;

    public RecoveredContext(CoroutineContext context, Throwable exception) {
        this.exception = exception;
        this.context = context;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return context.minusKey(key);
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return context.get(key);
    }

    @Override
    public final <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return context.fold(initial, operation);
    }

    /**
     * Returns the wrapped context's plus result rather than a new RecoveredContext, so the
     * exception is absent from the combined context; minusKey likewise returns an unwrapped
     * context.
     */
    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return this.context.plus(context);
    }
}
