/*
 * Drives the chat screen. The constructor sets the back button, header, list listener, composer
 * hint and focus. actions() turns composer text, focus changes and button clicks into ChatEvent
 * actions, and onEvent() applies view commands back to the screen. actions() creates the
 * messageReset stream that onEvent() later writes to, so it must run before a reset command
 * arrives.
 */
package app.chat;

import app.callbacks.IndexedCallback;
import app.events2.ChatEvent;
import app.events.ViewEvent;
import app.core.PresenterContext;
import app.functions.IndexedMapper;
import icons.IconProvider;
import app.presentation.screen.Control;
import app.list.ScrollPosition;
import app.location.IndexedRunnable;
import app.messages.UserType;
import app.messages.ViewCommand;
import app.messages.ViewCommandEvent;
import app.model.ComputedProperty;
import app.model.ScreenModel;
import app.operators.IndexedOperator;
import app.processor.ScreenProcessor;
import streams.ActionStreamBuilder;
import app.selection.IndexedHandler;
import locale.LocalizedStrings;
import query.SwitchBiFunction;
import app.widgets.ScrollableList;

import io.reactivex.rxjava3.core.n_2;
import io.reactivex.rxjava3.internal.operators.observable.u0_2;
import io.reactivex.rxjava3.internal.operators.observable.y_2;
import io.reactivex.rxjava3.subjects.h_2;

import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;

public final class ChatPresenter extends ScreenProcessor {
  /**
   * Assigned anew on each actions() call and null before the first one; onEvent's reset branch
   * pushes an empty Optional into it.
   */
  public h_2 messageReset;
  /**
   * Field initializers run after super(context) returns, so this is still true when the
   * constructor sets the composer hint.
   */
  public boolean showHint = true;
  public boolean firstLoad = true;

  public ChatPresenter(PresenterContext context) {
    super(context);
    LocalizedStrings strings = strings();
    ((ChatScreen) screen).backButton.setIcon(((IconProvider) icons).get("ARROW_LEFT"));
    ((ChatScreen) screen).backButton.setText(strings.chatTitle());
    ((ChatScreen) screen).headerView.setVisible(false);
    ((ChatScreen) screen).messageList.setItemListener(new IndexedHandler(6, this));
    ((ChatScreen) screen).messageComposer.setHint(showHint ? strings().messageHint() : null);
    ((ChatScreen) screen).messageComposer.requestFocus();
    ((ChatScreen) screen).sendButton.setText(strings.sendButtonText());
  }

  @Override
  public final n_2 actions() {
    ChatScreen chatScreen = (ChatScreen) this.screen;
    // The same composer text changes feed both the validation chain and the newMessage stream
    // below, so one edit reaches both.
    h_2 textChanges = chatScreen.messageComposer.textChanges;
    IndexedCallback textMapper = new IndexedCallback(19, this);
    u0_2 mappedText = new u0_2(textChanges, textMapper, 0);
    IndexedHandler textFilter = new IndexedHandler(2, this);
    // The validation chain is built from this presenter's callbacks; IndexedMapper 10 then maps
    // its output into the values sent as MESSAGE_VALIDATION_ERROR.
    n_2 validated = new y_2(mappedText, textFilter, 0).o(new IndexedOperator(26, this));
    IndexedMapper errorMapper = new IndexedMapper(10);
    u0_2 validationErrors = new u0_2(validated, errorMapper, 0);
    // messageReset is created here and combined with composer text and focus changes, so the reset
    // pushed by onEvent feeds the same stream that is sent as NEW_MESSAGE_CHANGED.
    n_2 newMessage = n_2.i(
        n_2.y((messageReset = new h_2()).A(Optional.empty()),
            chatScreen.messageComposer.textChanges.A(Optional.empty())),
        chatScreen.messageComposer.focusChanges, new IndexedHandler(2, this));
    // Each source is paired with one ChatEvent, and SwitchBiFunction 8 is shared by all of them;
    // build() returns the merged action stream.
    ActionStreamBuilder builder = new ActionStreamBuilder(this, new SwitchBiFunction(8));
    builder.addClicks(chatScreen.backButton, ChatEvent.EXIT);
    builder.addValues(newMessage, ChatEvent.NEW_MESSAGE_CHANGED);
    builder.addMapped(validationErrors, ChatEvent.MESSAGE_VALIDATION_ERROR, new IndexedFunction(28));
    builder.addClicks(chatScreen.sendButton, ChatEvent.SEND_NEW_MESSAGE);
    return builder.build();
  }

  @Override
  public final ScreenModel createScreen() {
    return new ChatScreen(this);
  }

  @Override
  public final void onEvent(ViewEvent event) {
    // Only ViewCommandEvent is accepted; any other event type fails this cast with
    // ClassCastException.
    ViewEvent chatEvent = (ViewCommandEvent) event;
    // The ordinal picks the branch: 0 sets the error label, 1 fills the list, 3 schedules
    // IndexedRunnable 21 with a 3000L argument and 4 resets the composer. Ordinal 2 and values
    // above 4 do nothing.
    int ordinal = ((ViewCommand) chatEvent.type).ordinal();
    ScreenModel screen = this.screen;
    Object data = chatEvent.getData();
    // Ordinal 0 (the recipient's type) shows the recipient's kind in the label. Type ordinals other
    // than 0 and 1 leave the text null and clear the label.
    if (ordinal == 0) {
      Control errorLabel = ((ChatScreen) screen).errorLabel;
      // UserType ordinal 0 selects the empty-message text and ordinal 1 the invalid-message text.
      int errorOrdinal = ((UserType) data).ordinal();
      String errorText = null;
      if (errorOrdinal == 0) {
        errorText = strings().emptyMessageError();
      } else if (errorOrdinal == 1) {
        errorText = strings().invalidMessageError();
      }
      errorLabel.setText(errorText);
    } else if (ordinal == 1) {
      // Copying first means sorting never reorders the caller's collection. Example: timestamps
      // 100, 300 and 200 give keys -100, -300 and -200, so the order becomes 300, 200, 100.
      List<RecipientItem> list = new LinkedList<>((Collection<RecipientItem>) data);
      // newest items first
      list.sort(Comparator.comparingLong(new ReverseTimestampKey()));
      ChatScreen chatScreen = (ChatScreen) screen;
      chatScreen.messageList.setItems(list);
      // An empty list gets no scroll request.
      if (!list.isEmpty()) {
        ScrollPosition position = new ScrollPosition(0, 0);
        ComputedProperty messageList = chatScreen.messageList;
        // The target is stored first. If the list view is attached it scrolls now and the pending
        // value is cleared; otherwise the value stays pending.
        messageList.pendingScroll = position;
        ScrollableList view = messageList.view;
        if (view != null) {
          view.scrollTo(position);
          messageList.pendingScroll = null;
        }
      }
    } else if (ordinal == 3) {
      ((ChatScreen) screen).timer.schedule(new IndexedRunnable(21, this), false, 3000L);
    } else if (ordinal == 4) {
      // This fails if actions() has not run yet, because messageReset is assigned only there; the
      // composer text and error are cleared after the reset.
      messageReset.onNext(Optional.empty());
      ChatScreen chatScreen = (ChatScreen) screen;
      chatScreen.messageComposer.setText(null);
      chatScreen.messageComposer.setError(null);
    }
  }
}
