// Stand-in for gRPC's no-throw read operation under the shrunk name app.transport.SafeReadOperation
// (no served jar holds the shrunk gRPC the app calls).
package app.transport;

public interface SafeReadOperation extends ReadOperation {
}
