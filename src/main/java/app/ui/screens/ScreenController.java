/*
 * Builds and updates one page's widgets for a presenter; the page kind is fixed at construction
 * and decides both what gets built and how later actions are read. The constructor builds the
 * pages that need widgets up front (kinds 11, 17, 4, 5 and 14) and stores the screen models it
 * makes in fields. onAction then routes each presenter action by the same kind to a handler that
 * writes into those stored models or straight into the page's views. Kinds 0 and 2 build nothing
 * in the constructor: kind 0 binds its list on the first SHOW_PROFILE_ITEMS, and kind 2 finds its
 * page through the state given to the base class. User input flows the other way, as subscriptions
 * on widget events that post typed actions or events to the page's presenter.
 */
package app.ui.screens;

import action.Action;
import action.BaseAction;

import android.graphics.drawable.BitmapDrawable;

import app.actions.ProfileAction;
import app.driver.ui.DriverProfileItemViewHolder;
import app.events.ProfileActionEvent;
import app.images.ImageData;
import app.list.ProfileItemsListView;
import app.viewstate.ProfileStateKey;

import com.lanviren.taxi.driver.view.DriverWorkProfileActivity;
import com.lanviren.taxi.newdriver.view.DriverProfileActivity;

import java.util.List;

import screen.BaseScreenState;

import widgets.AvatarView;
import widgets.EditTextView;


import app.dispatch.PresenterBase;
import app.driver.ui.DriverProfileItemViewHolder;
import app.events.SettingsAction;
import app.events.SettingsActionEvent;
import app.settingsitems.SettingsItem;
import app.viewstate.SettingsItemsEvent;
import app.components.ScreenComponent;
import app.handlers.BasePresenter;
import app.screen.ScreenView;
import app.screen.ViewModel;
import app.screen.ViewState;
import app.ui.base.BaseScreenController;
import app.uievents.EventWrapper;
import app.uievents.SuccessEvent;

import bindings.ButtonView;

import com.lanviren.taxi.newdriver.view.DriverRegistrationCompletedActivity;
import com.lanviren.taxi.newdriver.view.DriverSettingsActivity;

import events.NotificationEventType;

import iq.com.amin.karbala.driver.R;

import lists.ListSection;

import screen.BaseScreenState;

import ui.ValueProperty;

import widgets.TextView2;

/**
 * The view of a host presenter's screen, chosen by kind (0 the profile screen, 17 settings, ...);
 * it is built in the context that the presenter's host gives, or, as a view model (2 the profile
 * editor's), on the screen's state. Kind 0 shows the profile screen's state (app.dispatch.
 * ProfilePresenter) in its page: the title, the company, the items, one row each, a tapped row
 * sent to the presenter as OPEN_ITEM. Kind 2 shows the work profile's editor (app.dispatch.
 * ProfileEditor) in the page attached: the licence, the name and the photo, editable as allowed,
 * and its errors. Kind 4 is the credit transfer's recipient search (app.search.SearchPresenter,
 * through app.search.SearchModule), kind 5 its send page (app.search.SendMessagePresenter), kind 14
 * the time input (app.settings.TimeSetupPresenter). Kind 11
 * is the registration-completed page's components, made
 * in the page (a ComponentHost), through its screen model (app.fenmerix.DriverViewModel): its
 * texts, what the presenter's properties show, and its buttons' clicks sent to the presenter as
 * SuccessEvents.
 */
public class ScreenController extends ViewModel implements ScreenView, BaseScreenController, ScreenComponent {
    /**
     * The object handed to the constructor. For most kinds it is cast to the page class; for kind
     * 2 it is also the state given to the base.
     */
    public final Object context;
    /**
     * Fixed for the instance. Both the constructor and onAction switch on it, so an unknown kind
     * builds nothing and ignores every action.
     */
    public final int kind;
    /** The settings page's entries (kind 17). */
    public ValueProperty settingsItems;
    /** The recipient search page's properties (kind 4). */
    public app.search.SearchModule search;
    /** The time input page's screen model (kind 14). */
    public app.settings.ReceiverService timeInput;

    /**
     * Field initializers such as sendCredit have already run before this body, so showSendCredit
     * can use that state. Each case casts context to its page class, so a context of another class
     * for that kind throws ClassCastException. Kinds 0 and 2 fall to default here because their
     * work happens in onAction.
     */
    public ScreenController(Object context, int kind) {
        // Only a ViewState context (the kind 2 editor) becomes the base's state; any other context
        // leaves it null.
        super(context instanceof ViewState ? (ViewState) context : null);
        this.context = context;
        this.kind = kind;
        switch (kind) {
            case 11:
                showRegistrationCompleted((DriverRegistrationCompletedActivity) context);
                break;
            case 17:
                showSettings((DriverSettingsActivity) context);
                break;
            case 4:
                showSearch((com.lanviren.taxi.newdriver.view.account.transfer.DriverRecipientSearchActivity) context);
                break;
            case 5:
                showSendCredit((com.lanviren.taxi.newdriver.view.account.transfer.DriverSendCreditActivity) context);
                break;
            case 14:
                showTimeInput((com.lanviren.taxi.driver.view.DriverTimeInputActivity) context);
                break;
            default:
                break;
        }
    }

    /**
     * Routes by kind, not by action type, and each handler casts the action (and often its
     * eventType) to what its page expects. Kinds 17 and 14 check the type first and ignore
     * anything else. Kinds 0, 4 and 5 cast directly, so their presenters must send BaseActions.
     */
    @Override
    public void onAction(Action action) {
        // The kind 2 page is read from the base state's view rather than from context.
        Object page = ((BaseScreenState) state).view;
        switch (kind) {
            case 0:
                showProfile((DriverProfileActivity) context, (BaseAction) action);
                break;
            case 2:
                // An editor state whose view is not a DriverWorkProfileActivity drops the action.
                if (page instanceof DriverWorkProfileActivity) {
                    showWorkProfile((DriverWorkProfileActivity) page, (BaseAction) action);
                }
                break;
            case 17:
                // The settings page shows the entries its presenter lists (SettingsItemsEvent).
                if (action instanceof BaseAction && ((BaseAction) action).payload instanceof SettingsItemsEvent) {
                    // settingsItems was set by showSettings during construction, and the new list
                    // replaces the old one.
                    settingsItems.setValue(((SettingsItemsEvent) ((BaseAction) action).payload).items);
                }
                break;
            case 4:
                onSearchEvent((com.lanviren.taxi.newdriver.view.account.transfer.DriverRecipientSearchActivity) context, (BaseAction) action);
                break;
            case 14:
                // The done button takes the time once one is set (SoundSetting.ENABLE_SET_TIME).
                if (action instanceof app.settings.SoundSettingValue) {
                    // A payload of TRUE enables done; FALSE, null or any other value disables it.
                    timeInput.doneButton.setEnabled(
                            Boolean.TRUE.equals(((app.settings.SoundSettingValue) action).payload));
                }
                break;
            case 5:
                onSendCreditEvent((com.lanviren.taxi.newdriver.view.account.transfer.DriverSendCreditActivity) context, (BaseAction) action);
                break;
            default:
                break;
        }
    }

    /**
     * The time input page (kind 14), through its screen model (app.settings.ReceiverService, on the
     * page's views: ActivityFieldFunction 27-29): the hint, the time (in minutes, from 0:00), each
     * time the driver sets sent to the presenter as SET_TIME, and the done button, which takes it
     * once a time is set and sends DONE.
     */
    public final void showTimeInput(com.lanviren.taxi.driver.view.DriverTimeInputActivity page) {
        // The presenter is cast once and captured by both subscriptions below.
        app.dispatch.BaseScreen presenter = (app.dispatch.BaseScreen) page.presenter;
        timeInput = new app.settings.ReceiverService(this);
        timeInput.hint.setValue(page.getString(R.string.TimeInput_Hint));
        timeInput.time.setValue(0);
        timeInput.doneButton.setValue(page.getString(R.string.TimeInput_Done));
        // Done stays disabled until an onAction for kind 14 carries TRUE.
        timeInput.doneButton.setEnabled(false);
        // Both subscriptions are added to the page's disposables. Each minute value emitted is
        // sent unchanged as SET_TIME.
        page.getDisposables().add(timeInput.time.events.subscribe(minutes -> presenter.mode(
                new timesetup.TimeSetupMessage(timesetup.TimeSetupEvent.SET_TIME, minutes))));
        page.getDisposables().add(timeInput.doneButton.events.subscribe(click -> presenter.mode(
                new timesetup.TimeSetupMessage(timesetup.TimeSetupEvent.DONE, null))));
        // Attach comes last, once every property has its first value and its subscription.
        timeInput.attach(page);
    }

    /**
     * The recipient search page (kind 4), through its screen model (SearchModule, on the page's
     * widgets: SwitchFunction 3 to 8): the title, back (EXIT), the phone typed (SET_QUERY), the
     * recipients found, one row each, a tapped one sent as SELECT_RECIPIENT.
     */
    public final void showSearch(com.lanviren.taxi.newdriver.view.account.transfer.DriverRecipientSearchActivity page) {
        app.search.SearchPresenter presenter = (app.search.SearchPresenter) page.presenter;
        search = new app.search.SearchModule(this);
        search.title.setValue(page.getString(R.string.recipient_search_title));
        search.backButton.setValue(page.getString(R.string.recipient_search_back));
        // Back sends a SearchAction built with no arguments.
        search.backButton.events.subscribe(click -> presenter.handleAction(new mj.SearchAction()));
        // Every query emitted goes out at once as SET_QUERY, and the text is passed unchanged.
        search.searchInput.events.subscribe(query -> presenter.handleAction(new mj.SearchAction(mj.SearchActionType.SET_QUERY, query)));
        // The picture stays hidden until onSearchEvent receives a non-empty recipient list.
        search.avatar.setVisible(false);
        // The "not found" notice is hidden until the presenter shows it (SHOW_EMPTY_LIST_PLACEHOLDER).
        search.name.setVisible(false);
        // The tapped row item is converted through SwitchFunction(10) before it is sent, and the
        // listener returns the item unchanged.
        search.results.setListener(item -> {
            presenter.handleAction(new mj.SearchAction(mj.SearchActionType.SELECT_RECIPIENT, new app.wallet.SwitchFunction(10).apply(item)));
            return item;
        });
        search.attach(page);
    }

    /**
     * What the search presenter shows: the recipients (each a RecipientItemComparator,
     * SwitchFunction 9), the picture beside them, the "not found" notice in the name's place for a
     * phone that names no driver, and the input's focus.
     */
    public final void onSearchEvent(com.lanviren.taxi.newdriver.view.account.transfer.DriverRecipientSearchActivity page, BaseAction action) {
        // eventType is cast to SearchViewEvent, so only the search presenter's actions fit here;
        // events not listed are ignored.
        switch ((vi.SearchViewEvent) action.eventType) {
            case SHOW_RECIPIENTS: {
                List found = (List) action.payload;
                // Each recipient becomes one row through SwitchFunction(9), in the order found.
                // For example, 3 recipients give 3 rows and show the picture, while an empty list
                // clears the rows and hides the picture.
                List items = new java.util.ArrayList();
                for (Object recipient : found) {
                    items.add(new app.wallet.SwitchFunction(9).apply(recipient));
                }
                search.results.setItems(items);
                search.avatar.setVisible(!found.isEmpty());
                break;
            }
            case SHOW_EMPTY_LIST_PLACEHOLDER:
                // TRUE sets the not-found text and shows it. FALSE or null clears the text and
                // hides it, so text and visibility always change together.
                search.name.setValue(Boolean.TRUE.equals(action.payload)
                        ? page.getString(R.string.recipient_search_not_found) : null);
                search.name.setVisible(Boolean.TRUE.equals(action.payload));
                break;
            // Focus goes to the page's own search input view, not through the SearchModule.
            case REQUEST_INPUT_FOCUS:
                ((widgets.EditTextView) page.searchInput.getValue()).view.requestFocus();
                break;
            // BY_PHONE_NUMBER gives the phone hint; any other type, null included, gives the car
            // hint.
            case SET_SEARCH_TYPE:
                ((widgets.EditTextView) page.searchInput.getValue()).view.setHint(
                        action.payload == app.trip.SearchType.BY_PHONE_NUMBER ? R.string.recipient_search_hint_phone : R.string.recipient_search_hint_car);
                break;
            default:
                break;
        }
    }

    /**
     * The send credit page (kind 5, its widgets SwitchFunction 11 to 18): the title, the amount
     * (SET_AMOUNT), the note (SET_MESSAGE), send (SEND) and a tap on an error (CLOSE_ON_ERROR) go
     * to the presenter.
     */
    public final void showSendCredit(com.lanviren.taxi.newdriver.view.account.transfer.DriverSendCreditActivity page) {
        app.search.SendMessagePresenter presenter = (app.search.SendMessagePresenter) page.presenter;
        ((TextView2) new app.wallet.SwitchFunction(11).apply(page)).setValue(page.getString(R.string.send_credit_title));
        // All three properties live on the sendCredit state, which its field initializer creates
        // before the constructor calls this method. Each property finds its view through a
        // SwitchFunction.
        ValueProperty amount = new ValueProperty(sendCredit, new app.wallet.SwitchFunction(15));
        // Every amount or note change is sent as soon as it comes, with the value unchanged.
        amount.events.subscribe(value -> presenter.handleAction(new mj.SendMessageAction(mj.SendMessageActionType.SET_AMOUNT, value)));
        ValueProperty note = new ValueProperty(sendCredit, new app.wallet.SwitchFunction(16));
        note.events.subscribe(value -> presenter.handleAction(new mj.SendMessageAction(mj.SendMessageActionType.SET_MESSAGE, value)));
        ValueProperty send = new ValueProperty(sendCredit, new app.wallet.SwitchFunction(18));
        // Send starts with its normal label. onSendCreditEvent switches it to the sending label on
        // SHOW_PROGRESS and restores it afterwards.
        send.setValue(page.getString(R.string.send_credit_send));
        send.events.subscribe(click -> presenter.handleAction(new mj.SendMessageAction(mj.SendMessageActionType.SEND, null)));
        // Attach only after the three properties have been created on this state.
        sendCredit.attach(page);
        // A send's error, once read, is tapped away: the page closes as failed (CLOSE_ON_ERROR).
        ((TextView2) new app.wallet.SwitchFunction(17).apply(page)).view.setOnClickListener(v -> {
            // A tap only counts while the presenter holds a SHOW_ERROR_STATUS property. A tap on
            // the success text, which uses the same view, does nothing.
            if (presenter.properties.containsKey(vi.SendViewEvent.SHOW_ERROR_STATUS)) {
                presenter.handleAction(new mj.SendMessageAction(mj.SendMessageActionType.CLOSE_ON_ERROR, null));
            }
        });
    }

    /** The send credit page's properties (kind 5). */
    public final BaseScreenState sendCredit = new BaseScreenState(this) {
    };

    /**
     * What the send presenter shows: the recipient's name and phone, the balance in the currency
     * set, send enabled or not (and its label while sending), the result of a send (what was sent
     * to whom) or the error of its status.
     */
    public final void onSendCreditEvent(com.lanviren.taxi.newdriver.view.account.transfer.DriverSendCreditActivity page, BaseAction action) {
        // Views are looked up again and a new MoneyFormatter is made on every action, so nothing
        // from an earlier action is kept here.
        app.search.SendMessagePresenter presenter = (app.search.SendMessagePresenter) page.presenter;
        // This one view shows both the success text and the error text.
        TextView2 status = (TextView2) new app.wallet.SwitchFunction(17).apply(page);
        widgets.ButtonView send = (widgets.ButtonView) new app.wallet.SwitchFunction(18).apply(page);
        format.MoneyFormatter money = new format.MoneyFormatter();
        switch ((vi.SendViewEvent) action.eventType) {
            case SET_RECIPIENT_INFO: {
                app.trip.RecipientInfo recipient = (app.trip.RecipientInfo) action.payload;
                ((TextView2) new app.wallet.SwitchFunction(12).apply(page)).setValue(recipient.displayName);
                ((TextView2) new app.wallet.SwitchFunction(13).apply(page)).setValue(recipient.phoneNumber);
                break;
            }
            case SET_CURRENCY: {
                // The balance comes from the presenter's session, not from the payload. A null
                // balance fills the balance string with empty text.
                messages.Money balance = ((app.session4.AbstractSessionController) presenter.session()).balance;
                ((TextView2) new app.wallet.SwitchFunction(14).apply(page)).setValue(
                        page.getString(R.string.send_credit_balance, balance == null ? "" : money.format(balance)));
                break;
            }
            case ENABLE_SEND:
                // Only TRUE enables send; FALSE or null disables it.
                send.setEnabled(Boolean.TRUE.equals(action.payload));
                break;
            case SHOW_PROGRESS:
                // TRUE shows the sending label; anything else restores the send label.
                send.setValue(page.getString(Boolean.TRUE.equals(action.payload) ? R.string.send_credit_sending : R.string.send_credit_send));
                break;
            case SHOW_SUCCESS_STATUS: {
                se.SendSuccessState sent = (se.SendSuccessState) action.payload;
                // Both outcomes restore the send label, in case SHOW_PROGRESS left it on sending.
                send.setValue(page.getString(R.string.send_credit_send));
                // The amount is formatted with the same MoneyFormatter, and the recipient's
                // display name fills the second placeholder.
                status.setValue(page.getString(R.string.send_credit_success, money.format(sent.amount), sent.recipient.displayName));
                status.setVisible(true);
                break;
            }
            case SHOW_ERROR_STATUS:
                send.setValue(page.getString(R.string.send_credit_send));
                status.setValue(page.getString(sendCreditError((app.messages2.SendCreditStatus) action.payload)));
                status.setVisible(true);
                break;
            default:
                break;
        }
    }

    /** The error text of a send credit status. */
    public static int sendCreditError(app.messages2.SendCreditStatus status) {
        // INSUFFICIENT_FUNDS, TRANSFER_FORBIDDEN_BY_COMPANY and RECIPIENT_NOT_FOUND have their own
        // texts; every other status gets the unknown text.
        switch (status) {
            case INSUFFICIENT_FUNDS:
                return R.string.send_credit_error_insufficient_funds;
            case TRANSFER_FORBIDDEN_BY_COMPANY:
                return R.string.send_credit_error_forbidden;
            case RECIPIENT_NOT_FOUND:
                return R.string.send_credit_error_recipient_not_found;
            default:
                return R.string.send_credit_error_unknown;
        }
    }

    /**
     * Writes the profile presenter's actions (kind 0) into the page. eventType must be a
     * ProfileStateKey, and keys not listed are ignored.
     */
    public final void showProfile(DriverProfileActivity page, BaseAction action) {
        switch ((ProfileStateKey) action.eventType) {
            case SHOW_PROFILE_ITEMS:
                ProfileItemsListView list = (ProfileItemsListView) page.getItemsListLazy();
                // Binding happens only on the first SHOW_PROFILE_ITEMS, while the list has no
                // binder. Later ones only replace the rows, so taps are never subscribed twice and
                // each tap sends one OPEN_ITEM.
                if (list.binder == null) {
                    list.setBinder((holder, item) -> ((DriverProfileItemViewHolder) holder).getName()
                            .setValue(page.getString(itemName((ProfileItem) item))));
                    // rows is a property on this controller's state whose view is always the list
                    // itself.
                    ui.ValueProperty rows = new ui.ValueProperty((BaseScreenState) state, view -> list);
                    list.listen(rows);
                    // Each tapped item goes to the page's onResult as OPEN_ITEM, not straight to a
                    // presenter.
                    rows.events.subscribe((io.reactivex.rxjava3.functions.Consumer) item ->
                            page.onResult(new ProfileActionEvent(app.events.ProfileAction.OPEN_ITEM, item)));
                }
                // The payload must be a List, and it replaces all rows.
                list.setValue((List) action.payload);
                break;
            // The payload goes to the company name text as it is.
            case SHOW_COMPANY_NAME:
                ((TextView2) page.getCompanyNameLazy()).setValue(action.payload);
                break;
            case SHOW_PROGRESS:
                // TRUE disables the items list while loading; FALSE or null enables it.
                page.findViewById(R.id.driver_profile_items).setEnabled(!Boolean.TRUE.equals(action.payload));
                break;
            default:
                break;
        }
    }

    /**
     * Gives the string resource for a row's name. DELETE_ACCOUNT, and any item without its own
     * case, falls to the delete label.
     */
    public static int itemName(ProfileItem item) {
        switch (item) {
            case USER_INFO:
                return R.string.profile_item_user_info;
            case WORK_PROFILE:
                return R.string.profile_item_work_profile;
            case VEHICLE_INFO:
                return R.string.profile_item_vehicle_info;
            case DOCUMENTS:
                return R.string.profile_item_documents;
            default:
                return R.string.deleteProfileLabel;
        }
    }

    /**
     * Writes the editor's actions (kind 2) into the work profile page's fields. eventType must be
     * a ProfileAction, and actions not listed are ignored.
     */
    public final void showWorkProfile(DriverWorkProfileActivity page, BaseAction action) {
        Object value = action.payload;
        switch ((ProfileAction) action.eventType) {
            case ALLOW_EDIT:
                // Only TRUE makes the licence and name editable and shows the edit-image button;
                // FALSE or null locks both fields and hides the button.
                boolean editable = Boolean.TRUE.equals(value);
                ((EditTextView) page.licenseInput.getValue()).setEnabled(editable);
                ((EditTextView) page.nameInput.getValue()).setEnabled(editable);
                ((widgets.ButtonView) page.editImageButton.getValue()).setVisible(editable);
                break;
            case SET_LICENSE:
                ((EditTextView) page.licenseInput.getValue()).setValue(value);
                break;
            case SET_FULL_NAME:
                ((EditTextView) page.nameInput.getValue()).setValue(value);
                break;
            // A null payload clears the avatar. Otherwise the ImageData's bitmap is wrapped in a
            // drawable with the page's resources.
            case SET_PROFILE_IMAGE:
                ((AvatarView) page.image.getValue()).setValue(value == null ? null
                        : new BitmapDrawable(page.getResources(), ((ImageData) value).getBitmap()));
                break;
            // The required-licence message is shown on the licence field itself.
            case SHOW_LICENSE_REQUIRED_ERROR:
                ((EditTextView) page.licenseInput.getValue()).setMessage(page.getString(R.string.work_profile_license_required));
                break;
            // Both failures share one message, shown on the title.
            case SHOW_LOAD_IMAGE_ERROR:
            case SHOW_UPDATE_PROFILE_ERROR:
                ((TextView2) page.title.getValue()).setMessage(page.getString(R.string.work_profile_save_failed));
                break;
            case SHOW_EDIT_IMAGE_OPTIONS:
                // TRUE adds the remove option, giving three choices instead of two.
                showImageOptions(page, Boolean.TRUE.equals(value));
                break;
            case OBTAIN_IMAGE:
                // The permission is granted: the page takes the image from the source chosen.
                page.onCameraStatus((app.presenter.ImageSource) value);
                break;
            default:
                break;
        }
    }

    /**
     * The photo's options: take a photo, choose one from the gallery and, with a photo shown,
     * remove it; the choice goes to the editor (OBTAIN_IMAGE with its source, or CLEAR_IMAGE).
     */
    public final void showImageOptions(DriverWorkProfileActivity page, boolean hasAvatar) {
        // The page's presenter must be a ProfileEditor.
        app.dispatch.ProfileEditor editor = (app.dispatch.ProfileEditor) page.presenter;
        List<String> options = new java.util.ArrayList<>();
        // Option indexes are fixed: 0 takes a photo, 1 opens the gallery and 2 removes the photo.
        // Index 2 exists only when hasAvatar is true; without an avatar the list has two entries,
        // so which never reaches 2.
        options.add(page.getString(hasAvatar ? R.string.takeNewPhoto : R.string.takePhoto));
        options.add(page.getString(R.string.chooseFromGallery));
        if (hasAvatar) {
            options.add(page.getString(R.string.removePhoto));
        }
        // Cancel has no listener, so dismissing the dialog sends nothing to the editor.
        new android.app.AlertDialog.Builder(page)
                .setItems(options.toArray(new String[0]), (dialog, which) -> editor.handleEvent(which == 2
                        ? new app.input.ProfileEvent(app.input.ProfileEventType.CLEAR_IMAGE, null)
                        : new app.input.ProfileEvent(app.input.ProfileEventType.OBTAIN_IMAGE,
                                which == 0 ? app.presenter.ImageSource.CAMERA : app.presenter.ImageSource.GALLERY)))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * The page shows whether the account is active already, the contact button only when the
     * presenter shows it, the progress as the buttons disabled; confirm closes, contact asks the
     * support.
     */
    public final void showRegistrationCompleted(DriverRegistrationCompletedActivity page) {
        // The presenter's properties are read only once, here, so the page shows the values they
        // hold when this controller is built. A key that was never set reads as null and counts as
        // false.
        BasePresenter presenter = (BasePresenter) page.presenter;
        boolean active = Boolean.TRUE.equals(property(presenter, NotificationEventType.SET_ACTIVE));
        boolean progress = Boolean.TRUE.equals(property(presenter, NotificationEventType.SHOW_PROGRESS));
        // The page's views through its screen model (app.fenmerix.DriverViewModel): the title, the
        // message, the confirm button and the contact button.
        app.fenmerix.DriverViewModel model = new app.fenmerix.DriverViewModel(this);
        model.title.setValue(page.getString(R.string.register_completed_title));
        model.message.setValue(page.getString(
                active ? R.string.register_completed_message_active : R.string.register_completed_message));
        model.confirmButton.setValue(page.getString(R.string.register_completed_confirm));
        // Progress disables both buttons together.
        model.confirmButton.setEnabled(!progress);
        model.contactButton.setValue(page.getString(R.string.register_completed_contact));
        // The contact button is visible only when SHOW_CONTACT_BUTTON holds TRUE.
        model.contactButton.setVisible(Boolean.TRUE.equals(property(presenter, NotificationEventType.SHOW_CONTACT_BUTTON)));
        model.contactButton.setEnabled(!progress);
        // Both subscriptions are added to the page's disposables. Each click wraps its
        // SuccessEvent in an EventWrapper for handleEvent.
        page.getDisposables().add(model.confirmButton.events.subscribe(
                click -> presenter.handleEvent(new EventWrapper(SuccessEvent.CLOSE))));
        page.getDisposables().add(model.contactButton.events.subscribe(
                click -> presenter.handleEvent(new EventWrapper(SuccessEvent.CONTACT_US))));
        // Attach happens after every value and subscription is in place.
        model.attach(page);
    }

    /**
     * The settings page (kind 17): its entries in the page's list (settingsList), one named row
     * each; a tapped row opens its entry (OPEN_ITEM to the presenter).
     */
    public final void showSettings(DriverSettingsActivity page) {
        // A state made only for this page holds settingsItems, and storing it in the field lets
        // onAction for kind 17 reach it later.
        BaseScreenState settings = new BaseScreenState(this) {
        };
        // The property's view is the settingsList of whatever page the state is attached to. The
        // binder set on that list names each row through settingsTitle.
        settingsItems = new ValueProperty(settings, view -> ((DriverSettingsActivity) view).settingsList.getValue());
        ((ListSection) page.settingsList.getValue()).setBinder((holder, item) -> ((DriverProfileItemViewHolder) holder).getName()
                .setValue(page.getString(settingsTitle((SettingsItem) item))));
        // Each tapped entry goes to the presenter's onAction wrapped as an OPEN_ITEM
        // SettingsActionEvent.
        settingsItems.events.subscribe(item -> ((PresenterBase) page.presenter)
                .onAction(new SettingsActionEvent(SettingsAction.OPEN_ITEM, item)));
        settings.attach(page);
    }

    /** The title of a settings entry. */
    public static int settingsTitle(SettingsItem item) {
        // CHANNELS, SUBSCRIPTION_DETAILS and NAVIGATION have their own titles; every other entry
        // gets the background restrictions title.
        switch (item) {
            case CHANNELS:
                return R.string.Settings_Channels;
            case SUBSCRIPTION_DETAILS:
                return R.string.Settings_SubscriptionDetails;
            case NAVIGATION:
                return R.string.Settings_Navigation;
            default:
                return R.string.Settings_BackgroundRestrictions;
        }
    }

    /** The value the presenter last set for the key, or null. */
    public static Object property(BasePresenter presenter, Object key) {
        // The stored value is the whole action, so its payload is unwrapped here. A stored action
        // with a null payload also gives null.
        BaseAction action = (BaseAction) presenter.properties.get(key);
        return action != null ? action.payload : null;
    }

    /**
     * The view maps order statuses by their names.
     */
    @Override
    public Object getMappingConfig() {
        return null;
    }
}
