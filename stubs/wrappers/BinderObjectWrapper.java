// Stand-in for Play services' ObjectWrapper (shrunk, renamed here): a binder that carries an object
// of this process to the module that unwraps it.
package wrappers;

import android.os.Binder;

public final class BinderObjectWrapper extends Binder {
    public final Object wrapped;

    public BinderObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }
}
