/*
 * Guards profile deletion behind a four-digit code that the user must type back. The code is drawn
 * once at construction and sent to the view on start. Each typed value is compared with it to
 * enable or disable confirmation, and a confirm with a matching code runs the deletion Completable
 * from the verificationRequests feature, keeping its subscription in subscriptions.
 */
package app.presentation;

import app.presentation.PresenterBase;

import app.screens.ScreenArgs;

import app.callbacks.PresenterCallback;

import app.transition.TransitionDirection;

import app.quavivia.ObvaBexFeature;
import app.quavivia.ObvaBexNavigator;
import app.quavivia.ObvaBexSupplier;

import app.deletionfactory.DeletionFeatureFactory;

import app.cardlist.BaseCardsPresenter;

import query.SwitchBiFunction;

import app.events.EventMapper;
import app.events.EventSource;
import app.events.ScreenEvent;

import app.presentation.screen.MultiScreenPresenter;

import app.actions.ProfileAction;
import app.actions.ProfileActionEvent;

import app.cards2.VerificationAction;

import app.rx.CompletableHook;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;

public final class PhoneVerificationPresenter extends PresenterBase {
  /**
   * Field initializers run right after the superclass constructor returns, so getAppComponent is
   * used before this constructor's body.
   */
  public ObvaBexFeature verificationRequests =
      ((DeletionFeatureFactory) ((BaseCardsPresenter) getAppComponent()).profileModule.deletionFactory).create();
  public final int verificationCode;

  public PhoneVerificationPresenter(ScreenArgs screen) {
    super(screen);
    config = new SwitchBiFunction(18);
    // Math.random is in [0, 1), so the int cast yields 1000 to 9998; for example, 0.5 gives
    // 5499.5, which truncates to 5499.
    this.verificationCode = (int) (Math.random() * 8999.0d + 1000.0d);
  }

  @Override
  public final EventMapper createEventMapper(EventSource screenContract) {
    return new MultiScreenPresenter((events.ScreenHost) screenContract, 8);
  }

  @Override
  public final TransitionDirection getTransition() {
    return TransitionDirection.TO_BOTTOM;
  }

  @Override
  public final void onEvent(ScreenEvent payload) {
    boolean valid = true;
    ProfileActionEvent verificationEvent = (ProfileActionEvent) payload;
    ProfileAction verificationAction = (ProfileAction) verificationEvent.type;
    switch (verificationAction.ordinal()) {
      case 0: {
        close();
        return;
      }
      case 1: {
        Object verificationCodeValue = verificationEvent.payload;
        Integer verificationCode = (Integer) verificationCodeValue;
        // A missing or non-matching code shows the wrong-code message and sends no request; a
        // payload that is not an Integer fails the cast above.
        if ((verificationCode == null) || (this.verificationCode != verificationCode.intValue())) {
          sendEvent(VerificationAction.SHOW_WRONG_VERIFICATION_CODE);
          return;
        }
        ObvaBexFeature verificationRequests = this.verificationRequests;
        ObvaBexSupplier supplier = new ObvaBexSupplier(verificationRequests, 1);
        ObvaBexNavigator resultHandler = new ObvaBexNavigator(verificationRequests, 1);
        Completable deletionRequest = verificationRequests.navigate(this, supplier, resultHandler).m();
        PresenterCallback action = new PresenterCallback(29, this);
        // PresenterCallback kind 29 is attached to the request through CompletableHook before
        // subscribing.
        CompletableHook task = new CompletableHook(deletionRequest, action, 1);
        Disposable disposable = task.subscribe();
        subscriptions.addAll(disposable);
        return;
      }
      case 2: {
        Object verificationCodeValue = verificationEvent.payload;
        Integer verificationCode = (Integer) verificationCodeValue;
        // Ordinal 2 only reports validity: ALLOW_CONFIRM gets true when the value equals the code,
        // and false when it is null or differs.
        if ((verificationCode == null) || (this.verificationCode != verificationCode.intValue())) {
          valid = false;
        }
        VerificationAction action = VerificationAction.ALLOW_CONFIRM;
        sendValue(action, Boolean.valueOf(valid));
        return;
      }
    }
  }

  @Override
  public final void onStarted() {
    super.onStarted();
    // Sent on every start, so the view shows the same code again after a stop and restart.
    Integer valueOf = Integer.valueOf(this.verificationCode);
    sendValue(VerificationAction.SET_VERIFICATION_CODE, valueOf);
  }
}
