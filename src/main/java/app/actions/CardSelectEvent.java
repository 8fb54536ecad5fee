/*
 * Action carrying one CardSelectAction constant plus optional data, passed unchanged to Action.
 */
package app.actions;

import app.core.Action;

public final class CardSelectEvent extends Action {

  public CardSelectEvent(CardSelectAction action, Object data) {
    super(action, data);
  }
}
