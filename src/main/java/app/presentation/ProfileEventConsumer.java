/*
 * Feeds DriverPresenter's deletion request back to its screen: kind 0 is called with the
 * subscription's Disposable and turns progress on, and any other kind receives an
 * ActiveOrdersState and sends it with SHOW_DELETE_PROFILE_FAILURE.
 */
package app.presentation;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import messages.ActiveOrdersState;

import app.commands.DeleteProfileCommand;

public final class ProfileEventConsumer implements Consumer {
  public final int kind;
  public final DriverPresenter presenter;

  public ProfileEventConsumer(DriverPresenter presenter, int kind) {
    this.kind = kind;
    this.presenter = presenter;
  }

  @Override
  public final void accept(Object object) {
    DriverPresenter driverPresenter;
    switch (this.kind) {
      case 0: {
        driverPresenter = this.presenter;
        Disposable disposable = (Disposable) object;
        DeleteProfileCommand action = DeleteProfileCommand.SHOW_PROGRESS;
        Object object2 = true;
        driverPresenter.sendValue(action, object2);
        return;
      }
    }
    // Kind 1, like any kind other than 0, falls through to the failure path.
    Object object3 = object;
    driverPresenter = this.presenter;
    ActiveOrdersState failure = (ActiveOrdersState) object3;
    DeleteProfileCommand action = DeleteProfileCommand.SHOW_DELETE_PROFILE_FAILURE;
    driverPresenter.sendValue(action, failure);
  }
}
