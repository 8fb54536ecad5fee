/*
 * Chat screen state type; it adds nothing to the ScreenState it extends.
 */
package app.chat;

import ui.ScreenState;

public interface ChatView extends ScreenState {

}
