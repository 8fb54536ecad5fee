/*
 * A single RxJava Function whose kind picks one of twenty-nine numbered mappings or a default used
 * by driver screens. The mappings read a result or selection off a presenter, wrap optional
 * values, turn UI events and list items into channel, trip, map, wallet or close actions, and
 * unwrap server replies. Several kinds ignore the contents of their input and return a fixed
 * value, so only the arrival of an item matters; kinds 0, 3, 6, 7, 18, 19 and 24 work this way.
 * The input type must match the kind, or apply throws ClassCastException.
 */
package app.driver;

import actions.ChannelAction;
import actions.ChannelCommand;
import actions.ChannelListAction;
import actions.ChannelListActionType;
import actions.CloseAction;
import actions.MapAction;
import actions.MapActionType;
import actions.TripAction;
import actions.TripActionType;
import app.subjects.MultiStepAdapter;
import app.api.StripeConnectLinkResponse;
import app.api.UpdateTopUpPaymentOrderMessage;
import callbacks.CallbackPresenter;
import events.Signal;
import channels.Channel;
import app.core.GeoUtils;
import app.dispatch.LadderPresenter;
import app.event.Event;
import gestures.ChannelSwipe;
import app.handler.MultiActionHandler;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.u0_2;
import app.list.ListItemId;
import app.lists.ListPresenter;
import messages.Location;
import optionals.OptionalUtils;
import protocol.DriverEventType;
import app.messages2.OrderDetails;
import protocol.RouteMessage;
import app.messages2.SendCreditResponse;
import steps.StepPresenter;
import streams.BatchObservable;
import app.timeselect.TimeSelectPresenter;
import tracking.TrackingPresenter;
import app.trip.ScheduledTripPresenter;
import app.wallet.TopUpPresenter;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

public final class EventMapper implements Function {
    public final int kind;

    public EventMapper(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(final Object o) {
        // Both values are read on every call. exit is used only by kinds 6 and 7, and complete
        // only by kinds 3 and 13.
        final ChannelCommand exit = ChannelCommand.EXIT;
        final Completable complete = io.reactivex.rxjava3.internal.operators.completable.i_2.t;
        final int kind = this.kind;
        final Object o2 = o;
        switch (kind) {
            default: {
                // Reached by negative kinds and any kind above 28.
                return ((CallbackPresenter)o2).result;
            }
            case 28: {
                return Maybe.o(((TrackingPresenter)o2).target);
            }
            case 27: {
                return OptionalUtils.wrap(((LadderPresenter)o2).selectedItem);
            }
            case 26: {
                return ((ListPresenter)o2).selection;
            }
            case 25: {
                return OptionalUtils.wrap(((TimeSelectPresenter)o2).selectedTimeMillis);
            }
            case 24: {
                final Event event = (Event)o2;
                return new CloseAction();
            }
            case 23: {
                return ((ListItemId)o2).section;
            }
            case 22: {
                // A route with null points is passed on as an empty list, so GeoUtils never
                // receives null.
                return GeoUtils.toPoints((List<Location>) (((RouteMessage)o2).points != null ? ((RouteMessage)o2).points : new ArrayList<Location>()));
            }
            case 21: {
                return ((OrderDetails)((ScheduledTripPresenter)o2).data).summary;
            }
            case 20: {
                final Observable trips = Observable.v((List)o2);
                // Kind 21 is applied to each trip in the list to take its order summary before
                // BatchObservable combines the results.
                final EventMapper eventMapper = new EventMapper(21);
                return new BatchObservable(new u0_2(trips, eventMapper, 0), 3, new MultiStepAdapter(10));
            }
            case 19: {
                final Event event = (Event)o2;
                return new TripAction(TripActionType.OPEN_DETAILS);
            }
            case 18: {
                final Event event = (Event)o2;
                return new TripAction(TripActionType.RATE_PASSENGER);
            }
            case 17: {
                // Expects a present Optional holding a Float; an empty one makes get throw
                // NoSuchElementException. The value is rounded to the nearest int, so 4.5f gives 5
                // and 3.4f gives 3.
                return new TripAction(Integer.valueOf(Math.round(((Float)((Optional)o2).get()).floatValue())));
            }
            case 16: {
                return Observable.v((Collection)o2);
            }
            case 15: {
                return new MapAction(MapActionType.SET_WORKING_RADIUS_VISIBLE, (Boolean)o2);
            }
            case 14: {
                return new MapAction(MapActionType.CHANNEL_SWIPED, (ChannelSwipe)o2);
            }
            case 13: {
                // True returns the shared complete value. False returns a Completable built with a
                // "Channel not selected" exception. A null Boolean fails when it is unboxed.
                return ((boolean)o2) ? complete : new io.reactivex.rxjava3.internal.operators.completable.g_2(1, new Exception("Channel not selected"));
            }
            case 12: {
                // Kind 12 returns an Optional and kind 10 a Maybe of the same pending value. When
                // nothing is pending, kind 12 gives an empty Optional.
                return Optional.ofNullable(((ScheduledTripPresenter)o2).getPending());
            }
            case 11: {
                final StepPresenter stepPresenter = (StepPresenter)o2;
                stepPresenter.getClass();
                // getClass above throws NullPointerException on a null presenter before its source
                // is touched.
                return stepPresenter.source.x(new MultiActionHandler(21, stepPresenter));
            }
            case 10: {
                return Maybe.o(((ScheduledTripPresenter)o2).getPending());
            }
            case 9: {
                return new ChannelListAction(ChannelListActionType.SWITCH_CHANNEL, (Channel)o2);
            }
            case 8: {
                // CreditInfoPresenter's events: the bound widget's type and payload as a wallet action.
                final action.BaseAction event = (action.BaseAction)o2;
                return new actions.WalletAction((actions.WalletActionType)event.eventType, event.payload);
            }
            // Kinds 6 and 7 behave the same: any event becomes a channel EXIT action.
            case 7: {
                final Event event = (Event)o2;
                return new ChannelAction(exit);
            }
            case 6: {
                final Event event = (Event)o2;
                return new ChannelAction(exit);
            }
            case 5: {
                // Only the item's position inside its section is passed on; kind 23 returns the
                // section itself.
                return new ChannelAction(((ListItemId)o2).indexInSection);
            }
            case 4: {
                final UpdateTopUpPaymentOrderMessage updateTopUpPaymentOrderMessage = (UpdateTopUpPaymentOrderMessage)o2;
                final Pattern cvvPattern = TopUpPresenter.CVV_PATTERN;
                return updateTopUpPaymentOrderMessage.paymentOrder;
            }
            case 3: {
                final Signal signal = (Signal)o2;
                return complete;
            }
            case 2: {
                // A missing connect URL becomes an empty Optional instead of null.
                return Optional.ofNullable(((StripeConnectLinkResponse)o2).connectUrl);
            }
            case 1: {
                return ((SendCreditResponse)o2).sendCreditStatus;
            }
            case 0: {
                final Location location = (Location)o2;
                // The location's fields are not read; every location maps to
                // FAKE_LOCATION_DETECTED.
                return DriverEventType.FAKE_LOCATION_DETECTED;
            }
        }
    }
}
