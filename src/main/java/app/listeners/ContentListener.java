package app.listeners;

import app.session4.ViewListener;

/**
 * Marker type that adds nothing to ViewListener.
 */
public interface ContentListener extends ViewListener {
}
