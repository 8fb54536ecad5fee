/*
 * Runs one of several screens from a single presenter class, chosen by the integer screenType
 * passed at construction. The screens are phone-number entry with terms, feedback, a topic list,
 * permission prompts, an image, a web page, links, a top-up amount form, code entry with a
 * countdown, profile deletion, and transaction details. createView picks the view class for each
 * type, and the first constructor fills in that view's fixed labels and icons. createEventStream
 * merges the view's clicks, text changes and dialog results into one Observable. handleAction
 * applies incoming actions back to the same view. Every method switches on the same screenType and
 * casts view to the class createView made for it, so all branches for a given number must agree.
 */
package app.presentation.screen

import buttons.ButtonAction as DialogButton
import app.subjects.CodeCombiner
import dialogs.MessageDialog as AlertDialog
import bb.DialogCallback
import dialogs.InputDialogBuilder
import dialogs.Dialog as MessageDialog
import dialogs.MessageDialogBuilder
import bc.FeedbackEvent
import entries.RequestKey as ImagePreviewEvent
import bc.TermsAction
import app.ui.event.TopicsViewEvent as TopicsEvent
import entries.ResultKey as WebPageEvent
import app.presentation.screen.PermissionsView as WalletScreenWrapper
import app.dispatch.TopicsAdapter
import bm.TransactionItem
import bm.TransactionView
import app.presentation.ConfirmCallback
import app.presentation.screen.CodeView as ProfileImagePresenter
import app.presentation.screen.DeleteProfileView as ScreenViewModel
import com.lanviren.taxi.android.presentation.auth.AuthActivity
import app.dialog.TransactionEventFactory
import app.payment.PaymentAction
import fc.ContentHolder
import app.screen.ScreenView
import app.messages.UrlActionEvent as LinksAction
import app.messages.UrlAction as LinksActionType
import gc.FieldMapper
import app.events2.NavigationAction
import app.handlers.BaseHandler
import app.handlers.ScreenEventMapper
import app.session2.CancelCallback
import app.actions.DeleteProfileAction
import app.actions.ProfileAction
import app.actions.ExitAction as TransactionEvent
import action.Action
import events.ScreenHost
import app.presentation.screen.LinksView as ItemFactory
import app.web.PageUrl as LinksContent
import if_.PaymentFunction
import ik.PaymentTexts
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.o
import io.reactivex.rxjava3.internal.operators.observable.u0_2
import java.util.ArrayList
import java.util.Objects
import app.presentation.screen.ImagePreviewView as QueryPair
import query.SwitchBiFunction as ScreenEventFactory
import jk.PaymentComponent
import kd.WebPageView
import app.presentation.screen.TopUpView as HomeScreen
import app.driver.icons.IconRegistry
import phonecode.CountryCode as Country
import messages.ActiveOrdersState
import app.api.Currency
import messages.Money
import messages.UiConsumer
import of.CountryInfo
import om.TransactionItemAdapter
import oo.CardIcons
import q3.Browser
import q3.DateTexts
import qd.PermissionRequest
import app.core.KeyValueEntry
import app.cards2.VerificationEvent as CodeAction
import app.cards2.VerificationAction as CodeActionType
import app.cards2.DeleteProfileEvent as DeleteAction
import app.commands.DeleteProfileCommand as DeleteActionType
import app.cards2.TransactionEvent as TransactionAction
import app.cards2.TransactionAction as TransactionActionType
import ra.StreamFunctions
import ri.SavedCard
import app.callbacks.PresenterCallback
import app.messages2.WalletTransactionInfo as Transaction
import t5.ConditionsTexts
import app.api.PaymentMethodType2 as PaymentMethod
import dialogs.ErrorMessage as Conditions
import va.PresenterTask
import dialog.DialogActionEvent as PaymentScreenAction
import dialog.DialogAction as PaymentScreenActionType
import app.ui.event.FeedbackAction
import app.ui.event.FeedbackActionType
import app.ui.event.ImageAction
import app.ui.event.ImageEvent as ImageActionType
import app.ui.event.PermissionAction
import app.ui.event.PermissionEvent as PermissionActionType
import app.ui.event.PhoneAction
import app.ui.event.PhoneEvent
import app.ui.event.TopicsAction
import app.ui.event.TopicsEvent as TopicsActionType
import app.ui.event.UrlAction
import app.ui.event.UrlEvent as UrlActionType
import media.Image
import x8.EventStreamBuilder
import app.handler.InputMapper
import yc.FeedbackView
import yc.LoadingMessage
import buttons.ButtonSpec as ButtonLabel
import app.session4.ButtonStyle
import app.session4.EventMapping
import app.presentation.screen.TopicsView as BaseScreen

class MultiScreenPresenter : BaseHandler
{
    // Set once in each constructor and never changed. createView, createEventStream, handleAction,
    // onBind and the first constructor all branch on it, so one number always selects one view
    // class across all of them.
    val screenType: Int

    // Records screenType, then sets up the view for that type: navigation icon and description,
    // initial texts, and initial enabled or visible states. The view is read right after
    // super(host), so it must already be available by then or these casts fail. Types without
    // their own branch fall to the else branch, which sets up the phone-number view.
    constructor(host: ScreenHost, screenType: Int) : super(host) {
        this.screenType = screenType
        when (screenType) {
            4 -> {
                val qv = view as QueryPair
                qv.navigationButton.setValue((icons as IconRegistry).getIcon("CROSS"))
                qv.navigationButton.setDescription(strings().closeLabel())
            }
            5 -> {
                val hs = view as WebPageView
                hs.navigationButton.setValue((icons as IconRegistry).getIcon("ARROW_LEFT"))
                hs.navigationButton.setDescription(strings().backLabel())
            }
            6 -> {
                val itf = view as ItemFactory
                itf.navigationButton.setVisible(false)
            }
            7 -> {
                // The returned texts are discarded. The call only casts component to
                // PaymentComponent, so a screen without that component fails here, at
                // construction, rather than at its first payment action.
                getFormatter()

                val screen = view as HomeScreen
                screen.navigationButton.setDescription(strings().closeLabel())
                // Continue starts disabled. Only handleAction type 7, ordinal 10, re-enables it,
                // using the payload Boolean.
                screen.continueButton.setEnabled(false)
            }

            8 -> {
                val vm = view as ProfileImagePresenter
                vm.navigationButton.setValue((icons as IconRegistry).getIcon("CROSS"))
                vm.navigationButton.setDescription(strings().closeLabel())

                // The code field starts with the hint string as its value. Text the user types
                // reaches createEventStream through codeInput.textChanges.
                vm.codeInput.setValue(strings().codeHint())
                vm.confirmButton.setValue(strings().confirmLabel())
            }

            9 -> {
                val vm = view as ScreenViewModel

                vm.deleteButton.setValue(strings().deleteProfileLabel())
                vm.cancelButton.setValue(strings().cancelLabel())

                // The indicator stays hidden until handleAction type 9, ordinal 0, sets it from
                // its Boolean payload.
                vm.loadingIndicator.setVisible(false)
            }

            10 -> {
                val localized = strings()
                val sp = view as TransactionView

                sp.navigationButton.setValue((icons as IconRegistry).getIcon("ARROW_LEFT"))
                sp.navigationButton.setDescription(localized.backLabel())

                // The adapter is installed once, with this presenter and the same localized
                // strings. The rows themselves arrive later as a list, through SHOW_TRANSACTION in
                // handleAction.
                sp.items.setAdapter(TransactionItemAdapter(this, localized))
            }

            else -> {
                val localized = strings()
                // Reached for any type without a branch above. The cast only succeeds when view
                // really is a PhoneAuthView, which createView produces for type 0.
                val b = view as PhoneAuthView
                b.loadingIndicator.setVisible(false)
                b.phoneNumber.setValue(localized.phoneNumberHint())
                b.phoneNumber.setInputType(4)
                b.requestCodeButton.setValue(localized.requestCodeLabel())
                // The terms box starts unchecked. requestCodeButton is not touched here; its
                // enabled state later comes from handleAction type 0, ordinal 7.
                b.termsCheckbox.setValue(false)
                b.termsText.setValue(localized.termsText())
                b.termsLink.setValue(localized.termsLinkLabel())
                b.companyInfoButton.setVisible(false)
            }
        }
    }

    // Skips the per-screen initial setup of the view.
    constructor(host: ScreenHost, screenType: Int, variant: Int) : super(host) {
        // screenType is still stored, so createView and every override keep branching on it even
        // though no view setup runs.
        this.screenType = screenType
    }

    // Casts component again on every call and caches nothing. It is called only from type 7 paths,
    // where the component is expected to be a PaymentComponent; any other component throws
    // ClassCastException.
    fun getFormatter(): PaymentTexts = (component as PaymentComponent).paymentTexts()

    // Builds the single input stream for the current screen. Most branches register view sources
    // with an EventStreamBuilder, tag each with an action constant and return build(). Types 0–2
    // create the builder with a ScreenEventMapper, types 4–9 with a ScreenEventFactory, and the
    // rest with a TransactionEventFactory. Type 3 skips the builder entirely.
    override fun createEventStream(): Observable<*> {
        val view = this.view

        when (screenType) {
            0 -> {
                val p = EventStreamBuilder(this, ScreenEventMapper(17))
                val b = view as PhoneAuthView

                // On every screen that has one, the navigation button maps to that screen's EXIT
                // constant.
                p.addClicks(b.navigationButton, TermsAction.EXIT)

                // Dialog results are added without a tag. Buttons on dialogs that handleAction
                // shows therefore report through this same stream.
                p.add(b.dialogs.results)

                // Unlike the other sources, country clicks are not tagged with a TermsAction. They
                // are wrapped with PresenterCallback and EventMapping before being added.
                val countryClicks = b.countryButton.clicks.o(PresenterCallback(21, this))
                p.add(u0_2(countryClicks, EventMapping(22), 0))

                // Phone text changes first pass through FieldMapper, which holds this presenter,
                // and are then tagged NATIONAL_NUMBER_CHANGED.
                p.addMappedChanges(b.phoneNumber, TermsAction.NATIONAL_NUMBER_CHANGED, FieldMapper(7, this))
                p.addChanges(b.termsCheckbox, TermsAction.AGREE_WITH_TERMS)
                p.addClicks(b.termsLink, TermsAction.SHOW_TERMS)
                p.addClicks(b.requestCodeButton, TermsAction.REQUEST_CODE)
                p.addClicks(b.companyInfoButton, TermsAction.SHOW_COMPANY_INFO)
                // internationalNumber is a separate source from phoneNumber, so the national and
                // international fields produce different actions.
                p.addChanges(b.internationalNumber, TermsAction.INTERNATIONAL_NUMBER_CHANGED)

                return  p.build()
            }
            1 -> {
                val p = EventStreamBuilder(this, ScreenEventMapper(20))
                val a = view as FeedbackView

                p.addClicks(a.navigationButton, FeedbackEvent.EXIT)

                p.addChanges(a.details, FeedbackEvent.DETAILS_CHANGED)
                p.addClicks(a.sendButton, FeedbackEvent.SEND)

                p.add(a.dialogs.results)

                return  p.build()
            }
            2 -> {
                val p = EventStreamBuilder(this, ScreenEventMapper(21))
                val a = view as BaseScreen

                p.addClicks(a.navigationButton, TopicsEvent.EXIT)
                // Topic selections go through ValueMapper before being tagged SELECT_TOPIC.
                p.addMapped(a.topics.selections, TopicsEvent.SELECT_TOPIC, ValueMapper(15))

                return  p.build()
            }
            3 -> {
                val list = ArrayList<Observable<*>>()

                // This screen has no controls of its own, so the list holds only the dialog
                // results, and the returned stream is built from that one-element list.
                list.add((view as WalletScreenWrapper).dialogs.results)

                return  Observable.v(list)
                    .q(StreamFunctions.FLATTEN)
            }
            4 -> {
                // The image screen reports only its close button, which the constructor gave a
                // CROSS icon.
                val p = EventStreamBuilder(this, ScreenEventFactory(0))
                val qv = view as QueryPair

                p.addClicks(qv.navigationButton, ImagePreviewEvent.EXIT)

                return  p.build()

            }
            5 -> {
                val p = EventStreamBuilder(this, ScreenEventFactory(1))
                val hs = view as WebPageView

                p.addClicks(hs.navigationButton, WebPageEvent.EXIT)

                return  p.build()
            }

            6 -> {
                // The links screen's navigation button is hidden by the constructor, but its
                // clicks are still registered as EXIT.
                val p = EventStreamBuilder(this, ScreenEventFactory(9))
                val b = view as ItemFactory
                p.addClicks(b.navigationButton, NavigationAction.EXIT)

                // Link changes are tagged OPEN_URL. handleAction type 6, ordinal 1, later hands
                // such an action to the UI when one is present.
                p.addChanges(b.links, NavigationAction.OPEN_URL)

                return  p.build()
            }

            7 -> {
                val p = EventStreamBuilder(this, ScreenEventFactory(10))
                val a = view as HomeScreen
                p.addClicks(a.navigationButton, PaymentAction.EXIT)

                p.addClicks(a.paymentAccount, PaymentAction.CHANGE_PAYMENT_ACCOUNT)

                val amount = a.amount
                // InputMapper holds the amount field. Its output, built from the field's text
                // changes, is then tagged CHANGE_VALUE with PaymentFunction(12).
                val mapper = InputMapper(11, amount)
                val textChanges = amount.textChanges
                p.addMapped(u0_2(textChanges, mapper, 0), PaymentAction.CHANGE_VALUE, PaymentFunction(12))

                p.addClicks(a.continueButton, PaymentAction.CONTINUE)

                // These results include the card-digits input dialog shown by handleAction type 7,
                // ordinal 14.
                p.add(a.dialogs.results)

                return  p.build()
            }

            8 -> {
                val p = EventStreamBuilder(this, ScreenEventFactory(19))
                val b = view as ProfileImagePresenter
                p.addClicks(b.navigationButton, ProfileAction.EXIT)

                val codeInput = b.codeInput
                // Every edit of the code is tagged CHECK_VERIFICATION_CODE, independently of the
                // confirm button.
                p.addTextChanges(codeInput, ProfileAction.CHECK_VERIFICATION_CODE)

                val confirmClicks = b.confirmButton.clicks
                val codeChanges = codeInput.textChanges
                val combiner = CodeCombiner(5)
                // Throws NullPointerException with this message if the field has no text-change
                // stream. Confirm clicks and code text changes are then joined by CodeCombiner
                // into one added source.
                Objects.requireNonNull(codeChanges, "other is null")
                p.add(o(confirmClicks, combiner, codeChanges, 2))
                p.add(b.dialogs.results)

                return  p.build()
            }

            9 -> {
                val p = EventStreamBuilder(this, ScreenEventFactory(21))
                val h = view as ScreenViewModel

                // This screen has no navigation button. Cancel is what maps to EXIT.
                p.addClicks(h.deleteButton, DeleteProfileAction.DELETE_PROFILE)

                p.addClicks(h.cancelButton, DeleteProfileAction.EXIT)
                p.add(h.dialogs.results)

                return p.build()
            }

            else -> {
                // Every screenType other than 0–9 lands here, and so does its view cast, which
                // matches createView's else branch.
                val p = EventStreamBuilder(this, TransactionEventFactory(15))
                p.addClicks((view as TransactionView).navigationButton, TransactionEvent.EXIT)

                return  p.build()
            }
        }
    }

    // Maps screenType to a view class and passes this presenter to each. For example, type 7
    // yields HomeScreen, and the constructor, createEventStream and handleAction all cast view to
    // HomeScreen for 7. Any number outside 0–9 yields TransactionView.
    override fun createView(): ScreenView
    {
        val view: ScreenView = when (screenType) {
            0 -> PhoneAuthView(this)
            1 -> FeedbackView(this)
            2 -> BaseScreen(this)
            3 -> WalletScreenWrapper(this)

            4 -> QueryPair(this)
            5 -> WebPageView(this)
            6 -> ItemFactory(this)
            7 -> HomeScreen(this)

            8 -> ProfileImagePresenter(this)
            9 -> ScreenViewModel(this)

            else -> TransactionView(this)
        }

        return view
    }

    // Applies one incoming action to the current view. The action is cast to the screen's action
    // class, the ordinal of its type picks the update, and the payload is cast case by case.
    // Ordinals without a case do nothing. A payload of the wrong type throws ClassCastException at
    // its cast.
    override fun handleAction(action: Action)
    {
        // The button style shared by the single OK button of the alert dialogs built below.
        val dialonType = ButtonStyle.PRIMARY

        when (screenType) {
            0 -> {
                action as PhoneAction

                val args = action.payload

                // Ordinals 0 and 5, like any other unlisted ordinal, fall to the empty else.
                when ((action.type as PhoneEvent).ordinal) {
                    1 -> {
                        // While loading, inputs are locked. For example, payload true shows the
                        // indicator and sets enabled to false on the country button, phone field
                        // and terms box. requestCodeButton is left alone here and follows ordinal
                        // 7 instead.
                        val visible = args as Boolean
                        val screen = view as PhoneAuthView

                        screen.loadingIndicator.setVisible(visible)
                        val enabled = !visible
                        screen.countryButton.setEnabled(enabled)
                        screen.phoneNumber.setEnabled(enabled)
                        screen.termsCheckbox.setEnabled(enabled)
                    }
                    2 -> {
                        val localized = strings()
                        val dialogs = (view as PhoneAuthView).dialogs
                        // DialogCallback(9) receives the buttons. The positive text confirms the
                        // number and the negative text offers to change it. Results arrive through
                        // dialogs.results in the event stream.
                        val dialog = MessageDialogBuilder(DialogCallback(9), localized.phoneVerificationTitle())
                        dialog.message = localized.phoneVerificationMessage()
                        dialog.positiveText = localized.phoneVerificationConfirm()
                        dialog.negativeText = localized.changeNumberLabel()
                        dialog.icon = (icons as IconRegistry).getIcon("IC_PHONE_VERIFICATION")

                        dialogs.show(dialog.build())
                    }
                    3 -> {
                        // A null country clears both the dial code and the flag. A non-null
                        // country is read as CountryInfo for both values.
                        val country = args as Country?
                        val screen = view as PhoneAuthView

                        screen.dialCode.setValue(if (country != null) (country as CountryInfo).dialCode else null)
                        screen.countryButton.setValue(if (country != null) (country as CountryInfo).getFlag() else null)
                    }
                    // Replaces the phone text outright; the nullable cast lets the payload be
                    // null.
                    4 -> (view as PhoneAuthView).phoneNumber.setText(args as String?)
                    6 -> {
                        // Without an attached UI, the link is dropped. With one, the UI is cast to
                        // AuthActivity and the String payload is opened through Browser.
                        val ui = getUi() as PhoneAuthUi?
                        if (ui != null) {
                            val addr = args as String
                            val activity = ui as AuthActivity
                            Browser.open(activity, addr)
                        }
                    }
                    7 -> (view as PhoneAuthView).requestCodeButton.setEnabled(args as Boolean)
                    8 -> {
                        val pair = args as Conditions
                        val screen = view as PhoneAuthView
                        // Code 3 is shown inline as an error on the phone field. Any other code
                        // gets a modal dialog with a title and message from ConditionsTexts and a
                        // single OK button using DialogCallback(10).
                        if (pair.code == 3) {
                            screen.phoneNumber.setError(ConditionsTexts.message(pair, strings()))
                        } else {
                            val dialogs = screen.dialogs
                            val callback = DialogCallback(10)
                            val label = ButtonLabel(strings().okLabel(), dialonType)
                            val button = DialogButton(callback, label)
                            val title = ConditionsTexts.title(pair, strings())
                            val text = ConditionsTexts.message(pair, strings())
                            dialogs.show(AlertDialog(title, text, button))
                        }
                    }

                    else -> {
                    }
                }
            }
            1 -> {
                action as FeedbackAction

                val methodAction = action.payload

                when ((action.type as FeedbackActionType).ordinal) {
                    0 -> {
                        val screen = view as FeedbackView
                        // The Boolean payload alone decides whether Send is enabled.
                        screen.sendButton.setEnabled(methodAction as Boolean)
                    }
                    1 -> {
                        val withProgress = methodAction as Boolean
                        val screen = view as FeedbackView

                        if (withProgress)
                            // True shows progress with a LoadingMessage built from the strings and
                            // 0; false hides it.
                            screen.progress.show(LoadingMessage(strings(), 0))
                        else
                            screen.progress.hide()
                    }
                    // Schedules PresenterTask(17, this) on the view's timer with a 3000 ms delay
                    // argument; the false flag is passed through unchanged.
                    2 -> (view as FeedbackView).timer.schedule(PresenterTask(17, this), false, 3000L)
                    3 ->
                    {
                        val localized = strings()
                        // A success dialog with the LIKE icon and one positive button, reported
                        // through DialogCallback(26).
                        val dialog = MessageDialogBuilder(DialogCallback(26), localized.feedbackSentTitle())
                        dialog.icon = (icons as IconRegistry).getIcon("LIKE")
                        dialog.message = localized.feedbackSentMessage()
                        dialog.positiveText = localized.feedbackSentConfirm()
                        val built = dialog.build()
                        (view as FeedbackView).dialogs.show(built)
                    }
                    else -> {
                    }
                }
            }
            2 -> {
                action as TopicsAction

                // Only SHOW_TOPICS is handled. The possibly null list payload goes to the topics
                // control as is.
                if (action.type == TopicsActionType.SHOW_TOPICS) {
                    (view as BaseScreen).topics.setValue(action.payload as List<Nothing>?)
                }
            }
            3 -> {
                action as PermissionAction
                // Only ordinal 0 builds a dialog. Every other permission action type is ignored.
                if ((action.type as PermissionActionType).ordinal == 0) {
                    val dialogs = (view as WalletScreenWrapper).dialogs
                    val value = action.payload as PermissionRequest

                    val localized = strings()

                    // The dialog handler is built around the request itself, not around this
                    // presenter.
                    val handler = PresenterTask(18, value)
                    val dialog = MessageDialogBuilder(handler, localized.permissionTitle())
                    // Every permission dialog gets the same "not now" neutral button. The icon,
                    // message and positive text are chosen per request type below.
                    dialog.neutralText = localized.notNowLabel()

                    // Only location, tracking and notification requests get a dialog; others show null.
                    var built: MessageDialog? = null
                    when (value.type.ordinal)
                    {
                        2 -> {
                            dialog.icon = (icons as IconRegistry).getIcon("LOCATION_INFO")
                            dialog.message = localized.locationMessage()
                            dialog.positiveText = localized.locationAction()
                            built = dialog.build()
                        }
                        4 -> {
                            dialog.icon = (icons as IconRegistry).getIcon("TRACKING_TRANSPARENCY_INFO")
                            dialog.message = localized.trackingMessage()
                            dialog.positiveText = localized.trackingAction()
                            built = dialog.build()
                        }
                        5 -> {
                            dialog.icon = (icons as IconRegistry).getIcon("PUSH_NOTIFICATIONS_INFO")
                            dialog.message = localized.notificationsMessage()
                            dialog.positiveText = localized.notificationsAction()
                            built = dialog.build()
                        }
                    }

                    dialogs.show(built)
                }
            }

            4 -> {
                action as ImageAction
                if (action.type == ImageActionType.SHOW_IMAGE) {
                    (view as QueryPair).image.setValue(action.payload as Image?)
                }
            }
            5 -> {
                action as UrlAction
                // The nullable String payload is handed to the web page's ContentHolder for
                // display.
                if (action.type == UrlActionType.OPEN_URL) {
                    val webPage = (view as WebPageView).webPage

                    val linkHtml = action.payload as String?
                    (webPage.content as ContentHolder).show(linkHtml)
                }
            }


            6 -> {
                action as LinksAction

                when ((action.type as LinksActionType).ordinal) {
                    0 -> {
                        val cards = (view as ItemFactory).linksPage
                        // The nullable link content is shown through the links page's
                        // ContentHolder.
                        val link = action.payload as LinksContent?
                        (cards.content as ContentHolder).show(link)
                    }
                    // Runs UiConsumer(25, action) only if a UI is present; otherwise the action is
                    // silently dropped.
                    1 -> optionalUi().ifPresent(UiConsumer(25, action))
                    else -> {}
                }
            }

            7 -> {
                action as PaymentScreenAction

                val value = action.payload

                when ((action.type as PaymentScreenActionType).ordinal) {
                    0 -> {
                        val card = value as SavedCard?
                        val screen = view as HomeScreen

                        // With a card, the label is built from "* " and the card number. Without
                        // one, it reads noCardLabel.
                        screen.paymentAccount.setValue(
                            if (card != null) androidx.activity.result.d_2.b("* ", card.card.number)
                            else getFormatter().noCardLabel()
                        )
                        val v = screen.paymentIcon
                        v.setVisible(card != null)
                        // The icon is shown and named from the card brand through CardIcons only
                        // when a card exists; otherwise it is hidden and cleared.
                        v.setValue(if (card != null) (icons as IconRegistry).getIcon(CardIcons.iconName(card.card.brand)) else null)
                    }

                    1 -> {
                        val screen = view as HomeScreen
                        // Hides both account and icon. A later ordinal 0, 11 or 12 sets their
                        // values, and only ordinal 0 sets the icon's visibility again.
                        screen.paymentAccount.setVisible(false)
                        screen.paymentIcon.setVisible(false)
                    }

                    2 -> {
                        val methodType = value as PaymentMethod
                        val paymentMethod = (view as HomeScreen).paymentMethod

                        // BY_CARD uses cardLabel. Any other method takes a fixed name by ordinal,
                        // and ordinals not listed pass null to methodLabel.
                        if (methodType == PaymentMethod.BY_CARD) {
                            paymentMethod.setValue(getFormatter().cardLabel())
                        } else {
                            val formatter = getFormatter()
                            val name = when (methodType.ordinal) {
                                2 -> "Apple Pay"
                                3 -> "Pix"
                                4 -> "GoPay"
                                5 -> "MTN"
                                6 -> "Apple Pay"
                                else -> null
                            }
                            paymentMethod.setValue(formatter.methodLabel(name))
                        }
                    }

                    3 -> {
                        val currencyName = value as Currency?
                        val amount = (view as HomeScreen).amount
                        val formatter = getFormatter()
                        // A null currency passes null to amountHint instead of a name.
                        amount.setValue(formatter.amountHint(currencyName?.toString()))
                    }

                    4 -> {
                        val closes = value as Boolean
                        val button = (view as HomeScreen).navigationButton
                        // True shows CROSS, false shows ARROW_LEFT. The description the
                        // constructor set is not changed.
                        button.setValue((icons as IconRegistry).getIcon(if (closes) "CROSS" else "ARROW_LEFT"))
                    }

                    5 ->
                    {
                        val money = value as Money?
                        val amount = (view as HomeScreen).amount
                        // Non-null money becomes a range hint under the field. Null clears the
                        // helper text.
                        amount.setHelperText(if (money != null) getFormatter().amountRange(moneyFormatter().format(money)) else null)
                    }

                    // The payload is formatted even when null, as the nullable cast allows, and
                    // shown as the too-low error. Ordinal 8 does the same for the upper limit.
                    6 -> (view as HomeScreen).amount.setError(getFormatter().amountTooLow(moneyFormatter().format(value as Money?)))

                    // Schedules PresenterTask(22, this) on the view's timer with a 3000 ms delay
                    // argument.
                    7 -> (view as HomeScreen).timer.schedule(PresenterTask(22, this), false, 3000L)

                    8 -> (view as HomeScreen).amount.setError(getFormatter().amountTooHigh(moneyFormatter().format(value as Money?)))

                    9 -> {
                        val placesName = value as Money?
                        val screen = view as HomeScreen
                        // The fee is shown and filled only when money is present. Null hides it
                        // and clears its text.
                        screen.fee.setVisible(placesName != null)
                        screen.fee.setValue(if (placesName != null) getFormatter().feeText(moneyFormatter().format(placesName)) else null)
                    }

                    10 -> (view as HomeScreen).continueButton.setEnabled(value as Boolean)

                    11 -> {
                        val hs = view as HomeScreen
                        hs.paymentAccount.setValue(value as String?)
                        // The String payload becomes the account label with a fixed Pix icon;
                        // visibility is left as it was. Ordinal 12 does the same with the MTN
                        // icon.
                        hs.paymentIcon.setValue((icons as IconRegistry).getIcon("PAYMENT_PIX"))
                    }
                    12 -> {
                        val hs = view as HomeScreen
                        hs.paymentAccount.setValue(value as String?)
                        hs.paymentIcon.setValue((icons as IconRegistry).getIcon("PAYMENT_MTN"))
                    }

                    13 -> {
                        val screen = view as HomeScreen

                        if (value as Boolean) {
                            // True shows progress with a LoadingMessage built from the strings and
                            // 3; false hides it.
                            screen.progress.show(LoadingMessage(strings(), 3))
                        }
                        else {
                            screen.progress.hide()
                        }
                    }

                    14 -> {
                        val localized = strings()
                        val callback = PaymentFunction(13)

                        // Asks for at most four digits. The OK button goes to PaymentFunction(13)
                        // and cancel to CancelCallback(26), and results return through
                        // dialogs.results.
                        val dialog = InputDialogBuilder(callback, localized.okLabel())
                        dialog.message = localized.cardDigitsMessage()
                        dialog.hint = localized.cardDigitsHint()
                        dialog.setNegativeButton(CancelCallback(26), localized.cancelLabel())

                        dialog.maxLength = 4

                        // Accepts only 0 to 4 ASCII digits, including empty text. For example,
                        // "12" passes, while "12345" and "12a" fail.
                        dialog.pattern = "^[0-9]{0,4}$"

                        val built = dialog.build()
                        (view as HomeScreen).dialogs.show(built)
                    }

                    15 -> {
                        val paying = value as Boolean
                        val button = (view as HomeScreen).continueButton
                        // True labels the button with payLabel, false with continueLabel. Its
                        // enabled state is untouched here.
                        button.setValue(if (paying) getFormatter().payLabel() else getFormatter().continueLabel())
                    }

                    else -> {}
                }
            }

            8 -> {
                action as CodeAction

                val value = action.payload

                when ((action.type as CodeActionType).ordinal) {
                    0 -> {
                        val screen = view as ProfileImagePresenter
                        // Shows the Int payload as text, for example 42 becomes "42", and disables
                        // confirm whenever a count arrives. Ordinal 1 re-enables it.
                        screen.timerText.setValue((value as Int).toString())
                        screen.confirmButton.setEnabled(false)
                    }
                    1 -> { (view as ProfileImagePresenter).confirmButton.setEnabled(value as Boolean) }
                    2 -> {
                        val dialogs = (view as ProfileImagePresenter).dialogs
                        val callback = ConfirmCallback(0)
                        val label = ButtonLabel(strings().okLabel(), dialonType)
                        val button = DialogButton(callback, label)
                        val s = strings().codeSentMessage()

                        // The code-sent notice has no title and one OK button using
                        // ConfirmCallback(0).
                        dialogs.show(AlertDialog(
                            null, s, button
                        ))
                    }
                    else -> {}
                }
            }
            9 -> {
                action as DeleteAction

                val value = action.payload

                when ((action.type as DeleteActionType).ordinal) {
                    0 -> {
                        (view as ScreenViewModel).loadingIndicator.setVisible(value as Boolean)
                    }
                    1 -> {
                        // HAS_ACTIVE_ORDERS selects activeOrdersMessage. Null or any other state
                        // selects deleteProfileMessage. The title and the single OK button, using
                        // ConfirmCallback(1), are the same in both cases.
                        val s = if ((value as ActiveOrdersState?) == ActiveOrdersState.HAS_ACTIVE_ORDERS)
                            strings().activeOrdersMessage() else strings().deleteProfileMessage()
                        val callback = ConfirmCallback(1)
                        val label = ButtonLabel(strings().okLabel(), dialonType)
                        val button = DialogButton(callback, label)
                        val title = strings().deleteProfileTitle()
                        val d = AlertDialog(title, s, button)
                        (view as ScreenViewModel).dialogs.show(d)
                    }
                    else -> {}
                }
            }

            else -> {
                action as TransactionAction
                // Only SHOW_TRANSACTION is handled. The payload must be a non-null Transaction,
                // since the cast is not nullable.
                if (action.type == TransactionActionType.SHOW_TRANSACTION) {
                    val data = action.payload as Transaction
                    val sp = view as TransactionView

                    sp.title.setValue(DateTexts.format(data.kind, strings()))

                    val items = ArrayList<TransactionItem>()

                    // The Boolean paired with the amount in KeyValueEntry is true only when
                    // direction equals 2.
                    val currencyName = data.direction == 2
                    val transAmount = KeyValueEntry(data.amount, currencyName)

                    // Four rows, keyed 1 to 4, are built fresh and replace the whole list on every
                    // call.
                    items.add(TransactionItem(1, transAmount))
                    items.add(TransactionItem(2, data.timestamp))
                    items.add(TransactionItem(3, data.timestamp))
                    items.add(TransactionItem(4, data.balance))

                    sp.items.setValue(items)

                    val transCard = data.comment
                    // The comment label and comment text are shown only when a comment exists. A
                    // null comment hides both and clears the label.
                    val hasPayMethod = transCard != null

                    sp.commentLabel.setVisible(hasPayMethod)
                    sp.commentLabel.setValue(if (transCard != null) strings().commentLabel() else null)

                    val hasCard = transCard != null
                    sp.comment.setVisible(hasCard)
                    sp.comment.setValue(transCard)
                }
            }
        }
    }


    // For types 1 and 2, the base onBind runs first, then navigation, texts and, for type 2, the
    // adapter are set. Every other type runs only the base onBind.
    override fun onBind() {
        val view = this.view
        when (screenType) {
            1 -> {
                super.onBind()
                val localized = strings()
                val screen = view as FeedbackView
                screen.navigationButton.setValue((icons as IconRegistry).getIcon("ARROW_LEFT"))
                screen.navigationButton.setDescription(localized.backLabel())

                screen.header.setValue(localized.feedbackHeader())
                val hint = localized.feedbackHint()
                val details = screen.details
                details.setValue(hint)
                screen.sendButton.setValue(localized.sendLabel())

                // Focus moves to the details field only after its hint value is in place.
                details.requestFocus()
            }
            2 -> {
                super.onBind()
                val localized = strings()
                val screen = view as BaseScreen
                screen.navigationButton.setValue((icons as IconRegistry).getIcon("ARROW_LEFT"))
                screen.navigationButton.setDescription(localized.backLabel())

                screen.title.setValue(localized.topicsTitle())

                // The topics adapter is created with this presenter and installed on each bind.
                val eventSource = TopicsAdapter(2, this)
                screen.topics.setAdapter(eventSource)
            }
            else -> super.onBind()
        }
    }
}
