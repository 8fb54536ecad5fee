/*
 * Calls f() on the held b_2 when run.
 */
package app.dispatch2;

public final class DisposeAction implements io.reactivex.rxjava3.functions.a_2 {
    public final int id;
    public final io.reactivex.rxjava3.disposables.b_2 disposables;

    public DisposeAction(io.reactivex.rxjava3.disposables.b_2 disposables, int i) {
        this.id = i;
        this.disposables = disposables;
    }

    @Override
    public final void run() {
        // Cases 0 and 1 and the default all make the same call, so any id, including an unknown
        // one, behaves the same way.
        switch (this.id) {
            case 0:
                this.disposables.f();
                return;
            case 1:
                this.disposables.f();
                return;
            default:
                this.disposables.f();
                return;
        }
    }
}
