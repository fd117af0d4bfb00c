/*
 * Shared singleton continuation that reports the empty coroutine context. resumeWith ignores
 * whatever it is given, so resuming this continuation has no effect.
 */
package coroutines;

public final class EmptyContinuation implements kotlin.coroutines.Continuation<Object> {
    public static final EmptyContinuation instance = new EmptyContinuation();

    @Override
    public final kotlin.coroutines.CoroutineContext getContext() {
        return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
    }

    /**
     * Both values and failures passed in are dropped, so an exception delivered here is lost.
     */
    @Override
    public final void resumeWith(Object obj) {
    }
}
