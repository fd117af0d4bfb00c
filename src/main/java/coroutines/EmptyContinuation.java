package coroutines;

/**
 * Shared no-op continuation: every result given to resumeWith is discarded.
 */
public final class EmptyContinuation implements ib.d_2<Object> {
    public static final EmptyContinuation instance = new EmptyContinuation();

    @Override
    public final ib.f_2 getContext() {
        return ib.h_2.c;
    }

    @Override
    public final void resumeWith(Object obj) {
    }
}
