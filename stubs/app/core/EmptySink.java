// Stand-in for Okio's blackhole sink under the shrunk name app.core.EmptySink (no served jar holds
// the shrunk Okio the app calls): takes every byte written and keeps none.
package app.core;

import java.io.OutputStream;

public final class EmptySink extends OutputStream {
    @Override
    public void write(int b) {
    }

    @Override
    public void write(byte[] bytes, int offset, int count) {
    }
}
