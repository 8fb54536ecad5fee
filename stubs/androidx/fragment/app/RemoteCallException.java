// Stand-in for Play services' runtime remote exception under the shrunk name the app gives it in
// androidx.fragment.app: a remote call that failed, with the code the caller gives it.
package androidx.fragment.app;

public final class RemoteCallException extends RuntimeException {
    public final int code;

    public RemoteCallException(int code, Throwable cause) {
        super(cause);
        this.code = code;
    }
}
