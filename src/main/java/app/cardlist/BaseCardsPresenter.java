/*
 * Abstract base for the card-list presenters. It keeps the subjects its view output goes through,
 * a shared disposable container, routing and selection state, and a holder for the current card
 * formatter. Order requests are built lazily: createOrderRequest packs its arguments into a
 * CardsSupplier, whose get later either runs a nearby-card lookup or calls the subclass's
 * requestCards. syncState must run after the inherited appContext is set, because it reads strings
 * and display settings from it.
 */
package app.cardlist;

import com.google.firebase.messaging.CardsRequestState;

import app.cardmodel.ItemListModel;
import app.env.DisplaySettings;
import env.Environment;
import app.envimpl.AppEnvironment;
import app.location2.ZoneRequestProcessor;
import app.mapping.ItemsMapper;
import app.router.CardsRouter;
import app.state.CardFormatter;
import app.state.FormatterHolder;
import app.update.OrderUpdate;
import app.util.FieldPrinter;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.n_2;
import io.reactivex.rxjava3.subjects.b_2;
import io.reactivex.rxjava3.subjects.h_2;

import locale.LocalizedStrings;

import messages.Address2;
import messages.EntityId;
import messages.Location;

import app.messages2.OrderStatus;

import app.session4.AbstractSessionController;
import app.di2.LazyPresenterHolder;
import app.distance.DistanceFormatProvider;

public abstract class BaseCardsPresenter extends AbstractSessionController {

    public final h_2 showCardsSubject = new h_2();
    public final h_2 actionSubject = new h_2();
    public final h_2 progressSubject = new h_2();
    public final h_2 errorSubject = new h_2();
    public final b_2 resultSubject = b_2.G();

    public final io.reactivex.rxjava3.disposables.b_2 disposables = new io.reactivex.rxjava3.disposables.b_2();

    public CardsRouter router;
    /** The app's brand settings (app.messages2.BrandConfig). */
    public Object brandConfig;

    public Address2 selectedCard;
    public LazyPresenterHolder cardsModel;
    public app.cards.CardsComponent cardsComponent;

    /**
     * Shared between syncState, which replaces its formatter, and whatever sets its location; the
     * location outlives each formatter rebuild.
     */
    public final FormatterHolder stateHolder = new FormatterHolder();

    public final FieldPrinter refreshAction = new FieldPrinter(this, 0);
    public final CardsRequestState listener = new CardsRequestState(this);
    /**
     * What the profile screens are built from; the graph sets it.
     */
    public app.profile.ProfileModule profileModule;

    public BaseCardsPresenter(io.reactivex.rxjava3.core.u scheduler, AppEnvironment distanceFormat) {
        super(scheduler, distanceFormat);
    }

    /**
     * The returned stream comes from the list's changes passed through an ItemsMapper that holds
     * both this presenter and the list.
     */
    public final n_2 observeItems(ItemListModel itemList) {
        return itemList.changes.q(new ItemsMapper(this, itemList, 0));
    }

    /**
     * Builds a new CardFormatter on every call rather than updating the old one, so only the
     * location kept in stateHolder carries over. appContext must be an AppEnvironment, or the
     * casts throw ClassCastException.
     */
    public final void syncState() {
        Environment environment = appContext;
        LocalizedStrings strings = ((AppEnvironment) environment).getStrings();
        DisplaySettings settings = ((AppEnvironment) environment).getDisplaySettings();
        CardFormatter formatter = new CardFormatter(strings, settings);
        stateHolder.formatter = formatter;

        // A null location leaves the new formatter's location at whatever CardFormatter starts
        // with.
        Address2 location = stateHolder.location;
        if (location != null) {
            formatter.location = location;
        }
    }

    /**
     * Constructing the CardsSupplier only stores the arguments, so no request starts here; the
     * work happens each time the supplier's get runs. The supplier's constructor takes these
     * arguments in a different order from this method.
     */
    public final Single createOrderRequest(EntityId id, OrderStatus orderStatus, OrderUpdate request, Location user, ZoneRequestProcessor zoneConfig, Scheduler scheduler) {

        CardsSupplier supplier = new CardsSupplier(request, zoneConfig, user, id, this, orderStatus, scheduler);

        return new io.reactivex.rxjava3.internal.operators.single.e_2(supplier, 0);
    }

    /**
     * Called from CardsSupplier.get when the lookup branch is not taken, with the user's point as
     * an Address2, or null when no user location is known.
     */
    public abstract Single requestCards(EntityId id, OrderUpdate request, Address2 currentLocation);
}
