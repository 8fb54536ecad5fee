// Stand-in for Okio's Source under the shrunk name app.buffer.Source (no served jar holds the
// shrunk Okio the app calls): reads up to byteCount bytes into the sink buffer, -1 at the end.
package app.buffer;

import java.io.IOException;

public interface Source {
    long read(Buffer sink, long byteCount);

    Timeout timeout();

    void close() throws IOException;
}
