// Stand-in for Play services' RemoteCall: the call made on the client and the task source it
// completes.
package listeners;

public interface RemoteAction {
    void accept(Object client, Object source) throws Exception;
}
