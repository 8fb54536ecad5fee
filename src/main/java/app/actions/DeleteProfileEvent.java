/*
 * Action for the delete-profile dialog; the no-argument constructor means EXIT with null data.
 */
package app.actions;

import app.core.Action;

public final class DeleteProfileEvent extends Action {

  public DeleteProfileEvent() {
    super(DeleteProfileAction.EXIT, null);
  }

  public DeleteProfileEvent(DeleteProfileAction action, Object data) {
    super(action, data);
  }
}
