/*
 * Empty interface that only gives SessionEvent a profile-package subtype.
 */
package profile;

import app.session4.SessionEvent;

public interface ItemFilter extends SessionEvent {
	
}
