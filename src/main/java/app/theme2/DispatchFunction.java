/*
 * Packs many unrelated mapping steps into one Function, selected by kind, with target holding the
 * object each case captures, such as a presenter, router, value or factory. Kinds 1, 4, 7, 9, 10
 * and 11 push the input into a subject field on the target and return Boolean.TRUE. The other
 * kinds build a new value: a theme selection, card rows, contact entries, dialog items, a fee item
 * list or a reactive result. Each case casts both target and input to fixed types, so pairing a
 * kind with the wrong objects fails with ClassCastException only when apply runs. andThen and
 * compose behave the same for every kind.
 */
package app.theme2;

import com.google.android.gms.internal.measurement.l3;

import io.reactivex.rxjava3.core.n_2;
import io.reactivex.rxjava3.internal.operators.observable.w_2;

import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import messages.EntityId;
import messages.IncomingMessage;
import messages.Money;
import messages.TransactionalFee;

import navigation.Navigator;
import navigation.NavigatorAction;

import app.api.PaymentMethod;
import app.api.PaymentValidationStatus;

import util.StringUtils;

import app.messages2.ContactInfo;
import app.messages2.HubMessage;
import app.messages2.OrderStatus;
import app.messages2.Kind17Message;
import app.messages2.PreorderMessage;
import app.messages2.ScheduledJobsTabsHolder;
import app.messages2.StatusMessage;

import actions.DialogAction;
import address.AddressFormatter;
import app.cards2.CardGroupInfo;
import app.cards2.CardItem;
import app.dialog.TripDialogFactory;
import app.dialog.TripDialogItem;
import app.dispatch.CardListPresenter;
import app.dispatch.LadderPresenter;
import app.flow.DriverController;
import app.flow.MessageRouter;
import app.flow.PreorderController;
import app.flow.StatusRouter;
import app.trip.ContactEntry;
import app.trip.LookupMode;
import app.trip.TripState;
import app.ui.base.BaseScreenController;
import app.ui.screens.ScreenController;
import cache.PaymentCache;
import collectors.ListFinisher;
import data.PaymentRepository;
import dialogs.DialogType;
import events.MessageStream;
import filters.ItemFilter;
import formatting.AddressFormat;
import hub.EventHub;
import mappers.ItemMapper;
import mapping.OrderStatusMapper;
import payments.PaymentMethodItem;
import data.Repository;
import restrictions.RestrictionsPresenter;
import routing.RouteBuilder;
import selection.Selection;
import sync.SyncRequest;
import sync.SyncSource;
import syncops.SyncFunction;

public final class DispatchFunction implements Function {
    /**
     * Selects the branch in apply. Any value outside 0 to 14 takes the default fee branch, which
     * then requires target to be a Money.
     */
    public final int kind;
    public final Object target;

    public DispatchFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * All branches delegate to the interface default, so the result does not depend on kind.
     */
    @Override // java.util.function.Function
    public final Function andThen(Function function) {
        switch (this.kind) {
            case 0:
                return Function.super.andThen(function);
            case 1:
                return Function.super.andThen(function);
            case 2:
                return Function.super.andThen(function);
            case 3:
                return Function.super.andThen(function);
            case 4:
                return Function.super.andThen(function);
            case 5:
                return Function.super.andThen(function);
            case 6:
                return Function.super.andThen(function);
            case 7:
                return Function.super.andThen(function);
            case 8:
                return Function.super.andThen(function);
            case 9:
                return Function.super.andThen(function);
            case 10:
                return Function.super.andThen(function);
            case 11:
                return Function.super.andThen(function);
            case 12:
                return Function.super.andThen(function);
            case 13:
                return Function.super.andThen(function);
            case 14:
                return Function.super.andThen(function);
            default:
                return Function.super.andThen(function);
        }
    }

    @Override // java.util.function.Function
    public final Object apply(Object object) {
        // Read once before the switch. Cases 5 and 6 use it to flag a selected method whose
        // validation is still pending.
        PaymentValidationStatus acceptedPending = PaymentValidationStatus.ACCEPTED_PENDING;
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                // Builds a new ThemeSelection that keeps the captured selection's source and takes
                // the input string as its value. The captured selection is not modified.
                Selection selection = (ThemeSelection) target;
                String value = (String) object;
                return new ThemeSelection((ThemeSource) selection.source, value);
            }
            case 1: {
                MessageStream stream = (MessageStream) target;
                IncomingMessage message = (IncomingMessage) object;
                // The emit happens synchronously inside apply, and TRUE is returned whatever the
                // subscribers do.
                stream.incoming.onNext(message);
                return Boolean.TRUE;
            }
            case 2: {
                SyncSource source = (SyncSource) target;
                SyncRequest request = (SyncRequest) object;
                // Starts a chain from the SyncSource with n_2.w and applies z with the source's
                // own scheduler. It then applies t with a SyncFunction of kind 16 carrying the
                // request and returns the resulting chain.
                n_2 observable = n_2.w(source).z(source.scheduler);
                return observable.t(new SyncFunction(16, request));
            }
            case 3: {
                Long value = (Long) target;
                EntityId ignored = (EntityId) object;
                // The EntityId is ignored apart from the cast, so a captured 42L yields 42L for
                // any EntityId or null input.
                return value;
            }
            case 4: {
                EventHub hub = (EventHub) target;
                HubMessage message = (HubMessage) object;
                hub.events.onNext(message);
                return Boolean.TRUE;
            }
            case 5: {
                CardListPresenter presenter = (CardListPresenter) target;
                Collection collection = (Collection) object;
                // Only the first element of the collection is used. An empty collection makes
                // next() throw NoSuchElementException.
                PaymentMethodItem item = (PaymentMethodItem) collection.iterator().next();
                l3 store = presenter.dependencies;
                String id = item.getId();
                // Fetches every method stored under the item's id in the card store reached
                // through store.y. A missing key falls back to an empty set, so the loop below
                // then runs zero times.
                Collection accountMethods = (Collection) ((app.cardstore.CardStore) ((app.cardrepo.CardsRepository) store.y).store).cardsByKey.get(id);
                if (accountMethods == null) {
                    accountMethods = Collections.emptySet();
                }
                List allowedIds = presenter.cardIds;
                // true when one of the account's active methods is in the allowed list
                boolean hasAllowedActive = false;
                // With a null or empty allowed list, hasAllowedActive stays false without
                // scanning.
                if (allowedIds != null && !allowedIds.isEmpty()) {
                    for (Object element : accountMethods) {
                        PaymentMethodItem candidate = (PaymentMethodItem) element;
                        if (candidate.paymentMethod.active && allowedIds.contains(candidate.paymentMethod.id)) {
                            hasAllowedActive = true;
                            break;
                        }
                    }
                }
                // An empty allowed list means no restriction. notAllowed is then false and the
                // seventh CardItem argument, !hasAllowedIds, is true.
                boolean hasAllowedIds = !allowedIds.isEmpty();
                l3 selectionStore = presenter.dependencies;
                String itemId = item.getId();
                // notAllowed holds only when an allowed list exists and k returns null. For
                // example, with allowedIds ["a"] and item id "b", a null result from k marks the
                // row not allowed.
                PaymentMethodItem selected = selectionStore.k(allowedIds, itemId);
                boolean notAllowed = hasAllowedIds && selected == null;
                boolean pendingSelected = selected != null && selected.paymentMethod.validationStatus == acceptedPending;
                String rowId = item.getId();
                PaymentMethod method = item.paymentMethod;
                // The masked card text comes from d_2.b applied to "* " and lastDigits. The expiry
                // flag compares the item's own method, not the selected one, against EXPIRED.
                return new CardItem(rowId, method.brand, androidx.activity.result.d_2.b("* ", method.lastDigits), item.getLabel(), notAllowed, pendingSelected,
                        !hasAllowedIds, method.validationStatus == PaymentValidationStatus.EXPIRED, hasAllowedActive);
            }
            case 6: {
                LadderPresenter presenter = (LadderPresenter) target;
                Collection collection = (Collection) object;
                // As in case 5, only the first element is read, and an empty collection throws.
                PaymentMethodItem item = (PaymentMethodItem) collection.iterator().next();
                String id = item.getId();
                PaymentMethodItem selected = presenter.repository.k(presenter.items, id);
                boolean pendingSelected = selected != null && selected.paymentMethod.validationStatus == acceptedPending;
                // The second flag is set when the item id matches the presenter's routeKey. The
                // third is set when k finds nothing for the id among presenter.items.
                return new CardGroupInfo(item, StringUtils.areEqual(id, presenter.routeKey), selected == null, pendingSelected);
            }
            case 7: {
                MessageRouter router = (MessageRouter) target;
                Kind17Message message = (Kind17Message) object;
                // Like kinds 1, 4, 9, 10 and 11, this forwards the input to the target's subject
                // and reports TRUE.
                router.updates.onNext(message);
                return Boolean.TRUE;
            }
            case 8: {
                LookupMode mode = (LookupMode) target;
                ContactInfo contact = (ContactInfo) object;
                // The phone number is chosen only for BY_PHONE_NUMBER. Any other mode, including a
                // null target, uses otherIdentifier.
                return new ContactEntry(contact.id, contact.name, mode == LookupMode.BY_PHONE_NUMBER ? contact.phoneNumber : contact.otherIdentifier);
            }
            case 9: {
                StatusRouter router = (StatusRouter) target;
                ScheduledJobsTabsHolder update = (ScheduledJobsTabsHolder) object;
                router.updates.onNext(update);
                return Boolean.TRUE;
            }
            case 10: {
                DriverController controller = (DriverController) target;
                StatusMessage message = (StatusMessage) object;
                controller.statusEvents.onNext(message);
                return Boolean.TRUE;
            }
            case 11: {
                PreorderController controller = (PreorderController) target;
                PreorderMessage message = (PreorderMessage) object;
                controller.preorderEvents.onNext(message);
                return Boolean.TRUE;
            }
            case 12: {
                RestrictionsPresenter presenter = (RestrictionsPresenter) target;
                io.reactivex.rxjava3.core.a_2 result;
                // A null input fails unboxing. True shows an alert with the restriction title,
                // then the message and footer separated by a blank line, with one OK button, and
                // returns a result built from dialogResults through w_2 and m. False returns the
                // navigator's start result for route 19 with action 3.
                if ((Boolean) object) {
                    presenter.showDialog("restrictionsSimpleDialog", DialogType.ALERT, presenter.getRestrictionStrings().getTitle(),
                            presenter.getRestrictionStrings().getMessage() + "\n\n" + presenter.getCommonStrings().getFooter(),
                            Collections.singletonList(presenter.okButton), null);
                    io.reactivex.rxjava3.subjects.h_2 dialogResults = presenter.dialogResults;
                    result = new w_2(dialogResults).m();
                } else {
                    Navigator navigator = presenter.navigator;
                    result = navigator.start(presenter, RouteBuilder.create(navigator, navigator, 19), new NavigatorAction(navigator, 3));
                }
                return result;
            }
            case 13: {
                BaseScreenController controller = (ScreenController) target;
                OrderStatus orderStatus = (OrderStatus) object;
                // The target is cast to ScreenController but used only through its
                // BaseScreenController type to fetch the mapping config passed to
                // OrderStatusMapper.map.
                return OrderStatusMapper.map(orderStatus, controller.getMappingConfig());
            }
            case 14: {
                TripDialogFactory factory = (TripDialogFactory) target;
                TripState state = (TripState) object;
                // Each call wraps the state with a new DialogAction of kind 5 bound to the
                // captured factory.
                return new TripDialogItem(state, new DialogAction(5, factory));
            }
            default: {
                Money money = (Money) target;
                TransactionalFee fee = (TransactionalFee) object;
                AddressFormat format = AddressFormatter.defaultFormat;
                ArrayList entries = fee.entries;
                // Null entries become an empty stream, so the finisher then receives an empty
                // list. Each entry is mapped with the fee and the captured money, filtered by
                // ItemFilter(15), collected to a list and passed through ListFinisher(25).
                return (List) (entries == null ? Stream.empty() : entries.stream()).map(new ItemMapper(fee, 4, money))
                        .filter(new ItemFilter(15))
                        .collect(Collectors.collectingAndThen(Collectors.toList(), new ListFinisher(25)));
            }
        }
    }

    /**
     * As with andThen, every branch uses the interface default composition regardless of kind.
     */
    @Override // java.util.function.Function
    public final Function compose(Function function) {
        switch (this.kind) {
            case 0:
                return Function.super.compose(function);
            case 1:
                return Function.super.compose(function);
            case 2:
                return Function.super.compose(function);
            case 3:
                return Function.super.compose(function);
            case 4:
                return Function.super.compose(function);
            case 5:
                return Function.super.compose(function);
            case 6:
                return Function.super.compose(function);
            case 7:
                return Function.super.compose(function);
            case 8:
                return Function.super.compose(function);
            case 9:
                return Function.super.compose(function);
            case 10:
                return Function.super.compose(function);
            case 11:
                return Function.super.compose(function);
            case 12:
                return Function.super.compose(function);
            case 13:
                return Function.super.compose(function);
            case 14:
                return Function.super.compose(function);
            default:
                return Function.super.compose(function);
        }
    }
}
