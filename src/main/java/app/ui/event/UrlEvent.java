/*
 * Defines a single event kind, OPEN_URL, for opening a URL.
 */
package app.ui.event;

public enum UrlEvent {

    OPEN_URL;
}
