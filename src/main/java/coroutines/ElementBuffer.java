/*
 * Shared public state for subclasses: slots starts null, and head and tail start at zero.
 */
package coroutines;

public abstract class ElementBuffer<S extends ElementHandler<?>> {

    public S[] slots = null;

    public int head = 0;

    public int tail = 0;
}
