// Stand-in for OkHttp's disk cache under the shrunk name app.timeout.Connection (no served jar
// holds the shrunk OkHttp the app calls): entries (key and byte size) kept under a maximum size,
// the eldest dropped first by trim, and their journal, written anew by rebuild once enough
// operations have piled up in it.
package app.timeout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.buffer.BufferedSink;
import app.buffer.RealBufferedSink;

public class Connection {
    public final File journal;
    public final long maxSize;
    public final LinkedHashMap<String, Long> entries = new LinkedHashMap<>(0, 0.75f, true);
    public long size;
    public boolean initialized;
    public boolean closed;
    public boolean trimFailed;
    public boolean rebuildFailed;
    /** Operations written to the journal since it was last rebuilt. */
    public int pendingCount;
    public BufferedSink sink;

    public Connection(File journal, long maxSize) {
        this.journal = journal;
        this.maxSize = maxSize;
    }

    /** Drops the least recently used entries until the size is within the maximum. */
    public synchronized void trim() throws IOException {
        Iterator<Map.Entry<String, Long>> iterator = entries.entrySet().iterator();
        while (size > maxSize && iterator.hasNext()) {
            // Only drops the map entry, where OkHttp's removal also deletes the entry's files and
            // appends a REMOVE line to the journal.
            Map.Entry<String, Long> eldest = iterator.next();
            size -= eldest.getValue();
            iterator.remove();
            pendingCount++;
        }
        trimFailed = false;
    }

    public synchronized boolean needsRebuild() {
        return pendingCount >= 2000 && pendingCount >= entries.size();
    }

    /** Writes the journal anew: one line per entry, then appends to it from there. */
    public synchronized void rebuild() throws IOException {
        if (sink != null) {
            sink.close();
        }
        // Writes no journal header and goes straight over the journal file, where OkHttp writes a
        // header to a temporary file and renames it into place.
        StringBuilder lines = new StringBuilder();
        for (Map.Entry<String, Long> entry : entries.entrySet()) {
            lines.append("CLEAN ").append(entry.getKey()).append(' ').append(entry.getValue()).append('\n');
        }
        try (FileOutputStream out = new FileOutputStream(journal)) {
            out.write(lines.toString().getBytes(StandardCharsets.UTF_8));
        }
        sink = new RealBufferedSink(new FileOutputStream(journal, true));
        rebuildFailed = false;
    }
}
