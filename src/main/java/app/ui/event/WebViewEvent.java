/*
 * Lists web-view instructions: opening a URL or page body, and handling 3DS cancellation.
 */
package app.ui.event;

public enum WebViewEvent {

    /** @noinspection unused*/ SHOW_BACK_BUTTON,

    OPEN_URL,

    OPEN_PAGE_BODY,

    SHOW_CANCEL_3DS_DIALOG,

    IMPOSSIBLE_TO_CANCEL_3DS,
}
