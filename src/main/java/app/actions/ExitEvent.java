/*
 * Action carrying an ExitAction constant plus optional data, passed unchanged to Action.
 */
package app.actions;

import app.core.Action;

public final class ExitEvent extends Action {

  public ExitEvent(ExitAction action, Object data) {
    super(action, data);
  }
}
