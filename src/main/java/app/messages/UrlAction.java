/*
 * Kinds of URL action that a UrlActionEvent carries as its command.
 */
package app.messages;

public enum UrlAction {
    POST_URL,
    OPEN_URL_EXTERNAL
}
