// Stand-in for gRPC's SharedResourceHolder.Resource under the shrunk name
// app.transport.SharedResource (no served jar holds the shrunk gRPC the app calls): makes the
// shared instance and closes it.
package app.transport;

public interface SharedResource {
    Object create();

    void close(Object instance);
}
