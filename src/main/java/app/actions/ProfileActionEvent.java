/*
 * Action carrying one ProfileAction constant plus optional data, passed unchanged to Action.
 */
package app.actions;

import app.core.Action;

public final class ProfileActionEvent extends Action {

  public ProfileActionEvent(ProfileAction action, Object data) {
    super(action, data);
  }
}
