// Stand-in for gRPC's default port of a transport under the shrunk name
// app.transport.DefaultPortProvider (no served jar holds the shrunk gRPC the app calls).
package app.transport;

public interface DefaultPortProvider {
    int defaultPort();
}
