/*
 * Drives four screens from one presenter class, chosen by the integer screenType given at
 * construction: a get-in-touch screen, a profiles list, a card list and a card selection list.
 * createState builds the matching screen model. The init block sets that model's fixed texts,
 * icons and list binders. createBindings turns view clicks and list streams into actions through a
 * BindingsBuilder, and handleAction writes incoming action data back onto the same model. Every
 * branch casts `view` to the model type that createState picks for the same screenType, so all
 * four switches must map each value the same way or the casts throw ClassCastException.
 */
package app.presenter

import androidx.recyclerview.widget.RecyclerView
import binding.BindingsBuilder
import buttons.ButtonSpec
import app.session4.ButtonStyle
import buttons.ItemMappers
import callbacks.AdapterCallback
import cardactionmappers.CardActionMappers
import app.actions.CardSelectAction
import app.actions.CardsAction
import cardfunctions.CardListFunctions
import cardlistui.CardListAdapter
import cardmanage.CardsScreenView
import cardmappers.CardMappers
import app.cards2.CardGroupsInfo
import app.cards2.CardListEvent
import app.cards2.CardListAction as CardListEventType
import app.cards2.CardsInfoEvent
import app.cards2.CardsViewAction as CardsInfoEventType
import cardselect.CardSelectScreenView
import components.ComponentCallbacks
import components.TextComponent
import contacts.ContactItem
import dialogactions.DeleteDialogActions
import buttons.ButtonAction as DialogButton
import dialogs.DialogActions
import dialogs.DialogBuilder
import dialogs.MessageDialog
import action.Action
import events.ScreenHost
import app.driver.icons.IconRegistry
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.o
import io.reactivex.rxjava3.internal.operators.observable.u0_2
import io.reactivex.rxjava3.internal.operators.observable.y_2
import listeners.ListConsumers
import lists.SwipeableList
import messages.ToastMessage
import app.api.PaymentAccountDeleteResult as CardDeleteError
import payments.ViewConsumers
import predicates.ItemPredicates
import presenter.BaseScreenPresenter
import presenterhooks.PresenterCallbacks
import profiles.ProfilesScreenView
import progress.ProgressSpec
import reactive.RxFunctions
import screenstate.ActionMappers
import screenstate.LoadState
import app.ui.event.ProfilesAction
import app.ui.event.ProfilesEvent as ProfilesEventType
import app.ui.event.SupportAction
import app.ui.event.SupportEvent as SupportEventType
import supportmappers.SupportMappers
import swipedemo.SwipeDemo
import swipedemo.SwipeDemoListener
import util.StringUtils as CommonUtils
import viewactions.GetInTouchViewAction
import viewactions.ProfilesViewAction
import widgets.ContentComponent
import widgets.ItemListComponent
import screen.BaseScreenModel as ScreenModel
import java.util.Objects
import java.util.Optional

// screenType: 0 get in touch, 1 profiles, 2 cards, any other value card selection
class ScreenPresenter(
    screen: ScreenHost?,
    private val screenType: Int
) : BaseScreenPresenter(screen) {

    init {
        // The branch order differs from the other switches, but the mapping is the same: 1 and 2
        // match directly, `!in 0..2` takes every negative value and every value above 2, and only
        // 0 is left for else.
        when (screenType) {
            1 -> {
                val screenView = view as ProfilesScreenView
                screenView.backButton.setVisible(false)
                screenView.logoutButton.setValue(localized.logoutButtonText())
                screenView.header.setValue(localized.profilesHeader())
                // The profile list gets a PresenterCallbacks binder built with this presenter, so
                // rows are bound through the presenter rather than through the view alone.
                screenView.profileList.setBinder(PresenterCallbacks(3, this))
            }
            2 -> {
                val screenView = view as CardsScreenView
                screenView.backButton.setIcon((iconProvider as IconRegistry).getIcon("ARROW_LEFT"))
                screenView.backButton.setDescription(localized.back())
                screenView.addCardButton.setValue(localized.addCard())
                screenView.header.setValue(localized.cardsTitle())
                screenView.cardList.setListener(PresenterCallbacks(24, this))
                // Title and message are joined with a newline before passing through
                // CommonUtils.toDisplayText, so the empty view shows them as two lines of one
                // text.
                screenView.emptyView.setValue(
                    CommonUtils.toDisplayText(localized.emptyCardsTitle() + "\n" + localized.emptyCardsMessage())
                )
            }
            // For example, screenType 3 or -1 lands here, which matches createState's else branch
            // returning CardSelectScreenView.
            !in 0..2 -> {
                val screenView = view as CardSelectScreenView
                screenView.backButton.setIcon((iconProvider as IconRegistry).getIcon("ARROW_LEFT"))
                screenView.backButton.setDescription(localized.back())
                screenView.addCardButton.setValue(localized.addCard())
                screenView.header.setValue(localized.selectCardTitle())
                screenView.cardList.setListener(PresenterCallbacks(25, this))
                screenView.emptyView.setValue(
                    CommonUtils.toDisplayText(localized.emptyCardsTitle() + "\n" + localized.emptyCardsMessage())
                )
            }
            else -> {
                val screenView = view as GetInTouchScreenView
                screenView.backButton.setIcon((iconProvider as IconRegistry).getIcon("ARROW_LEFT"))
                screenView.backButton.setDescription(localized.back())
                // Both lists use ContactItemBinder with this presenter; only the second argument
                // differs, 0 for the contact list and 1 for the social list.
                screenView.contactList.setBinder(ContactItemBinder(this, 0))
                screenView.socialList.setBinder(ContactItemBinder(this, 1))
            }
        }
    }

    /**
     * Each branch creates a BindingsBuilder with a screen-specific action mapper, registers its
     * sources with the action each one emits, and returns the merged stream from build(); all
     * registrations must come before build().
     */
    override fun createBindings(): Observable<*> =
        when (screenType) {
            0 -> {
                val builder = BindingsBuilder(this, ActionMappers(22))
                val screenView = view as GetInTouchScreenView
                builder.bindClick(screenView.backButton, GetInTouchViewAction.EXIT)
                // List item clicks carry the clicked item, so bindEvent also takes a mapper
                // (SupportMappers 20 or 21) to turn the item into action data, while bindClick on
                // the back button needs none.
                builder.bindEvent(screenView.contactList.itemClicks, GetInTouchViewAction.ITEM_SELECTED, SupportMappers(20))
                builder.bindEvent(screenView.socialList.itemClicks, GetInTouchViewAction.SOCIAL_CLICKED, SupportMappers(21))
                // Dialog events are bound as a ready stream, with no view action or mapper
                // attached.
                builder.bindObservable(screenView.dialogs.events)
                builder.build()
            }
            1 -> {
                val builder = BindingsBuilder(this, ActionMappers(26))
                val screenView = view as ProfilesScreenView
                val backButton = screenView.backButton
                val logoutAction = ProfilesViewAction.LOGOUT_ACCOUNT
                builder.bindClick(backButton, logoutAction)
                builder.bindClick(screenView.logoutButton, logoutAction)
                val itemClicks = screenView.profileList.itemClicks
                val mapper = ItemMappers(28)
                // Profile item clicks are wrapped by u0_2 with ItemMappers(28) and bound through
                // bindObservable, so this stream supplies its own values instead of using a
                // bindEvent action.
                builder.bindObservable(u0_2(itemClicks, mapper, 0))
                builder.build()
            }
            2 -> {
                val builder = BindingsBuilder(this, CardActionMappers(13))
                val screenView = view as CardsScreenView
                builder.bindClick(screenView.backButton, CardsAction.EXIT)
                val addCardAction = CardsAction.ADD_CARD
                builder.bindClick(screenView.addCardButton, addCardAction)
                val cardList = screenView.cardList
                // The swipe demo signal is bound to CARDS_SWIPE_DEMO_SHOWN, so the card list's
                // demo state also flows through the builder.
                builder.bindSignal(cardList.swipeDemoShown, CardsAction.CARDS_SWIPE_DEMO_SHOWN)
                val itemClicks = cardList.itemClicks
                val selectPredicate = ItemPredicates(15)
                // The same itemClicks source is wrapped twice by y_2, here with ItemPredicates(15)
                // and below with ItemPredicates(16), and the two streams are bound to SELECT_CARD
                // and ADD_CARD with different CardMappers.
                builder.bindEvent(y_2(itemClicks, selectPredicate, 0), CardsAction.SELECT_CARD, CardMappers(7))
                val addClicks = cardList.itemClicks
                val addPredicate = ItemPredicates(16)
                builder.bindEvent(y_2(addClicks, addPredicate, 0), addCardAction, CardMappers(8))
                val deleteClicks = cardList.deleteClicks
                val onSubscribe = ListConsumers(15, cardList)
                val onDispose = RxFunctions.emptyAction
                // requireNonNull throws NullPointerException with the message "onDispose is null"
                // if RxFunctions.emptyAction is null, before any delete binding is made.
                Objects.requireNonNull(onDispose, "onDispose is null")
                // Delete clicks are wrapped by o with a ListConsumers tied to cardList and the
                // empty action, then mapped through CardListFunctions(12, cardList) before being
                // bound to DELETE_CARD.
                val lifecycle = o(deleteClicks, onSubscribe, onDispose, 1)
                val deleteMapper = CardListFunctions(12, cardList)
                builder.bindEvent(u0_2(lifecycle, deleteMapper, 0), CardsAction.DELETE_CARD, CardMappers(9))
                builder.build()
            }
            else -> {
                // The card selection bindings mirror the cards branch but leave out the swipe demo
                // signal and the delete clicks.
                val builder = BindingsBuilder(this, CardActionMappers(14))
                val screenView = view as CardSelectScreenView
                builder.bindClick(screenView.backButton, CardSelectAction.EXIT)
                val addCardAction = CardSelectAction.ADD_CARD
                builder.bindClick(screenView.addCardButton, addCardAction)
                val cardList = screenView.cardList
                val itemClicks = cardList.itemClicks
                val selectPredicate = ItemPredicates(17)
                builder.bindEvent(y_2(itemClicks, selectPredicate, 0), CardSelectAction.SELECT_CARD, CardMappers(14))
                val addClicks = cardList.itemClicks
                val addPredicate = ItemPredicates(18)
                builder.bindEvent(y_2(addClicks, addPredicate, 0), addCardAction, CardMappers(15))
                builder.build()
            }
        }

    /** The page the view model is shown in (its attached view), when there is one. */
    private fun pageView(): Optional<*> = Optional.ofNullable(optionalView().map { (it as ScreenModel).view }.orElse(null))

    /**
     * This is the only place the model type is chosen; init, createBindings and handleAction all
     * cast `view` on the assumption that this mapping holds.
     */
    override fun createState(): ScreenModel =
        when (screenType) {
            0   -> GetInTouchScreenView(this)
            1   -> ProfilesScreenView(this)
            2   -> CardsScreenView(this)
            else -> CardSelectScreenView(this)
        }

    /**
     * Most branches pick a case by the enum ordinal of the action type rather than by constant, so
     * reordering those enum constants would silently change which case runs.
     */
    override fun handleAction(action: Action) {
        when (screenType) {
            0 -> {
                val event = action as SupportAction
                // Ordinal 0 carries a LoadState, 1 the contact list and 2 the social list;
                // ordinals 5 to 9 are handled in the inner when, and 3, 4 and anything above 9
                // return without effect.
                val ordinal = (event.type as SupportEventType).ordinal
                val data = event.data
                if (ordinal != 0) {
                    val itemList: ItemListComponent
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            val optional: Optional<*>
                            val consumer: ContactLinkConsumer
                            when (ordinal) {
                                5 -> {
                                    (view as GetInTouchScreenView).backButton.setVisible(data as Boolean)
                                    return
                                }
                                6 -> {
                                    // Ordinals 6 and 9 do nothing here directly; they choose the
                                    // page view and a ContactLinkConsumer with mode 0 or 1, which
                                    // is applied at the shared ifPresent below.
                                    optional = pageView()
                                    consumer = ContactLinkConsumer(event, 0)
                                }
                                7 -> {
                                    val item = data as ContactItem
                                    // Ordinal 7 hands the ContactItem to ViewConsumers(26, item),
                                    // and only when a page view is present.
                                    pageView().ifPresent(ViewConsumers(26, item))
                                    return
                                }
                                8 -> {
                                    val strings = localized
                                    val dialogs = (view as GetInTouchScreenView).dialogs
                                    // Ordinal 8 builds a two-button dialog whose message is
                                    // formatted from the action data, which must be a String, and
                                    // shows it on the screen's dialogs component.
                                    val dialogBuilder = DialogBuilder()
                                    dialogBuilder.title = strings.dialogTitle()
                                    dialogBuilder.message = strings.dialogMessage(data as String)
                                    dialogBuilder.setPositiveButton(DialogActions(27), strings.dialogPositive())
                                    dialogBuilder.setNegativeButton(DialogActions(28), strings.dialogNegative())
                                    dialogs.show(dialogBuilder.build())
                                    return
                                }
                                9 -> {
                                    optional = pageView()
                                    consumer = ContactLinkConsumer(event, 1)
                                }
                                else -> return
                            }
                            // When pageView() is empty, the consumer never runs and the URL or
                            // number is dropped without any message.
                            optional.ifPresent(consumer)
                            return
                        }
                        itemList = (view as GetInTouchScreenView).socialList
                    } else {
                        itemList = (view as GetInTouchScreenView).contactList
                    }
                    // Ordinals 1 and 2 share this line, so the list that receives the data was
                    // already chosen above; the data must be a List or the cast throws.
                    itemList.setValue(data as List<*>)
                } else {
                    // The LoadState ordinal picks the view state: 0 shows progress with the
                    // loading text and hides the error, 1 shows errorMessage, 2 shows
                    // unavailableMessage, and any other value changes nothing.
                    val stateOrdinal = (data as LoadState).ordinal
                    if (stateOrdinal != 0) {
                        val errorText: TextComponent
                        val text: String
                        if (stateOrdinal != 1) {
                            if (stateOrdinal != 2) {
                                return
                            }
                            errorText = (view as GetInTouchScreenView).errorText
                            text = localized.unavailableMessage()
                        } else {
                            errorText = (view as GetInTouchScreenView).errorText
                            text = localized.errorMessage()
                        }
                        errorText.setValue(text)
                        val screenView = view as GetInTouchScreenView
                        screenView.errorText.setVisible(true)
                        val progress = screenView.progress
                        progress.setValue(null)
                        progress.setVisible(false)
                    } else {
                        val screenView = view as GetInTouchScreenView
                        screenView.errorText.setValue(null)
                        screenView.errorText.setVisible(false)
                        val text = localized.loadingMessage()
                        val progress = screenView.progress
                        progress.setValue(text)
                        progress.setVisible(true)
                    }
                }
            }

            1 -> {
                val event = action as ProfilesAction
                // Only ordinal 0 is handled for profiles; every other type is ignored.
                if ((event.type as ProfilesEventType).ordinal == 0) {
                    (view as ProfilesScreenView).profileList.setValue(event.data as List<*>)
                }
            }

            2 -> {
                val event = action as CardListEvent
                val strings = localized
                // Card list ordinals: 0 sets the add button's visibility, 1 sets the items and the
                // empty view, 2 runs the swipe demo, 3 shows a delete error dialog, 4 shows a
                // delete result toast and 5 shows or hides the progress overlay; anything else
                // returns.
                val ordinal = (event.type as CardListEventType).ordinal
                val data = event.data
                val visible: Boolean
                val target: ContentComponent
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                if (ordinal != 4) {
                                    if (ordinal != 5) {
                                        return
                                    }
                                    val show = data as Boolean
                                    val screenView = view as CardsScreenView
                                    if (show) {
                                        screenView.progressOverlay.show(ProgressSpec(strings, 9))
                                        return
                                    }
                                    screenView.progressOverlay.hide()
                                    return
                                }
                                // Boolean data chooses the text: true shows deleteSucceededMessage
                                // and false shows deleteFailedMessage, both in the same
                                // ToastMessage call.
                                val text = if (data as Boolean) localized.deleteSucceededMessage() else localized.deleteFailedMessage()
                                (view as CardsScreenView).notifications.show(ToastMessage(text, 3), true, 3000L)
                                return
                            }
                            val error = data as CardDeleteError
                            val dialogs = (view as CardsScreenView).dialogs
                            val dialogActions = DeleteDialogActions(8)
                            val okText = strings.ok()
                            val style = ButtonStyle.PRIMARY
                            val buttonSpec = ButtonSpec(okText, style)
                            val button = DialogButton(dialogActions, buttonSpec)
                            val title = strings.deleteCardErrorTitle()
                            // Only CARD_HAS_ACTIVE_PAYMENTS gets its own message; every other
                            // delete error value falls back to the generic deleteCardErrorMessage.
                            val message = if (error == CardDeleteError.CARD_HAS_ACTIVE_PAYMENTS) strings.cardHasActivePaymentsMessage() else strings.deleteCardErrorMessage()
                            dialogs.show(MessageDialog(title, message, button))
                            return
                        }
                        val cardList = (view as CardsScreenView).cardList
                        // Without a controller the swipe demo is skipped and the method returns.
                        val controller = cardList.controller as SwipeableList?
                        if (controller != null) {
                            val finishCallback = ComponentCallbacks(6, cardList)
                            val adapter = controller as CardListAdapter
                            val demo: SwipeDemo
                            // A failed RecyclerView cast or a null swipeIcon (the !! throws
                            // NullPointerException) is caught here, logged as a warning, and ends
                            // the demo before any list state has changed.
                            try {
                                val recyclerView = adapter.recyclerView as RecyclerView
                                val drawable = adapter.swipeIcon
                                demo = SwipeDemo(recyclerView, drawable!!)
                            } catch (e: Exception) {
                                adapter.logger.warn("Wrong arguments for list's swipe demo showing, breaking it", e)
                                return
                            }
                            val touchHelper = adapter.touchHelper
                            if (touchHelper != null) {
                                // attach(null) is called on the touch helper, when there is one,
                                // before the demo decoration is added.
                                touchHelper.attach(null)
                            }
                            // The finish callback built from cardList is wrapped in an
                            // AdapterCallback and handed to the SwipeDemoListener on the animator
                            // set, so it depends on the animation's lifecycle.
                            val demoCallback = AdapterCallback(adapter, 15, finishCallback)
                            val recyclerView = demo.recyclerView
                            recyclerView.addItemDecoration(demo)
                            demo.target.setActive(false)
                            val listener = SwipeDemoListener(demo, demoCallback)
                            val animatorSet = demo.animatorSet
                            animatorSet.addListener(listener)
                            animatorSet.start()
                            // Adding the demo as an item decoration and starting the animator
                            // would not redraw the list on their own, so invalidate schedules a
                            // redraw that draws the decoration.
                            recyclerView.invalidate()
                        }
                        return
                    }
                    val list = CommonUtils.mapToList(data as List<*>, CardMappers(10))
                    val screenView = view as CardsScreenView
                    screenView.cardList.setItems(list)
                    // The empty view is shown exactly when the mapped list is empty: zero cards
                    // give true, three cards give false.
                    visible = list.isEmpty()
                    target = screenView.emptyView
                } else {
                    target = (view as CardsScreenView).addCardButton
                    visible = data as Boolean
                }
                // Both the list path and the add-button path share this single visibility update
                // on the chosen target.
                target.setVisible(visible)
            }

            else -> {
                val event = action as CardsInfoEvent
                val type = event.type
                val showCards = CardsInfoEventType.SHOW_CARDS
                val data = event.data
                val visible: Boolean
                val target: ContentComponent
                // Unlike the other screens, card selection compares enum constants directly, so
                // reordering CardsInfoEventType does not change the behavior.
                if (type == showCards) {
                    val list = CommonUtils.mapToList((data as CardGroupsInfo).groups, CardMappers(16))
                    val screenView = view as CardSelectScreenView
                    screenView.cardList.setItems(list)
                    visible = list.isEmpty()
                    target = screenView.emptyView
                } else {
                    // Any type other than SHOW_CARDS and SHOW_PROGRESS returns without touching
                    // the view.
                    if (type != CardsInfoEventType.SHOW_PROGRESS) {
                        return
                    }
                    target = (view as CardSelectScreenView).progress
                    // For SHOW_PROGRESS the data must be a Boolean, and it sets the progress
                    // component's visibility directly.
                    visible = data as Boolean
                }
                target.setVisible(visible)
            }
        }
    }

}
