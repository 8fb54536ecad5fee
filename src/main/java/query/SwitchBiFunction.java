/*
 * Acts as many two-argument functions in one class, with a selector fixed at construction choosing
 * what apply does. Most selectors wrap the first argument, cast to a key or action type, together
 * with the untouched second argument in a new event or entry; the default does the same inside a
 * TypedEntry. Selectors 2 and 3 read a string or long from a JSON node by key, 4, 14 and 27 test
 * two values for equality, and 11 to 13 compare timed records for sorting.
 */
package query;

import app.actions.DeleteProfileAction;
import app.actions.DeleteProfileEvent;
import app.actions.ProfileAction;
import app.actions.ProfileActionEvent;

import app.ui.event.CardEvent;
import app.ui.event.SettingsAction;
import app.ui.event.SettingsEvent;
import cards.CardEventMessage;

import app.events2.ChatEvent;
import app.events2.ChatEventMessage;
import app.events2.NavigationAction;
import app.events2.NavigationMessage;

import custom.CustomEntry;
import custom.CustomKey;
import custom.ValueEntry;
import custom.ValueKey;

import dialog.DialogAction;
import dialog.DialogActionEvent;

import entries.EntryType;
import entries.RequestEntry;
import entries.RequestKey;
import entries.ResultEntry;
import entries.ResultKey;
import entries.TypedEntry;

import app.core.GeoUtils;

import java.util.function.BiFunction;
import java.util.function.Function;

import json.JsonException;
import json.JsonNode;

import messages.Place;
import messages.PointMessage;

import app.log.BaseLogger;

import main.MainEvent;
import app.actions.VehicleAction;
import main.SearchEvent;
import main.TripAction;
import main.TripEvent;

import app.payment.PaymentAction;
import app.payment.PaymentActionEvent;

import records.TimedRecord;

import app.messages2.RouteInfo;

import storage.StringHelper;

import util.StringUtils;

import app.cards2.CardListAction;
import app.cards2.CardListEvent;
import app.commands.DeleteProfileCommand;
import app.cards2.TransactionAction;
import app.cards2.TransactionEvent;
import app.cards2.VerificationAction;
import app.cards2.VerificationEvent;

import app.messages.UrlAction;
import app.messages.UrlActionEvent;
import app.messages.ViewCommand;
import app.messages.ViewCommandEvent;

/**
 * Raw BiFunction, so each case casts its inputs, and a wrong type for the selector raises
 * ClassCastException.
 */
public final class SwitchBiFunction implements BiFunction {
	/**
	 * Values 0 to 28 have their own case in apply; any other value, negative ones included, takes
	 * the default.
	 */
	public final int selector;

	public SwitchBiFunction(int selector) {
		this.selector = selector;
	}

	/**
	 * Every branch delegates to the interface's default andThen, so the selector makes no
	 * difference here; the returned function passes apply's result to function.
	 */
	public final BiFunction andThen(Function function) {
		switch (selector) {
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

	/**
	 * <p>Applies this function to the given arguments.</p>
	 *
	 * @param t the first function argument
	 * @param u the second function argument
	 * @return the function result
	 */
	@Override
	public final Object apply(Object t, Object u) {
		JsonNode json;
		String str;
		BaseLogger baseLogger;
		// Comparator cases return a boxed Integer and equality cases a boxed Boolean, since
		// apply's result is Object.
		switch (selector) {
			case 0:
				// Wrapper cases cast only t; u is passed on without a cast or check.
				return new RequestEntry((RequestKey) t, u);
			case 1:
				return new ResultEntry((ResultKey) t, u);
			case 2:
				json = (JsonNode) t;
				str = (String) u;
				baseLogger = StringHelper.logger;
				// On JsonException the node and key are logged and null is returned, so callers
				// get null rather than an exception.
				try {
					return json.getString(str);
				} catch (JsonException e) {
					baseLogger.error("PermanentStorageUtils jsonToStringMapper (" + json + ", " + str + "): JSONException", e);
					return null;
				}
			case 3:
				json = (JsonNode) t;
				str = (String) u;
				baseLogger = StringHelper.logger;
				// Same pattern for a long: a JsonException yields null, not a default number.
				try {
					return json.getLong(str);
				} catch (JsonException e) {
					baseLogger.error("PermanentStorageUtils jsonToLongMapper (" + json + ", " + str + "): JSONException", e);
					return null;
				}
			case 4:
				return Boolean.valueOf(GeoUtils.sameCoords((PointMessage) t, (PointMessage) u));
			case 5:
				return new ViewCommandEvent((ViewCommand) t, u);
			case 6:
				return new UrlActionEvent((UrlAction) t, u);
			case 7:
				return new DialogActionEvent((DialogAction) t, u);
			case 8:
				return new ChatEventMessage((ChatEvent) t, u);
			case 9:
				return new NavigationMessage((NavigationAction) t, u);
			case 10:
				return new PaymentActionEvent((PaymentAction) t, u);
			case 11:
				// Negated so later timestamps sort first: with t at 5 and u at 9, Long.compare
				// gives a negative value, negated to positive, so t goes after u.
				return Integer.valueOf(-Long.compare(((TimedRecord) t).timestamp(), ((TimedRecord) u).timestamp()));
			case 12:
				// Not negated: positions 2 and 7 give a negative result, so smaller positions come
				// first.
				return Integer.valueOf(Long.compare(((TimedRecord) t).position(), ((TimedRecord) u).position()));
			case 13:
				// As in case 11, the most recently updated records come first.
				return Integer.valueOf(-Long.compare(((TimedRecord) t).updateTime(), ((TimedRecord) u).updateTime()));
			case 14:
				// Places match only when coordinates and placeId both agree; placeId is checked
				// only if the coordinates match.
				return Boolean.valueOf(GeoUtils.sameCoords(((Place) t).point, ((Place) u).point) && StringUtils.areEqual(((Place) t).placeId, ((Place) u).placeId));
			case 15:
				return new TransactionEvent((TransactionAction) t, u);
			case 16:
				return new CardEventMessage((CardEvent) t, u);
			case 17:
				return new CardListEvent((CardListAction) t, u);
			case 18:
				return new VerificationEvent((VerificationAction) t, u);
			case 19:
				return new ProfileActionEvent((ProfileAction) t, u);
			case 20:
				return new app.cards2.DeleteProfileEvent((DeleteProfileCommand) t, u);
			case 21:
				return new DeleteProfileEvent((DeleteProfileAction) t, u);
			case 22:
				return new MainEvent((app.viewstate.ProfileStateKey) t, u);
			case 23:
				// The side menu's outputs (SideMenuPresenter).
				return new events.DetailsToggleButton((events.MenuEventType) t, u);
			case 24:
				return new TripEvent((TripAction) t, u);
			case 25:
				return new SearchEvent((VehicleAction) t, u);
			// A t that is neither a ProfileAction nor a SettingsEvent fails the cast in the second
			// branch.
			case 26:
				// The profile editor's actions; the launcher's settings events as before.
				return t instanceof ProfileAction ? new main.SettingsEvent((ProfileAction) t, u) : new SettingsAction((SettingsEvent) t, u);
			case 27:
				// Equal when type and mode match by reference and samePoint, called with false,
				// accepts the points.
				return Boolean.valueOf(((RouteInfo) t).type == ((RouteInfo) u).type && ((RouteInfo) t).mode == ((RouteInfo) u).mode && GeoUtils.samePoint(((RouteInfo) t).point, ((RouteInfo) u).point, false));
			case 28:
				return new ValueEntry((ValueKey) t, u);
			default:
				// Selectors outside 0 to 28 land here: the pair forms a CustomEntry, which the
				// TypedEntry tags as EntryType.CUSTOM.
				return new TypedEntry(EntryType.CUSTOM, new CustomEntry((CustomKey) t, u));
		}
	}
}
