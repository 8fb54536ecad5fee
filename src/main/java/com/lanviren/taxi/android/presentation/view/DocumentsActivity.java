package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;

import actions.ActionType;
import actions.ActionWrapper;

import app.dispatch.PresenterBase;
import app.screen.ScreenView;
import app.screen.ViewContext;

import com.lanviren.taxi.newdriver.DriverApplication;

import iq.com.amin.karbala.driver.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import locale.LocalizedStrings;

import q3.ActivityExtensionsKt;

import widgets.ButtonView;
import widgets.TextView2;

import xg.BaseToolbarActivity;

/**
 * The driver's documents page of the registration flow (layout documents): the title, the message,
 * the documents list and the save button. Its presenter, the documents screen
 * (app.dispatch.CardSettingsScreen, a host presenter), makes its view in this page (the page is the
 * view's context, with the app's texts, icons and component) and takes the page's actions: save
 * and back.
 */
public final class DocumentsActivity extends BaseToolbarActivity implements ViewContext {
    public final Lazy title = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new TextView2(this, R.id.documents_title));
    public final Lazy message = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new TextView2(this, R.id.documents_message));
    public final Lazy saveButton = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new ButtonView(this, R.id.documents_save_button));
    public final Lazy documentsList = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> findViewById(R.id.documents_list));
    /** The presenter's view of this page (createView). */
    public ScreenView screenView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityExtensionsKt.setToolbarLayout(this, R.layout.documents);
        if (presenter instanceof PresenterBase) {
            PresenterBase documents = (PresenterBase) presenter;
            screenView = documents.createView(this);
            ((ButtonView) saveButton.getValue()).view.setOnClickListener(
                    v -> documents.onAction(new ActionWrapper(ActionType.SAVE, null)));
        }
    }

    @Override
    public void onBackPressed() {
        // The presenter decides: it asks to confirm a logout, or closes this page going back.
        if (presenter instanceof PresenterBase && !((PresenterBase) presenter).finished) {
            ((PresenterBase) presenter).onAction(new ActionWrapper(ActionType.BACK, null));
            return;
        }
        super.onBackPressed();
    }

    @Override
    public LocalizedStrings getLocalized() {
        return ((DriverApplication) getApplication()).screenHost.getLocalized();
    }

    @Override
    public Object getIconProvider() {
        return ((DriverApplication) getApplication()).screenHost.getIconProvider();
    }

    @Override
    public Object getComponent() {
        return ((DriverApplication) getApplication()).screenHost.getComponent();
    }
}
