/*
 * Holds a supplier that runs at most once on success; clearing it marks the value as computed, so
 * even a null result is kept, and synchronized stops two threads from both running it.
 */
package unnamed;

import java.util.function.Supplier;

/**
 * A value computed on the first invoke(); later calls return that same value.
 */
public final class LazyValue<T> {
    private Supplier<? extends T> computation;
    private T value;

    public LazyValue(Supplier<? extends T> computation) {
        this.computation = computation;
    }

    public synchronized T invoke() {
        // If the supplier throws, it stays set and the next invoke tries again.
        if (computation != null) {
            value = computation.get();
            computation = null;
        }
        return value;
    }
}
