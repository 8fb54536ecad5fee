// Stand-in for RxJava 3's CompositeDisposable (no served jar holds the shrunk RxJava the app
// calls): a set of Disposables that are disposed together. d, e and f are add, addAll and clear.
package io.reactivex.rxjava3.disposables;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class CompositeDisposable implements c_2 {
    private final LinkedHashSet<Disposable> set = new LinkedHashSet<>();
    private volatile boolean disposed;

    public CompositeDisposable() {
    }

    /** A composite holding ds. */
    public CompositeDisposable(Disposable... ds) {
        addAll(ds);
    }

    /** Adds d, or disposes it when this is already disposed. */
    public boolean add(Disposable d) {
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    set.add(d);
                    return true;
                }
            }
        }
        d.dispose();
        return false;
    }

    public boolean addAll(Disposable... ds) {
        boolean all = true;
        for (Disposable d : ds) all &= add(d);
        return all;
    }

    /** add(d). */
    public boolean d(Disposable d) {
        return add(d);
    }

    /** addAll(ds). */
    public boolean e(Disposable... ds) {
        return addAll(ds);
    }

    /** clear(). */
    public void f() {
        clear();
    }

    /** Removes d without disposing it. */
    public synchronized boolean delete(Disposable d) {
        return set.remove(d);
    }

    /** Disposes every member and forgets them; later adds still work. */
    public void clear() {
        List<Disposable> old;
        synchronized (this) {
            old = new ArrayList<>(set);
            set.clear();
        }
        // If one member's dispose throws, the loop stops and later members stay undisposed; RxJava
        // disposes them all and then throws the errors it collected.
        for (Disposable d : old) d.dispose();
    }

    @Override
    public void dispose() {
        disposed = true;
        clear();
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
