package app.chat;

import app.model.ComputedProperty;
import ui.ScreenContext;
import app.model.SwitchProperty;
import app.model.ValueProperty;
import app.screen.BaseScreenModel;

/**
 * Screen model for the chat view: a message composer, a send button and a message list, each
 * bound through an indexed function.
 */
public final class ChatScreen extends BaseScreenModel {
  public final ValueProperty messageComposer = createProperty(new IndexedFunction(25));
  public final ComputedProperty messageList;
  public final SwitchProperty sendButton;

  public ChatScreen(ScreenContext resources) {
    super(resources);
    // The function indices 25, 26 and 27 select which bound value each property reads.
    IndexedFunction sendFunction = new IndexedFunction(26);
    sendButton = new SwitchProperty(this, sendFunction);
    IndexedFunction listFunction = new IndexedFunction(27);
    messageList = new ComputedProperty(this, listFunction);
  }
}
