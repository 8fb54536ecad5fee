// Stand-in for gRPC's GrpcUtil.getThreadFactory under the shrunk name app.transport.ThreadNames
// (no served jar holds the shrunk gRPC the app calls): daemon threads named by the format and a
// count (%d).
package app.transport;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadNames {
    private ThreadNames() {
    }

    public static ThreadFactory factory(String nameFormat) {
        AtomicInteger count = new AtomicInteger();
        return runnable -> {
            Thread thread = new Thread(runnable, String.format(nameFormat, count.getAndIncrement()));
            // Always daemon, where gRPC's factory takes the daemon flag as an argument.
            thread.setDaemon(true);
            return thread;
        };
    }
}
