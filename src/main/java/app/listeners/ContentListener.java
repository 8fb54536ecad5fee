package app.listeners;

import app.contracts.ViewListener;

/**
 * Marker type that adds nothing to ViewListener.
 */
public interface ContentListener extends ViewListener {
}
