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


import app.components.ComponentHost;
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
 * and its errors. Kind 11 is the registration-completed page's components, made
 * in the page (a ComponentHost): its texts, what the presenter's properties show, and its buttons'
 * clicks sent to the presenter as SuccessEvents.
 */
public class ScreenController extends ViewModel implements ScreenView, BaseScreenController, ScreenComponent {
    public final Object context;
    public final int kind;
    /** The settings page's entries (kind 17). */
    public ValueProperty settingsItems;

    public ScreenController(Object context, int kind) {
        super(context instanceof ViewState ? (ViewState) context : null);
        this.context = context;
        this.kind = kind;
        switch (kind) {
            case 11:
                showRegistrationCompleted((DriverRegistrationCompletedActivity) (ComponentHost) context);
                break;
            case 17:
                showSettings((DriverSettingsActivity) context);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAction(Action action) {
        Object page = ((BaseScreenState) state).view;
        switch (kind) {
            case 0:
                showProfile((DriverProfileActivity) context, (BaseAction) action);
                break;
            case 2:
                if (page instanceof DriverWorkProfileActivity) {
                    showWorkProfile((DriverWorkProfileActivity) page, (BaseAction) action);
                }
                break;
            case 17:
                // The settings page shows the entries its presenter lists (SettingsItemsEvent).
                if (action instanceof BaseAction && ((BaseAction) action).payload instanceof SettingsItemsEvent) {
                    settingsItems.setValue(((SettingsItemsEvent) ((BaseAction) action).payload).items);
                }
                break;
            default:
                break;
        }
    }

    public final void showProfile(DriverProfileActivity page, BaseAction action) {
        switch ((ProfileStateKey) action.eventType) {
            case SHOW_PROFILE_ITEMS:
                ProfileItemsListView list = (ProfileItemsListView) page.getContentLazy();
                if (list.binder == null) {
                    list.setBinder((holder, item) -> ((DriverProfileItemViewHolder) holder).getName()
                            .setValue(page.getString(itemName((ProfileItem) item))));
                    ui.ValueProperty rows = new ui.ValueProperty((BaseScreenState) state, view -> list);
                    list.listen(rows);
                    rows.events.subscribe((io.reactivex.rxjava3.functions.Consumer) item ->
                            page.onResult(new ProfileActionEvent(app.events.ProfileAction.OPEN_ITEM, item)));
                }
                list.setValue((List) action.payload);
                break;
            case SHOW_COMPANY_NAME:
                ((TextView2) page.getToolbarLazy()).setValue(action.payload);
                break;
            case SHOW_PROGRESS:
                page.findViewById(R.id.driver_profile_items).setEnabled(!Boolean.TRUE.equals(action.payload));
                break;
            default:
                break;
        }
    }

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

    public final void showWorkProfile(DriverWorkProfileActivity page, BaseAction action) {
        Object value = action.payload;
        switch ((ProfileAction) action.eventType) {
            case ALLOW_EDIT:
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
            case SET_PROFILE_IMAGE:
                ((AvatarView) page.image.getValue()).setValue(value == null ? null
                        : new BitmapDrawable(page.getResources(), ((ImageData) value).getBitmap()));
                break;
            case SHOW_LICENSE_REQUIRED_ERROR:
                ((EditTextView) page.licenseInput.getValue()).setMessage(page.getString(R.string.work_profile_license_required));
                break;
            case SHOW_LOAD_IMAGE_ERROR:
            case SHOW_UPDATE_PROFILE_ERROR:
                ((TextView2) page.title.getValue()).setMessage(page.getString(R.string.work_profile_save_failed));
                break;
            default:
                break;
        }
    }

    /**
     * The page shows whether the account is active already, the contact button only when the
     * presenter shows it, the progress as the buttons disabled; confirm closes, contact asks the
     * support.
     */
    public final void showRegistrationCompleted(DriverRegistrationCompletedActivity page) {
        BasePresenter presenter = (BasePresenter) page.presenter;
        boolean active = Boolean.TRUE.equals(property(presenter, NotificationEventType.SET_ACTIVE));
        boolean progress = Boolean.TRUE.equals(property(presenter, NotificationEventType.SHOW_PROGRESS));
        ((TextView2) page.titleView.getValue()).setValue(page.getString(R.string.register_completed_title));
        ((TextView2) page.toolbarLazy.getValue()).setValue(page.getString(
                active ? R.string.register_completed_message_active : R.string.register_completed_message));
        ButtonView confirm = (ButtonView) page.contentLazy.getValue();
        confirm.setValue(page.getString(R.string.register_completed_confirm));
        confirm.setEnabled(!progress);
        confirm.targetView.setOnClickListener(v -> presenter.handleEvent(new EventWrapper(SuccessEvent.CLOSE)));
        ButtonView contact = (ButtonView) page.buttonLazy.getValue();
        contact.setValue(page.getString(R.string.register_completed_contact));
        contact.setVisible(Boolean.TRUE.equals(property(presenter, NotificationEventType.SHOW_CONTACT_BUTTON)));
        contact.setEnabled(!progress);
        contact.targetView.setOnClickListener(v -> presenter.handleEvent(new EventWrapper(SuccessEvent.CONTACT_US)));
    }

    /**
     * The settings page (kind 17): its entries in the page's list (settingsList), one named row
     * each; a tapped row opens its entry (OPEN_ITEM to the presenter).
     */
    public final void showSettings(DriverSettingsActivity page) {
        BaseScreenState settings = new BaseScreenState(this) {
        };
        settingsItems = new ValueProperty(settings, view -> ((DriverSettingsActivity) view).settingsList.getValue());
        ((ListSection) page.settingsList.getValue()).setBinder((holder, item) -> ((DriverProfileItemViewHolder) holder).getName()
                .setValue(page.getString(settingsTitle((SettingsItem) item))));
        settingsItems.events.subscribe(item -> ((PresenterBase) page.presenter)
                .onAction(new SettingsActionEvent(SettingsAction.OPEN_ITEM, item)));
        settings.attach(page);
    }

    /** The title of a settings entry. */
    public static int settingsTitle(SettingsItem item) {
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
