// Stand-in for Okio's file-level functions (Okio.kt: sinks and sources of files and streams) under the
// shrunk name app.core.SinkFactory (no served jar holds the shrunk Okio the app calls): its logger.
package app.core;

import java.util.logging.Logger;

public final class SinkFactory {
    public static final Logger logger = Logger.getLogger("okio.Okio");

    private SinkFactory() {
    }
}
