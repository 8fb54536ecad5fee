/*
 * Each call to get returns a ready-made event or value chosen by eventType. Most types build a new
 * object per call, but types 2, 3 and 4 hand back one shared static instance, and type 5 returns
 * an exception object rather than throwing it. Any type without a case returns null.
 */
package app.presentation;

import app.presenter.ImageSource;

import java.util.NoSuchElementException;
import java.util.function.Supplier;

import app.actions.DeleteProfileEvent;

import app.dialogevents.EventKind;
import app.dialogevents.KindedEvent;

import app.screenevents.ApprovalRequirement;
import app.screenevents.ApprovalRequirementEvent;
import app.screenevents.BlankEvent;
import actions.CommonCreditCardErrorType;
import app.screenevents.ImageAction;
import app.screenevents.ImageActionEvent;
import navigation.NavigationAction;
import actions.PaymentGatewayEntry;
import app.screenevents.PaymentGatewayEntryEvent;

public final class EventSupplier implements Supplier {
  /**
   * Fixed at construction; the listed types are 1 to 6, 8 to 10, 15, 18 to 20, 24 to 27 and 29.
   */
  public final int eventType;

  public EventSupplier(int eventType) {
    this.eventType = eventType;
  }

  @Override
  public final Object get() {
    Object userActionException;

    switch (this.eventType) {
      case 1:
        {
          userActionException = new DeleteProfileEvent();
          return userActionException;
        }
      case 3:
        {
          // The same static object is returned on every call for types 2, 3 and 4, so callers get
          // no fresh instance.
          userActionException = io.reactivex.rxjava3.internal.operators.completable.i_2.t;
          return userActionException;
        }
      case 2:
        {
          userActionException = io.reactivex.rxjava3.internal.operators.completable.i_2.t;
          return userActionException;
        }
      case 4:
        {
          userActionException = io.reactivex.rxjava3.internal.operators.completable.i_2.t;
          return userActionException;
        }
      case 5:
        {
          userActionException = new NoSuchElementException("Url is empty.");
          return userActionException;
        }
      case 6:
        {
          userActionException = new BlankEvent();
          return userActionException;
        }
      // Type 29: CreditInfoPresenter's add-credit notice; its OK button only closes it.
      case 29:
        {
          userActionException = new BlankEvent();
          return userActionException;
        }
      case 10:
        {
          // Type 10 pairs NavigationAction.EXIT with a null second argument.
          userActionException = new CommonCreditCardErrorType(NavigationAction.EXIT, null);
          return userActionException;
        }
      case 18: {
        // Types 18 and 19 differ only in image source, camera versus gallery; type 15 goes to app
        // settings and type 20 deletes the image, and neither of those two takes a source.
        userActionException = new ImageActionEvent(ImageAction.OBTAIN_IMAGE, ImageSource.CAMERA);
        return userActionException;
      }
      case 19: {
        userActionException = new ImageActionEvent(ImageAction.OBTAIN_IMAGE, ImageSource.GALLERY);
        return userActionException;
      }
      case 15:
        {
          userActionException = new ImageActionEvent(ImageAction.GOTO_APP_SETTINGS);
          return userActionException;
        }
      case 20: {
        userActionException = new ImageActionEvent(ImageAction.DELETE_IMAGE);
        return userActionException;
      }
      case 24: {
        // Types 24 to 27 mirror types 18, 19, 20 and 15 in that order, with PaymentGatewayEntry
        // actions in place of ImageAction.
        userActionException = new PaymentGatewayEntryEvent(PaymentGatewayEntry.OBTAIN_IMAGE, ImageSource.CAMERA);
        return userActionException;
      }
      case 25: {
        userActionException = new PaymentGatewayEntryEvent(PaymentGatewayEntry.OBTAIN_IMAGE, ImageSource.GALLERY);
        return userActionException;
      }
      case 26:
        {
          userActionException = new PaymentGatewayEntryEvent(PaymentGatewayEntry.DELETE_IMAGE);
          return userActionException;
        }
      case 27:
        {
          userActionException = new PaymentGatewayEntryEvent(PaymentGatewayEntry.GOTO_APP_SETTINGS);
          return userActionException;
        }
      case 8:
        {
          // Types 8 and 9 wrap the same approval requirement in a CUSTOM KindedEvent, carrying
          // FALSE for type 8 and TRUE for type 9.
          userActionException = new KindedEvent(EventKind.CUSTOM,
              new ApprovalRequirementEvent(ApprovalRequirement.CONFIRM_APPROVAL_REQUIRED, Boolean.FALSE));
          return userActionException;
        }
      case 9:
        {
          userActionException = new KindedEvent(EventKind.CUSTOM,
              new ApprovalRequirementEvent(ApprovalRequirement.CONFIRM_APPROVAL_REQUIRED, Boolean.TRUE));
          return userActionException;
        }
    }

    // Reached for types 7, 11 to 14, 16, 17, 21 to 23 and 28, and for any value below 1 or above
    // 29.
    return null;
  }
}
