/*
 * Builds one value from a type tag and a payload, with the variant fixed at construction choosing
 * which pairing apply() produces. Variants 0 through 28 each cast the first argument to their own
 * tag type and pair it with the payload. Every other value, negative ones included, falls to the
 * CheckAction pairing. An instance is handed to a stream builder as the combiner; MenuPresenter
 * does this with variant 0 to produce side-menu actions. The cast is checked only when apply runs,
 * so a tag of the wrong type fails there with ClassCastException, and andThen does not depend on
 * the variant at all.
 */
package app.dispatch3;

import androidx.activity.f_2;

import holders.HolderSpec;
import holders.HolderType;

import java.util.function.BiFunction;
import java.util.function.Function;

import actions.ButtonAction;
import actions.ButtonActionType;
import actions.CarInfo;
import actions.CarInfoAction;
import actions.CheckAction;
import actions.CheckActionType;
import actions.CommonCreditCardErrorType;
import actions.CreditCardErrorKind;
import actions.DialogAction;
import actions.DialogActionType;
import actions.FieldAction;
import actions.FieldActionType;
import actions.GeoPoint;
import actions.GeoPointType;
import actions.GeoSpan;
import actions.GeoSpanAction;
import actions.InputAction;
import actions.InputActionType;
import actions.ListAction;
import actions.ListActionType;
import actions.MapAction;
import actions.MapActionType;
import actions.NavigationAction;
import actions.NavigationActionType;
import actions.PaymentGatewayAction;
import actions.PaymentGatewayEntry;
import actions.PickerAction;
import actions.PickerActionType;
import actions.ProfileItemHolderCreator;
import actions.ProfileItemInflater;
import actions.ScreenAction;
import actions.ScreenActionType;
import actions.TabAction;
import actions.TabActionType;

import app.ui.event.SettingsAction;
import app.ui.event.SettingsEvent;

import events.AccountEvent;
import vi.SearchViewEvent;
import events.ChatEvent;
import events.ChatEventType;
import events.ConnectionEvent;
import events.ConnectionEventType;
import events.LocationEvent;
import vi.SendViewEvent;
import events.MessageEvent;
import events.MessageEventType;
import events.NotificationEvent;
import events.NotificationEventType;
import events.PaymentEvent;
import events.PaymentEventType;
import events.RatingEvent;
import events.RatingEventType;
import events.ShiftEvent;
import events.ShiftEventType;
import events.TripEvent;
import events.TripEventType;
import events.ValueEvent;
import events.WalletEvent;
import events.WalletEventData;

/**
 * Holds nothing but the final variant, so an instance has no changing state and gives the same
 * kind of result on every call.
 */
public final class BiFunctionFactory implements BiFunction {

  // Selects which type/payload pair apply() builds.
  public final int variant;

  /**
   * Any int is accepted here; values outside 0 to 28 are not rejected but select the CheckAction
   * branch in apply.
   */
  public BiFunctionFactory(int i) {
    this.variant = i;
  }

  /**
   * Every branch, the default included, delegates to BiFunction's default andThen, so the composed
   * function runs this instance's apply() and then the given function, whatever the variant.
   */
  public final BiFunction andThen(Function function) {
    switch (this.variant) {
      case 0:
        return BiFunction.super.andThen(function);
      case 1:
        return BiFunction.super.andThen(function);
      case 2:
        return BiFunction.super.andThen(function);
      case 3:
        return BiFunction.super.andThen(function);
      case 4:
        return BiFunction.super.andThen(function);
      case 5:
        return BiFunction.super.andThen(function);
      case 6:
        return BiFunction.super.andThen(function);
      case 7:
        return BiFunction.super.andThen(function);
      case 8:
        return BiFunction.super.andThen(function);
      case 9:
        return BiFunction.super.andThen(function);
      case 10:
        return BiFunction.super.andThen(function);
      case 11:
        return BiFunction.super.andThen(function);
      case 12:
        return BiFunction.super.andThen(function);
      case 13:
        return BiFunction.super.andThen(function);
      case 14:
        return BiFunction.super.andThen(function);
      case 15:
        return BiFunction.super.andThen(function);
      case 16:
        return BiFunction.super.andThen(function);
      case 17:
        return BiFunction.super.andThen(function);
      case 18:
        return BiFunction.super.andThen(function);
      case 19:
        return BiFunction.super.andThen(function);
      case 20:
        return BiFunction.super.andThen(function);
      case 21:
        return BiFunction.super.andThen(function);
      case 22:
        return BiFunction.super.andThen(function);
      case 23:
        return BiFunction.super.andThen(function);
      case 24:
        return BiFunction.super.andThen(function);
      case 25:
        return BiFunction.super.andThen(function);
      case 26:
        return BiFunction.super.andThen(function);
      case 27:
        return BiFunction.super.andThen(function);
      case 28:
        return BiFunction.super.andThen(function);
      default:
        return BiFunction.super.andThen(function);
    }
  }

  @Override
  public final Object apply(Object obj, Object payload) {
    // The payload goes to the constructor as is in every branch. Only the first argument is cast,
    // and in every branch except 2 and 5 it becomes the tag of the result object.
    switch (this.variant) {
      case 0:
        // The side menu's list: a tap or the menu toggled (MenuPresenter).
        return new app.sidemenu.SideMenuAction((app.sidemenu.GeoSpan) obj, payload);
      case 1:
        CreditCardErrorKind createCreditCard = (CreditCardErrorKind) obj;
        return new CommonCreditCardErrorType(createCreditCard, payload);
      case 2:
        ProfileItemHolderCreator goToRateCreator = (ProfileItemHolderCreator) obj;
        HolderType type = HolderType.CUSTOM;
        // Here the creator and payload are wrapped in a ProfileItemInflater, and the result is a
        // HolderSpec of type CUSTOM holding that inflater rather than an action object.
        ProfileItemInflater inflater = new ProfileItemInflater(goToRateCreator, payload);
        return new HolderSpec(type, inflater);
      case 3:
        ScreenActionType screenActionType = (ScreenActionType) obj;
        return new ScreenAction(screenActionType, payload);
      case 4:
        PaymentGatewayEntry paymentGatewayEntry = (PaymentGatewayEntry) obj;
        return new PaymentGatewayAction(paymentGatewayEntry, payload);
      case 5:
        Enum kind = (Enum) obj;
        // The enum is cast and passed to f_2.v, but the ValueEvent built below receives only the
        // payload, so the kind does not become part of the result.
        f_2.v(kind);
        return new ValueEvent(payload);
      case 6:
        InputActionType inputActionType = (InputActionType) obj;
        return new InputAction(inputActionType, payload);
      case 7:
        WalletEvent walletEvent = (WalletEvent) obj;
        return new WalletEventData(walletEvent, payload);
      case 8:
        ButtonActionType buttonActionType = (ButtonActionType) obj;
        return new ButtonAction(buttonActionType, payload);
      case 9:
        // AccountEvent takes its tag as a SearchViewEvent; variant 11 likewise pairs a
        // SendViewEvent with a LocationEvent, so callers of these variants must send those tag
        // types.
        SearchViewEvent accountEventType = (SearchViewEvent) obj;
        return new AccountEvent(accountEventType, payload);
      case 10:
        CarInfo carInfo = (CarInfo) obj;
        return new CarInfoAction(carInfo, payload);
      case 11:
        SendViewEvent locationEventType = (SendViewEvent) obj;
        return new LocationEvent(locationEventType, payload);
      case 12:
        GeoPointType geoPointType = (GeoPointType) obj;
        return new GeoPoint(geoPointType, payload);
      case 13:
        ConnectionEventType connectionEventType = (ConnectionEventType) obj;
        return new ConnectionEvent(connectionEventType, payload);
      case 14:
        TripEventType tripEventType = (TripEventType) obj;
        return new TripEvent(tripEventType, payload);
      case 15:
        ListActionType listActionType = (ListActionType) obj;
        return new ListAction(listActionType, payload);
      case 16:
        ChatEventType chatEventType = (ChatEventType) obj;
        return new ChatEvent(chatEventType, payload);
      case 17:
        DialogActionType dialogActionType = (DialogActionType) obj;
        return new DialogAction(dialogActionType, payload);
      case 18:
        SettingsEvent settingsEventType = (SettingsEvent) obj;
        return new SettingsAction(settingsEventType, payload);
      case 19:
        MapActionType mapActionType = (MapActionType) obj;
        return new MapAction(mapActionType, payload);
      case 20:
        MessageEventType messageEventType = (MessageEventType) obj;
        return new MessageEvent(messageEventType, payload);
      case 21:
        FieldActionType fieldActionType = (FieldActionType) obj;
        return new FieldAction(fieldActionType, payload);
      case 22:
        RatingEventType ratingEventType = (RatingEventType) obj;
        return new RatingEvent(ratingEventType, payload);
      case 23:
        NavigationActionType navigationActionType = (NavigationActionType) obj;
        return new NavigationAction(navigationActionType, payload);
      case 24:
        PaymentEventType paymentEventType = (PaymentEventType) obj;
        return new PaymentEvent(paymentEventType, payload);
      case 25:
        PickerActionType pickerActionType = (PickerActionType) obj;
        return new PickerAction(pickerActionType, payload);
      case 26:
        ShiftEventType shiftEventType = (ShiftEventType) obj;
        return new ShiftEvent(shiftEventType, payload);
      case 27:
        TabActionType tabActionType = (TabActionType) obj;
        return new TabAction(tabActionType, payload);
      case 28:
        NotificationEventType notificationEventType = (NotificationEventType) obj;
        return new NotificationEvent(notificationEventType, payload);
      default:
        // Reached for every variant other than 0 to 28, so an unexpected variant produces a
        // CheckAction, or a ClassCastException if the tag is not a CheckActionType.
        CheckActionType checkActionType = (CheckActionType) obj;
        return new CheckAction(checkActionType, payload);
    }
  }
}
