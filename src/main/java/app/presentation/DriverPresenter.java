/*
 * Runs the delete-profile screen: the constructor builds an InteractorHolder from the app module's
 * API bridge and location settings, and onEvent either closes the screen or sends a
 * DeleteProfileRequest through that bridge. While a request runs, ProfileEventConsumer kind 0
 * shows progress once subscribed, values the request emits go to ProfileEventConsumer kind 1 as a
 * deletion failure, errors go to the logger, and ActionRunnable kind 0 clears the request and
 * hides progress. pendingSubscription is the state these share, and onStopped disposes it.
 */
package app.presentation;

import app.handlers.ErrorConsumer;
import app.presentation.PresenterBase;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.v_2;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Objects;

import messages.DeleteProfileRequest;

import common.LocationSettingsHolder;
import app.screens.ScreenArgs;

import app.transition.TransitionDirection;

import app.session.DataHolder;

import app.fid.InteractorHolder;

import app.actions.DeleteProfileAction;
import app.actions.DeleteProfileEvent;

import app.handler.MultiActionHandler;

import app.log.BaseLogger;

import app.cardlist.BaseCardsPresenter;

import query.SwitchBiFunction;

import app.presentation.screen.MultiScreenPresenter;

import app.events.EventMapper;
import app.events.EventSource;
import app.events.ScreenEvent;

import app.bridge.ApiBridge;
import app.modules.AppModule;
import app.profile.EventBus;
import app.profile.LocationClient;
import app.profile.ProfileModule;
import md.MessageWriter;

import app.checks.Checks;

import reactive.SingleToMaybe;

public final class DriverPresenter extends PresenterBase {
  /**
   * Non-null while a deletion request is in flight; onEvent tests it, ActionRunnable kind 0 sets
   * it back to null, and onStopped disposes it.
   */
  public Disposable pendingSubscription;
  public InteractorHolder interactor;

  public DriverPresenter(ScreenArgs screen) {
    super(screen);
    ProfileModule router = ((BaseCardsPresenter) getAppComponent()).profileModule;
    ApiBridge bridge = (ApiBridge) ((AppModule) router.appModule).bridgeProvider.get();
    // The bridge and location settings must both be present, or construction fails at these
    // checks.
    Checks.checkNotNull(bridge);
    MessageWriter bridgeWriter = new MessageWriter(17, bridge);
    DataHolder eventDispatcher = new DataHolder(bridgeWriter);
    LocationSettingsHolder settingsHolder = (LocationSettingsHolder) router.locationSettingsProvider.get();
    Objects.requireNonNull(settingsHolder);
    LocationClient locationClient = new LocationClient(settingsHolder);
    MessageWriter locationWriter = new MessageWriter(8, locationClient);
    interactor = new InteractorHolder(eventDispatcher, locationWriter, 0);
    config = new SwitchBiFunction(20);
  }

  @Override
  public final TransitionDirection getTransition() {
    return TransitionDirection.TO_BOTTOM;
  }

  @Override
  public final EventMapper createEventMapper(EventSource screenContract) {
    return new MultiScreenPresenter((events.ScreenHost) screenContract, 9);
  }

  @Override
  public final void onEvent(ScreenEvent payload) {
    DeleteProfileEvent profileAction = (DeleteProfileEvent) payload;
    DeleteProfileAction action = (DeleteProfileAction) profileAction.type;
    switch (action.ordinal()) {
      // Action ordinal 0 closes the screen without sending anything.
      case 0: {
        close();
        return;
      }
    }

    // Only a confirmed deletion starts a request, and only when none is running.
    boolean canStartDeletion = action.ordinal() == 1 && pendingSubscription == null;

    if (canStartDeletion) {
      InteractorHolder interactor = this.interactor;
      DeleteProfileRequest profileRequest = new DeleteProfileRequest();
      DataHolder dataHolder = (DataHolder) interactor.source;
      ApiBridge bridge = (ApiBridge) dataHolder.dataSource.service;
      // The request goes out through the same ApiBridge the constructor wrapped, read back from
      // the interactor's DataHolder.
      v_2 response = ((EventBus) bridge).send(profileRequest);
      MultiActionHandler handler = new MultiActionHandler(27, interactor);
      // The kind 0 consumer receives the subscription's Disposable, which is why progress shows as
      // soon as the request starts.
      Maybe result = new SingleToMaybe(response, 4, handler).h(new ProfileEventConsumer(this, 0));
      ActionRunnable actionRunnable = new ActionRunnable(0, this);
      Maybe onFinally = new io.reactivex.rxjava3.internal.operators.maybe.i_2(result, actionRunnable, 1);
      ProfileEventConsumer messageConsumer = new ProfileEventConsumer(this, 1);
      BaseLogger log = this.logger;
      Objects.requireNonNull(log);
      ErrorConsumer errorConsumer = new ErrorConsumer(log, 10);
      Disposable disposable = onFinally.subscribe(messageConsumer, errorConsumer);
      pendingSubscription = disposable;
    }
  }

  @Override
  public final void onStopped() {
    super.onStopped();
    // A request that is still running when the screen stops is disposed here.
    Checks.disposeSafely(pendingSubscription);
  }
}
