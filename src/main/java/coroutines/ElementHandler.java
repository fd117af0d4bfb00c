/*
 * Abstract base whose single method, accept, returns a boolean for each element of type F.
 */
package coroutines;

public abstract class ElementHandler<F> {

    public abstract boolean accept(F element);
}
