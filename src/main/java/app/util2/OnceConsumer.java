/*
 * Consumer wrapper that forwards only the first value it receives to consume; every later accept
 * is ignored.
 */
package app.util2;

import androidx.core.util.Consumer;

/**
 * Passes only the first accepted value on to {@link #consume(Object)}.
 */
public abstract class OnceConsumer<T> implements Consumer<T> {

    private boolean pending = true;
    private final Object lock = new Object();

    @Override
    public void accept(T t) {
        boolean pending;
        // Unlocked check skips locking after the first call; the locked read-and-clear lets
        // exactly one caller see true.
        if (this.pending) {
            synchronized (lock) {
                pending = this.pending;
                this.pending = false;
            }
            if (pending) {
                // consume runs outside the lock.
                consume(t);
            }
        }
    }

    protected abstract void consume(T t);
}
