/*
 * Declares access to a session, to pending requests, and to CarInfo loaded by name or created for
 * a session.
 */
package gateway;

import java.util.List;

import app.messages2.CarInfo;
import session.Session;

public interface RequestSource {
    Session getSession();
    List getPendingRequests();
    CarInfo loadSettings(String name);
    CarInfo createRequest(Session session, String name);
}
