package app.chat;

import app.screen.ScreenState;

/**
 * Screen state for the chat view; it adds no members.
 */
public interface ChatView extends ScreenState {

}
