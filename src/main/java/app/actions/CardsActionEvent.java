/*
 * Action carrying one CardsAction constant plus optional data, passed unchanged to Action.
 */
package app.actions;

import app.core.Action;

public final class CardsActionEvent extends Action {

  public CardsActionEvent(CardsAction action, Object data) {
    super(action, data);
  }
}
