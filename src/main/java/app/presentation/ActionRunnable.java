/*
 * Runs one completion step, picked by kind, against the payload given at construction, as an
 * RxJava Action attached to a request or timer. Each case casts payload to the type it needs, so a
 * kind paired with the wrong payload fails with ClassCastException when run. Most kinds hide a
 * progress indicator, clear a stored subscription or task field, or re-enable a control once work
 * ends; kind 13 schedules a delayed radius save and kind 2 times an order status reply. Kinds 0 to
 * 23 each have a case, and any other kind treats the payload as a ListPresenter.
 */
package app.presentation;

import androidx.emoji2.text.s_2;

import com.google.firebase.messaging.CardsRequestState;

import app.dispatch2.RadiusCompletableFactory;
import app.dispatch2.StateHolder;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.subjects.b_2;
import io.reactivex.rxjava3.subjects.p_2;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import app.documents.DocumentsInteractor;
import app.approval.RadiusSelection;

import app.settings.CouponStatus;
import app.screenactions.DriverStatusAction;
import app.screenactions.ListAction;
import app.viewstate.DocumentCommand;

import vi.SearchViewEvent;
import vi.SendViewEvent;

import app.ui.event.DocumentEditEvent;

import app.util.PendingTaskHolder;

import app.messages2.DriverProfile;
import app.messages2.DriverProfile2;
import app.messages2.DriverSettings;

import app.session4.Transition;

import app.di.ConfigurableService;

import app.handler.MultiActionHandler;
import app.handler.OrderChannelController;
import app.handler.OrderInfo;

import app.update.OrderUpdate;
import app.orders.SubjectHolder;

import app.log.BaseLogger;

import app.analytics.Analytics;

import app.eventparams.EventParams;

import app.dialog.DialogController;

import app.subjects.StreamNode;
import app.subjects.SubjectNode;

import app.dispatch.ApprovalPresenter;
import app.dispatch.CardSettingsScreen;
import app.dispatch.ProfilePresenter;

import stores.SettingsStore;

import app.flow.FlowStep;

import app.search.SearchPresenter;
import app.search.SendMessagePresenter;

import app.driver.DriverHomePresenter;

import app.driverstatus.DriverStatusPresenter;

import app.paymentstate.PaymentStatePresenter;

import app.lists.ListPresenter;

import app.checks.Checks;

import app.settings.SettingValues;

import app.commands.DeleteProfileCommand;

import app.rx.CompletableHook;

public final class ActionRunnable implements Action {
  public final int kind;
  public final Object payload;

  public ActionRunnable(int kind, Object payload) {
    this.kind = kind;
    this.payload = payload;
  }

  @Override
  public final void run() {
    // Kinds 14 and 15 (a registration step's page closed with no result) set this direction on
    // the step's host before its flow goes back.
    Transition direction = Transition.LEFT_TO_RIGHT;
    switch (kind) {
      // Kind 0 ends the profile deletion request from DriverPresenter.onEvent; setting
      // pendingSubscription to null is what lets onEvent start another request, and progress is
      // then hidden.
      case 0: {
        DriverPresenter presenter = (DriverPresenter) payload;
        presenter.pendingSubscription = null;
        DeleteProfileCommand action = DeleteProfileCommand.SHOW_PROGRESS;
        Object value = false;
        presenter.sendValue(action, value);
        return;
      }
      // Kind 10 switches the holder's enabled flag off; kind 13 attaches it to the delayed radius
      // save that it builds.
      case 10: {
        StateHolder holder = (StateHolder) payload;
        holder.enabledSubject.onNext(false);
        return;
      }
      case 11: {
        CardsRequestState consumer = (CardsRequestState) payload;
        ((p_2) consumer.inProgress).onNext(false);
        return;
      }
      case 12: {
        SubjectHolder event = (SubjectHolder) payload;
        ((p_2) event.subject).onNext(false);
        return;
      }
      // Kind 13 reads the selected radius, using 0 when nothing is selected, and compares it with
      // the value SettingValues.resolve gives from the stored driver settings and profile; equal
      // values schedule nothing. For example, a selected 5 against a resolved 3 goes on, while a
      // selected 3 returns at once.
      case 13: {
        RadiusSelection radius = (RadiusSelection) payload;
        b_2 selectedSubject = radius.selectedValue;
        long currentValue;

        if (selectedSubject.I() != null) {
          currentValue = (Long) selectedSubject.I();
        } else {
          currentValue = 0L;
        }

        StateHolder holder = radius.stateHolder;
        OrderChannelController session = ((ConfigurableService) holder.session.store).controller;
        DriverSettings jobsState = (DriverSettings) session.driverSettings;
        long storedValue = SettingValues.resolve(jobsState, ((DriverProfile2) session.profile).settingValue.longValue());
        boolean differentValues = currentValue != storedValue;

        if (!differentValues) {
          return;
        }

        // The previous subscription is disposed first, so a new selection within the 750 ms wait
        // cancels the earlier one and only the latest value goes on to be saved.
        Checks.disposeSafely(holder.subscription);
        RadiusCompletableFactory factory = new RadiusCompletableFactory(holder, currentValue);
        MultiActionHandler handleAction = new MultiActionHandler(7, holder);
        Completable handleValue =
            new io.reactivex.rxjava3.internal.operators.completable.h_2(factory, 0).l(handleAction);
        TimeUnit delayUnit = TimeUnit.MILLISECONDS;
        // The timer runs on the holder's scheduler and is combined with handleValue, the save
        // built from RadiusCompletableFactory with MultiActionHandler kind 7 applied.
        Completable delay = Completable.timer(750L, delayUnit, holder.scheduler).c(handleValue);
        ActionRunnable actionRunnable = new ActionRunnable(10, holder);
        // Attaches kind 10 through CompletableHook; the new subscription is kept on the holder so
        // the next change can dispose it.
        CompletableHook tapAction = new CompletableHook(delay, actionRunnable, 1);
        holder.subscription = tapAction.subscribe();
        return;
      }
      case 14: {
        FlowStep step = (FlowStep) payload;
        step.registry.owner.transition = direction;
        step.getNavigator().back();
        return;
      }
      case 15: {
        FlowStep step = (FlowStep) payload;
        step.registry.owner.transition = direction;
        step.getNavigator().back();
        return;
      }
      case 16: {
        s_2 promocode = (s_2) payload;
        promocode.e = null;
        return;
      }
      case 17: {
        SearchPresenter presenter = (SearchPresenter) payload;
        SearchViewEvent progress = SearchViewEvent.SHOW_PROGRESS;
        Object value = false;
        presenter.setProperty(progress, value);
        return;
      }
      // Kind 18 clears the sending flag before calling updateSendEnabled, and then hides progress.
      case 18: {
        SendMessagePresenter presenter = (SendMessagePresenter) payload;
        presenter.sending = false;
        presenter.updateSendEnabled();
        SendViewEvent progress = SendViewEvent.SHOW_PROGRESS;
        Object value = false;
        presenter.setProperty(progress, value);
        return;
      }
      // Kind 19 hands false to a plain java.util.function.Consumer, not an RxJava one.
      case 19: {
        Consumer consumer = (Consumer) payload;
        Object value = false;
        consumer.accept(value);
        return;
      }
      // Kind 1 reports an app review request to analytics and passes the payload string into its
      // EventParams.
      case 1: {
        String reason = (String) payload;
        String eventName = "Trip_AppReviewRequest";
        EventParams eventProperties = new EventParams(reason, 3);
        Analytics.trackEventWithProperties(eventName, eventProperties);
        return;
      }
      case 20: {
        DriverHomePresenter driver = (DriverHomePresenter) payload;
        driver.setBusy(false);
        driver.activeTask = null;
        return;
      }
      // Kind 21 forgets the status subscription, re-enables the online state control and hides
      // progress.
      case 21: {
        DriverStatusPresenter presenter = (DriverStatusPresenter) payload;
        presenter.statusSubscription = null;
        DriverStatusAction driverAction = DriverStatusAction.SET_DRIVER_ONLINE_STATE_ENABLED;
        Object value = true;
        presenter.setProperty(driverAction, value);
        DriverStatusAction progress = DriverStatusAction.SHOW_PROGRESS;
        value = false;
        presenter.setProperty(progress, value);
        return;
      }
      case 22: {
        PaymentStatePresenter payment = (PaymentStatePresenter) payload;
        payment.state = 1;
        return;
      }
      case 23: {
        DialogController dialog = (DialogController) payload;
        CouponStatus progress = CouponStatus.SHOW_PROGRESS;
        Object value = false;
        dialog.setProperty(progress, value);
        return;
      }
      // Kind 2 stamps answeredAt from the controller's clock and removes the order from the
      // owner's item list; the reply time is answeredAt minus sentAt, in clock units.
      case 2: {
        OrderInfo order = (OrderInfo) payload;
        OrderUpdate owner = order.owner;
        long answerTime = ((OrderChannelController) owner.context).clock.now();
        order.answeredAt = answerTime;
        List orders = (List) owner.items;
        orders.remove(order);
        long elapsedTime = order.answeredAt - order.sentAt;
        boolean isResponseTimeLong = elapsedTime > 10000L;

        // Only times above 10000 are logged, with driver and company details. Example: sentAt 1000
        // and answeredAt 12500 give 11500 and a warning, while exactly 10000 gives none.
        if (isResponseTimeLong) {
          OrderChannelController handler = (OrderChannelController) owner.context;
          DriverProfile driverProfile = (DriverProfile) handler.driverInfo;
          BaseLogger logger = handler.logger;
          StringBuilder builder = new StringBuilder("Very big response time for changing order status:\n");
          builder.append(order);
          builder.append("\ndriverId = ");
          builder.append(driverProfile.driverId);
          builder.append("\ndriverFullName = ");
          builder.append(driverProfile.fullName);
          builder.append("\ncompanyId = ");
          builder.append(((OrderChannelController) owner.context).companyId);
          builder.append("\ncompanyName = ");
          handler = (OrderChannelController) owner.context;
          DriverProfile2 companyProfile = (DriverProfile2) handler.profile;
          String text = companyProfile.companyName;
          builder.append(text);
          String builderText = builder.toString();
          logger.warn(builderText);
        }

        return;
      }
      case 3: {
        PendingTaskHolder visitor = (PendingTaskHolder) payload;
        visitor.pendingTask = null;
        return;
      }
      // Kinds 4 and 5 both finish a StreamNode, and kind 6 finishes a SubjectNode.
      case 4: {
        StreamNode streamNode = (StreamNode) payload;
        streamNode.onDone();
        return;
      }
      case 5: {
        StreamNode streamNode = (StreamNode) payload;
        streamNode.onDone();
        return;
      }
      case 6: {
        SubjectNode subjectNode = (SubjectNode) payload;
        subjectNode.onFinished();
        return;
      }
      // Kind 7 re-enables saving, then closes the screen right to left only if saveEnabled(false)
      // returns true.
      case 7: {
        CardSettingsScreen presenter = (CardSettingsScreen) payload;
        DocumentEditEvent enable = DocumentEditEvent.ENABLE_SAVE;
        Object value = true;
        presenter.sendCommand(enable, value);
        SettingsStore formChecker = (SettingsStore) presenter.store;
        boolean isFormValid = formChecker.saveEnabled(false);

        if (isFormValid) {
          presenter.rightToLeft = true;
          presenter.close();
        }

        return;
      }
      // Kind 8 hides progress and leaves edit mode only if canSubmit(false) returns true.
      case 8: {
        ApprovalPresenter presenter = (ApprovalPresenter) payload;
        DocumentCommand progress = DocumentCommand.SHOW_PROGRESS;
        Object value = false;
        presenter.sendCustom(progress, value);
        DocumentsInteractor formChecker = (DocumentsInteractor) presenter.interactor;
        boolean isFormValid = formChecker.canSubmit(false);

        if (isFormValid) {
          presenter.setEditMode(false);
        }

        return;
      }
      case 9: {
        ProfilePresenter presenter = (ProfilePresenter) payload;
        presenter.loadItems();
        return;
      }
      // Any unlisted kind, including negatives, treats payload as a ListPresenter, hides its
      // progress and clears loadSubscription.
      default: {
        ListPresenter presenter = (ListPresenter) payload;
        ListAction progress = ListAction.SHOW_PROGRESS;
        Object value = false;
        presenter.setProperty(progress, value);
        presenter.loadSubscription = null;
        return;
      }
    }
  }
}
