/*
 * A single Supplier whose kind field picks which value to produce from its target object. It can
 * return screen presenters seen as LocationAdapterProvider, a card input, a dialog result, a trip
 * order, credit info, a resolved setting item, a label, the elapsed-realtime clock, or the next
 * child controller for a trip stage. Each kind expects one target type; a mismatch fails with
 * ClassCastException when get runs. Kind 2 is the only case that changes state: it stores the
 * controller it builds on the TripViewModel and may report a missing order.
 */
package app.driver;

import android.os.SystemClock;
import payment.ui.CardInputHolder;
import com.lanviren.taxi.newdriver.view.DriverInstantOfferActivity;
import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;
import com.lanviren.taxi.newdriver.view.DriverScheduledJobActivity;
import dialog.DialogPresenter;
import dispatch.ChildController;
import app.dropoff.LocationAdapterProvider;
import items.DefaultItem;
import items.ResolvedItem;
import app.log.BaseLogger;
import offer.OfferPresenter;
import app.screen.OnTheWayPresenter;
import payment.PaymentController;
import preferences.FallbackSetting;
import resolver.ItemResolver;
import routing.RouterContext;
import scope.ScopeFactory;
import services.TimeSource;
import settings.SettingsHolder;
import app.trip.ScheduledTripPresenter;
import app.ui.event.LabeledFlag;
import trips.TripViewModel;
import app.wallet.CreditInfoPresenter;
import app.wallet.CreditInfoScreen;

import java.util.function.Supplier;

public final class DriverStateSupplier implements Supplier {
    /**
     * Picks the case in get. Values outside 0 to 9 fall through to the default label case.
     */
    public final int kind;
    /**
     * Cast inside get to the type that the kind needs, so it must match the kind.
     */
    public final Object target;

    public DriverStateSupplier(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            default: {
                // Default case, used by negative kinds and kinds above 9.
                return ((LabeledFlag)target).label;
            }
            case 9: {
                return ((CardInputHolder)target).getForm().getCardInput();
            }
            // Kinds 6 to 8 return the presenter of the instant-offer, on-the-way or scheduled-job
            // activity, cast so callers receive it as a LocationAdapterProvider.
            case 8: {
                return ((LocationAdapterProvider)((DriverScheduledJobActivity)target).getPresenter());
            }
            case 7: {
                return ((LocationAdapterProvider)((DriverOnTheWayActivity)target).getPresenter());
            }
            case 6: {
                return ((LocationAdapterProvider)((DriverInstantOfferActivity)target).getPresenter());
            }
            case 5: {
                return ((DialogPresenter)target).getResult();
            }
            case 4: {
                // A null order passes the cast and is returned as null. A non-null order of
                // another type throws here.
                return (ScheduledTripPresenter)((OfferPresenter)target).order;
            }
            case 3: {
                final CreditInfoPresenter creditInfoPresenter = (CreditInfoPresenter)target;
                return ((CreditInfoScreen) creditInfoPresenter.getView()).getCreditInfo();
            }
            case 2: {
                final TripViewModel tripViewModel = (TripViewModel)target;
                // The stage's ordinal picks the child: 2 gives payment, 1 gives on-the-way,
                // anything else gives no child.
                final int ordinal = tripViewModel.tripStage.ordinal();
                final Object logger = tripViewModel.logger;
                final Object routerContext = tripViewModel.routerContext;
                managers.BaseManager controller = null;
                switch (ordinal) {
                    default: {
                        controller = null;
                        break;
                    }
                    case 2: {
                        final ScheduledTripPresenter scheduledTripPresenter = tripViewModel.scheduledTripPresenter;
                        if (scheduledTripPresenter != null) {
                            controller = new PaymentController((RouterContext)routerContext, scheduledTripPresenter, false);
                            break;
                        }
                        ((BaseLogger)logger).report(new NullPointerException("DriverAppStateRouter can't createNextChildController(PAYMENT), activeOrder == null"));
                        controller = null;
                        break;
                    }
                    case 1: {
                        final ScheduledTripPresenter scheduledTripPresenter = tripViewModel.scheduledTripPresenter;
                        if (scheduledTripPresenter != null) {
                            controller = new OnTheWayPresenter((RouterContext)routerContext, scheduledTripPresenter);
                            break;
                        }
                        ((BaseLogger)logger).report(new NullPointerException("DriverAppStateRouter can't createNextChildController(ON_THE_WAY), activeOrder == null"));
                        // Nothing is assigned here, so controller keeps the null it was declared
                        // with.
                        break;
                    }
                }
                // Stored even when null, so a stage without a child replaces any presenter left
                // from an earlier stage.
                tripViewModel.presenter = controller;
                return controller;
            }
            case 1: {
                final SettingsHolder holder = (SettingsHolder)target;
                // The fallback is resolved only when hasFallback is true; otherwise a failed
                // current value goes straight to the default item.
                final FallbackSetting setting = holder.setting;
                ResolvedItem item;
                // Try the current value first, then the fallback, then a default item
                if ((item = ItemResolver.resolve(setting.current())) == null && (item = (setting.hasFallback() ? ItemResolver.resolve(setting.fallback) : null)) == null) {
                    // This last resort means case 1 never returns null.
                    item = new DefaultItem(9);
                }
                return item;
            }
            case 0: {
                ((ScopeFactory)(TimeSource)target).getClass();
                // Milliseconds since boot, including time spent asleep, returned boxed as a Long.
                return SystemClock.elapsedRealtime();
            }
        }
    }
}
