/*
 * Wraps an OutputStream and exposes only flush; an IOException is rethrown as an unchecked
 * RuntimeException with the original as its cause.
 */
package streams;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A stream whose buffered data can be flushed out before new data follows.
 */
public class EncryptedOutputStream {
    public final OutputStream out;

    public EncryptedOutputStream(OutputStream out) {
        this.out = out;
    }

    public void flush() {
        try {
            out.flush();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
