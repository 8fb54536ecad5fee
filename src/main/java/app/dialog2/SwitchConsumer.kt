/*
 * Runs one of many small behaviours when a value is accepted, chosen by the fixed type code;
 * payload is the target and the accepted value is the argument. Types 0 to 28 each have a branch,
 * and any other code falls to the last branch. Each branch casts payload and value to the types it
 * expects, so a type code paired with the wrong payload throws ClassCastException on the first
 * accept. The branches set a dialog title, cancel a notification, update controls and observers,
 * open pages with a transition after a trace log, push order updates into streams, close panels on
 * click, and write fields into a StringSink.
 */
package app.dialog2

import android.app.NotificationManager
import android.content.Intent
import android.service.notification.StatusBarNotification
import android.view.View
import androidx.appcompat.widget.j3_2
import app.addcard.AddCreditCardController
import bindable.BindableView
import app.browser.LinkOpener
import app.cancel.ConfirmationManager
import app.controls.ValueControl
import app.core.KeyValueEntry
import app.documents.DocumentView
import app.fenmerix.DriverScreen
import app.driver.events.TripStage
import app.driver.registration.RegistrationFlowController
import app.driver.registration.RegistrationStep
import app.driver.ui.DetailsToggleButton
import app.driver.ui.TrafficLayerBinding as OfferPanel
import app.driver.ui.ActivatableViewBinder as OrderPanel
import app.driver.ui.RecentJobArrowHolder
import app.driver.ui.TrafficButtonBinder as StatusPanel
import app.flow.DriverController
import app.flow.OrderController
import app.flow.PreorderController
import app.items.DocumentItem
import app.items.RouteItem
import app.items.UrlItem
import app.links.Links
import text.StringSink
import oe.LogLevel
import protocol.Message as CardEntryHandler
import protocol.Message as CardFormHandler
import protocol.Message as CardInputHandler
import app.messages2.OfferResult
import app.messages2.OrderEventType as OrderChangeType
import app.messages2.PayuAddCardBase
import app.messaging.MessageHandler
import navigation.ActivityNavigator as ScreenNavigator
import app.observers.StateObserver
import printing.PrintOptions
import messages.Money
import app.pages.PageFactory
import app.permissions.PermissionAction
import app.route.view.RouteScreenView
import managers.BaseManager
import managers.ChildManager
import base.BaseState as ItemValue
import app.rx.Message
import app.session4.Transition as TransitionType
import app.state.StateHolder
import text.TextChecks
import app.updates.OrderUpdate
import app.wallet.CreditInfoPresenter
import app.wallet.CreditInfoScreen
import com.lanviren.taxi.android.presentation.credit_card.card3DS.Card3DSecureActivity
import com.lanviren.taxi.android.presentation.view.DocumentsActivity
import com.lanviren.taxi.driver.view.DriverSyncTimeActivity
import com.lanviren.taxi.driver.view.DriverVehicleInfoActivity
import com.lanviren.taxi.newdriver.view.DriverMainActivity
import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity
import com.lanviren.taxi.newdriver.view.DriverPaymentActivity
import com.lanviren.taxi.newdriver.view.DriverRegistrationCompletedActivity
import java.util.function.Consumer
import profile.ItemFilter
import trips.TripViewModel

/**
 * Routes a value to one of several targets, chosen by a numeric [type] code.
 */
class SwitchConsumer(val type: Int, val payload: Any?) : Consumer<Any?> {
    /**
     * Needed for the cast of the holder's observers to MutableSet in type 3.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        // type never changes after construction, so every call on one instance takes the same
        // branch.
        when (type) {
            // Type 0: stores the value as the controller's title; a non-null value that is not a
            // String throws.
            0 -> {
                (payload as ActionDialogController).title = value as String?
            }

            // Type 1: cancels the posted notification that has the tag and id carried by the
            // StatusBarNotification.
            1 -> {
                (payload as NotificationManager)
                    .cancel((value as StatusBarNotification).getTag(), value.getId())
            }

            // Type 2: shows a Long as decimal text, so 42L becomes "42"; a null value throws
            // NullPointerException at the !!.
            2 -> {
                (payload as ValueControl)
                    .setValue(((value as Long?)!!).toString())
            }

            // Type 3: detaches the observer first, then hands it the holder's current value once;
            // when the current value is null, the observer is only removed.
            3 -> {
                val holder = payload as StateHolder
                val observer = value as StateObserver
                (holder.observers as MutableSet<Any?>).remove(observer)
                val state = holder.currentValue
                if (state != null) {
                    observer.onChanged(state)
                }
            }

            // Type 4: opens Card3DSecureActivity for the request code, with a transition chosen
            // from the widget's three collections.
            4 -> {
                val widget = payload as j3_2
                val requestCode: Int = value as Int
                // Counts results, openIds and seenIds; only when all three are empty together does
                // the page slide up from the bottom, otherwise it enters right to left.
                val size = widget.results.size
                val count = widget.openIds.size + size
                var transition: TransitionType = TransitionType.RIGHT_TO_LEFT
                // For example, empty results, openIds and seenIds give 0 and FROM_BOTTOM; a single
                // entry in any of them gives RIGHT_TO_LEFT.
                if (widget.seenIds.size + count == 0) {
                    transition = TransitionType.FROM_BOTTOM
                }
                // widget.parent must be an AddCreditCardController. It is used once as a
                // BaseManager for the logger and once for its host navigation.
                val controller: BaseManager = widget.parent as AddCreditCardController
                // The trace line is formatted as a ChildManager.show3DSecurePage call and is
                // logged before navigation.
                val message = BaseManager.formatCall("ChildManager", "show3DSecurePage", requestCode, transition)
                controller.logger.log(LogLevel.TRACE, null, message)
                ((widget.parent as AddCreditCardController).host.navigation as ScreenNavigator)
                    .open(Card3DSecureActivity::class.java, requestCode, transition)
            }

            // Types 5 to 7 open a registration page with the request code and the transition held
            // by the step's RegistrationFlowController; types 5 and 6 log the child call first.
            5 -> {
                val step = payload as RegistrationStep
                val requestCode: Int = value as Int
                val transition = (step.host as RegistrationFlowController).transition
                step.logChild("showDocumentsPage", requestCode, transition)
                (step.output() as ScreenNavigator)
                    .open(DocumentsActivity::class.java, requestCode, transition)
            }

            6 -> {
                val step = payload as RegistrationStep
                val requestCode: Int = value as Int
                val transition = (step.host as RegistrationFlowController).transition
                step.logChild("showRegistrationCompletePage", requestCode, transition)
                (step.output() as ScreenNavigator)
                    .open(DriverRegistrationCompletedActivity::class.java, requestCode, transition)
            }

            // Type 7 opens the vehicle info page without logging.
            7 -> {
                val step = payload as RegistrationStep
                val requestCode: Int = value as Int
                val transition = (step.host as RegistrationFlowController).transition
                (step.output() as ScreenNavigator)
                    .open(DriverVehicleInfoActivity::class.java, requestCode, transition)
            }

            // Type 8: opens the item's URL using the context of the filter, which must also be a
            // LinkOpener; a URL that TextChecks.isValid rejects is ignored.
            8 -> {
                val item = payload as UrlItem
                val filter = value as ItemFilter
                val url = item.value as String?
                if (TextChecks.isValid(url)) {
                    Links.open((filter as LinkOpener).context, url)
                }
            }

            // Types 9 and 10 bind the item's value, as a BaseState, into the given view through
            // BindableView.
            9 -> {
                val item = payload as DocumentItem
                val view = value as DocumentView
                val itemValue = item.value as ItemValue
                (view as BindableView).bind(itemValue)
            }

            10 -> {
                val item = payload as RouteItem
                val routeScreenView: RouteScreenView = value as RouteScreenView
                val itemValue = item.value as ItemValue
                (routeScreenView as BindableView).bind(itemValue)
            }

            // Type 11: emits only the order id on the driver's statusUpdates stream; the update
            // code is not used.
            11 -> {
                val controller = payload as DriverController
                val update: OrderUpdate = value as OrderUpdate
                controller.statusUpdates.onNext(update.orderId)
            }

            // Type 12: turns the update code into an OfferResult and sends the order id with it on
            // preorderUpdates.
            12 -> {
                val controller = payload as PreorderController
                val update: OrderUpdate = value as OrderUpdate
                val id = update.orderId
                var eventType: Enum<*>? = null
                // Codes 1 to 6 map to OfferResult values, so code 3 becomes ORDER_CANCELLED; any
                // other code leaves eventType null.
                when (update.code) {
                    1 -> eventType = OfferResult.OFFER_WIN

                    2 -> eventType = OfferResult.ANOTHER_WIN

                    3 -> eventType = OfferResult.ORDER_CANCELLED

                    4 -> eventType = OfferResult.DRIVER_REJECTED

                    5 -> eventType = OfferResult.UNASSIGNED_BY_DISPATCHER

                    6 -> eventType = OfferResult.ORDER_HAS_CHANGED
                }

                // The entry is emitted even when eventType is null.
                controller.preorderUpdates.onNext(KeyValueEntry(id, eventType))
            }

            // Type 13: does the same for the order controller, using OrderEventType values.
            13 -> {
                val controller = payload as OrderController
                val update: OrderUpdate = value as OrderUpdate
                val statusEvents = controller.statusEvents
                val id = update.orderId
                var eventType: Enum<*>? = null
                // Code 1 gives ORDER_MODIFIED, code 2 gives UNASSIGNED_BY_DISPATCHER, and any
                // other code gives null; the entry is sent in every case.
                val code = update.code
                if (code != 1) {
                    if (code == 2) {
                        eventType = OrderChangeType.UNASSIGNED_BY_DISPATCHER
                    }
                } else {
                    eventType = OrderChangeType.ORDER_MODIFIED
                }
                statusEvents.onNext(KeyValueEntry(id, eventType))
            }

            // Type 14: lets the message deliver itself to the handler.
            14 -> {
                val handler = payload as MessageHandler
                val message: Message = value as Message
                message.deliver(handler)
            }

            // Type 15: the clicked view is only type-checked; the activity opens the system date
            // and time settings screen.
            15 -> {
                val activity = payload as DriverSyncTimeActivity
                value as View?
                activity.startActivity(Intent("android.settings.DATE_SETTINGS"))
            }

            // Type 16: opens the page for the current trip stage by its ordinal: 0 opens the main
            // page, 1 the on-the-way page and 2 the payment page; any other ordinal opens nothing.
            16 -> {
                val presenter = payload as TripViewModel
                val requestCode: Int = value as Int
                val ordinal = (presenter.tripStage as TripStage).ordinal
                val screen = presenter.screen
                if (ordinal == 0) {
                    // mainTransition falls back to RIGHT_TO_LEFT only when unset, and the fallback
                    // is stored on the presenter, so a transition set elsewhere is kept.
                    if (presenter.mainTransition == null) {
                        presenter.mainTransition = TransitionType.RIGHT_TO_LEFT
                    }
                    val manager: BaseManager = screen as ChildManager
                    val message = BaseManager.formatCall("ChildManager", "showMainPage", requestCode, presenter.mainTransition)
                    manager.logger.log(LogLevel.TRACE, null, message)
                    ((screen as ChildManager).host.navigation as ScreenNavigator)
                        .open(DriverMainActivity::class.java, requestCode, presenter.mainTransition)
                } else if (ordinal == 1) {
                    val manager: BaseManager = screen as ChildManager
                    // Only the main page uses the stored transition; the on-the-way and payment
                    // pages always slide right to left.
                    val message = BaseManager.formatCall("ChildManager", "showOnTheWayPage", requestCode, TransitionType.RIGHT_TO_LEFT)
                    manager.logger.log(LogLevel.TRACE, null, message)
                    ((screen as ChildManager).host.navigation as ScreenNavigator)
                        .open(DriverOnTheWayActivity::class.java, requestCode, TransitionType.RIGHT_TO_LEFT)
                } else if (ordinal == 2) {
                    val manager: BaseManager = screen as ChildManager
                    val message = BaseManager.formatCall("ChildManager", "showPaymentPage", requestCode, TransitionType.RIGHT_TO_LEFT)
                    manager.logger.log(LogLevel.TRACE, null, message)
                    ((screen as ChildManager).host.navigation as ScreenNavigator)
                        .open(DriverPaymentActivity::class.java, requestCode, TransitionType.RIGHT_TO_LEFT)
                }
            }

            // Type 17: shows the pending amount on the screen only when the presenter holds one.
            17 -> {
                val presenter = payload as CreditInfoPresenter
                val screen = value as CreditInfoScreen
                val order = presenter.pendingValue as Money?
                if (order != null) {
                    presenter.showCreditAmount(screen, order)
                }
            }

            // Type 18: acts only on a false value, and only while the push page has not been shown
            // and the screen is not finished.
            18 -> {
                val screen = payload as DriverScreen
                val visible = value as Boolean
                if (!visible && !screen.pushPageShown && !screen.finished) {
                    // The flag is set before the permission check, so the page is not tried again
                    // even when permission is missing and only a warning is logged.
                    screen.pushPageShown = true
                    if (!screen.isNotificationPermissionGranted()) {
                        screen.logger.warn("Can't show TurnOnPushNotificationsPage")
                    } else {
                        val permissions = screen.permissionManager
                        // subscribe() starts the permission request at once, and its Disposable is
                        // added to the screen's disposables.
                        screen.disposables.addAll(
                            permissions.request(
                                screen,
                                PageFactory.create(permissions, permissions, 3),
                                PermissionAction(permissions, 10)
                            ).subscribe()
                        )
                    }
                }
            }

            // Type 19: finishes the manager on confirmation; the finished check stops a second
            // true value from finishing it again.
            19 -> {
                val manager: BaseManager = payload as ConfirmationManager
                val confirmed = value as Boolean
                if (confirmed && !manager.finished) {
                    manager.finish()
                }
            }

            // Types 20 to 25 are click handlers: the value must be a View or null, or the cast
            // throws, and only the panel is closed; types 20 and 21 both close an OrderPanel.
            20 -> {
                value as View?
                (payload as OrderPanel).close()
            }

            21 -> {
                value as View?
                (payload as OrderPanel).close()
            }

            22 -> {
                value as View?
                (payload as StatusPanel).close()
            }

            23 -> {
                value as View?
                (payload as OfferPanel).close()
            }

            24 -> {
                value as View?
                (payload as DetailsToggleButton).close()
            }

            25 -> {
                value as View?
                (payload as RecentJobArrowHolder).close()
            }

            // Types 26 to 28 and the fallback write the payload's fields into the StringSink with
            // default print options.
            26 -> {
                (payload as PayuAddCardBase).appendFields(value as StringSink, PrintOptions.DEFAULT)
            }

            // Types 27, 28 and the fallback all cast to protocol.Message through different import
            // aliases, so they behave alike.
            27 -> {
                (payload as CardEntryHandler).appendFields(value as StringSink, PrintOptions.DEFAULT)
            }

            28 -> {
                (payload as CardFormHandler).appendFields(value as StringSink, PrintOptions.DEFAULT)
            }

            else -> {
                (payload as CardInputHandler).appendFields(value as StringSink, PrintOptions.DEFAULT)
            }
        }
    }
}
