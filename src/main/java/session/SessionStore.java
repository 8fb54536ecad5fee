package session;

import app.session.SessionService;

/**
 * The session store the add-card screen keeps in its session holder.
 */
public interface SessionStore extends SessionService {
}
