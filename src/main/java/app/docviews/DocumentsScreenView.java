/*
 * Binds the documents presenter's commands to the page's widgets and turns the driver's input into
 * actions. Commands arrive in onAction, update DocumentsState's fields and redraw the affected
 * widget when a page is present. Every widget access checks that view is non-null, so commands
 * that come before a page are only stored. Driver input (text edits, back, the confirmed logout)
 * is pushed onto input, and createJobs joins it with the save button's clicks into the action
 * stream the screen reads.
 */
package app.docviews;

import action.Action;
import action.ViewModelHost;

import actions.ActionType;
import actions.ActionWrapper;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.KeyValueEntry;
import app.documents.DocumentImageState;
import app.images.ImageData;
import app.media.EncodedImage;
import app.model.DocumentImageStatus;
import app.screen.ActionEvent;
import app.screen.ScreenView;
import app.screen.ViewContext;
import app.screens.DocumentImageViewHolder;
import app.screens.DocumentTextViewHolder;
import app.section.ListSection;
import app.ui.event.DocumentEditEvent;
import app.view.ImageFrame;

import com.lanviren.taxi.android.presentation.view.DocumentsActivity;

import entries.DocumentEntry;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.h_2;

import iq.com.amin.karbala.driver.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import screen.BaseScreenState;

import ui.ScreenContext;
import ui.ScreenState;
import ui.ValueProperty;

import viewmodel.BaseViewModel;

/**
 * The documents list view of the documents screens (kind 1 is the approval screen's): a view model
 * that the page (its context, which gives the texts and takes its results) attaches, and that
 * shows the documents screen's commands in the page's widgets: the documents, one row each (a text
 * field, or the document's photo), editable in edit mode; the save button, shown in save mode and
 * enabled as the screen judges; back drawn as a cross when it leads to a logout, which is asked
 * to be confirmed. The driver's input goes to the screen as its actions: a field's text changed
 * (FIELD_CHANGED with the document's code and text), save, back and the confirmed logout.
 */
public final class DocumentsScreenView extends BaseViewModel implements ScreenView {
    public final ViewContext context;
    public final int kind;
    /** The driver's input, as the screen's actions. */
    public final h_2 input = new h_2();

    public DocumentsScreenView(ViewContext context, int kind) {
        // Only a context that is a ViewModelHost is passed up; any other context gives the base a
        // null host.
        super(context instanceof ViewModelHost ? (ViewModelHost) context : null);
        this.context = context;
        this.kind = kind;
        // The state is made in the super constructor, before the page is kept: its texts come now.
        ((DocumentsState) state).showTexts();
    }

    @Override
    public final ScreenState createState() {
        // Runs inside the super constructor, before context and kind are assigned, so
        // DocumentsState must not read them while being built.
        return new DocumentsState(this);
    }

    @Override
    public final Observable createJobs() {
        DocumentsState state = (DocumentsState) this.state;
        // Each save click becomes a SAVE action without a payload and is joined with the input
        // actions.
        return Observable.y(input, state.saveButton.events.x(click -> new ActionWrapper(ActionType.SAVE, null)));
    }

    @Override
    public final void onAction(Action action) {
        DocumentsState state = (DocumentsState) this.state;
        Object value = ((ActionEvent) action).payload;
        // Mode commands carry a Boolean and SHOW_DOCUMENTS a collection; any other payload type
        // fails its cast.
        switch ((DocumentEditEvent) ((ActionEvent) action).type) {
            case SHOW_BACK_AS_CROSS:
                // Stored before drawing so that showBack picks the current shape.
                state.backAsCross = (Boolean) value;
                state.showBack();
                break;
            case SET_SAVE_MODE:
                state.saveButton.setVisible((Boolean) value);
                break;
            case SET_EDIT_MODE:
                state.editMode = (Boolean) value;
                // Rows are rebound so each text row reads the new editMode when it enables its
                // field.
                state.refreshRows();
                break;
            case ENABLE_SAVE:
                state.saveEnabled = (Boolean) value;
                state.showSaveEnabled();
                break;
            case SHOW_DOCUMENTS:
                // Copied into a new list, so later changes to the presenter's collection do not
                // alter what is shown.
                state.documents.setValue(new ArrayList((Collection) value));
                break;
            case CONFIRM_LOGOUT:
                state.confirmLogout();
                break;
            default:
                // Picking a document's photo needs an image picker, which the page does not have.
                break;
        }
    }

    /**
     * The page's widgets as properties, with the shown mode, so a page attached later shows them.
     */
    public final class DocumentsState extends BaseScreenState {
        public final ValueProperty title = new ValueProperty(this, view -> ((DocumentsActivity) view).title.getValue());
        public final ValueProperty message = new ValueProperty(this, view -> ((DocumentsActivity) view).message.getValue());
        public final ValueProperty saveButton = new ValueProperty(this, view -> ((DocumentsActivity) view).saveButton.getValue());
        /**
         * Resolving this widget installs the list's row kind and binder on first use.
         */
        public final ValueProperty documents = new ValueProperty(this, view -> list((DocumentsActivity) view));
        public boolean editMode;
        public boolean saveEnabled;
        public boolean backAsCross;
        /** The document each text row shows now, by the row. */
        public final HashMap<RecyclerView.ViewHolder, DocumentEntry> rows = new HashMap<>();

        public DocumentsState(ScreenContext context) {
            super(context);
        }

        /** The page's title, message and save button, in the page's texts. */
        public final void showTexts() {
            // Texts are set only when the context is an Activity; otherwise the properties keep
            // their previous values.
            if (DocumentsScreenView.this.context instanceof Activity) {
                Activity page = (Activity) DocumentsScreenView.this.context;
                title.setValue(page.getString(R.string.documents_title));
                message.setValue(page.getString(R.string.documents_message));
                saveButton.setValue(page.getString(R.string.documents_save));
            }
        }

        /** The page's list, which shows each document in the row of its type. */
        public final ListSection list(DocumentsActivity page) {
            ListSection list = (ListSection) page.documentsList.getValue();
            // Installed once per list; a binder that is already set is kept.
            if (list.binder == null) {
                // The document's type decides which holder kind a row gets.
                list.kindOf = entry -> ((DocumentEntry) entry).document.type;
                list.binder = (holder, entry) -> bindRow(page, holder, (DocumentEntry) entry);
            }
            return list;
        }

        public final void bindRow(DocumentsActivity page, RecyclerView.ViewHolder holder, DocumentEntry entry) {
            if (holder instanceof DocumentTextViewHolder) {
                DocumentTextViewHolder row = (DocumentTextViewHolder) holder;
                // Holders are reused, so the listener is added only the first time a holder is
                // seen. Because it looks up rows at change time, a holder rebound from document A
                // to document B reports B's code.
                if (!rows.containsKey(holder)) {
                    row.getTextBinder().addTextListener(text -> input.onNext(
                            new ActionWrapper(ActionType.FIELD_CHANGED, new KeyValueEntry(rows.get(holder).document.code, text))));
                }
                rows.put(holder, entry);
                ((com.lanviren.taxi.design.customviews.TextField) row.getTextBinder().view).setHint(entry.document.name);
                row.getTextBinder().setValue(entry.value);
                // Fields are editable only in edit mode.
                row.getTextBinder().setEnabled(editMode);
            } else {
                // Any holder that is not a text holder is taken to be an image holder; another
                // type fails the cast.
                DocumentImageViewHolder row = (DocumentImageViewHolder) holder;
                row.getNameView().setValue(entry.document.name);
                // A document that is not required gets null for the required label.
                row.getRequiredTextView().setValue(entry.document.required ? page.getString(R.string.documents_required) : null);
                ImageData photo = EncodedImage.fromString((String) entry.value);
                // A value that does not decode gives the EMPTY state with no image; a decoded one
                // is framed by the page's background frame and shown as LOADED.
                row.getImageItem().setValue(photo == null
                        ? new DocumentImageState(DocumentImageStatus.EMPTY, null)
                        : new DocumentImageState(DocumentImageStatus.LOADED, ((ImageFrame) page.background.getValue()).frame(photo.getBitmap())));
            }
        }

        public final void refreshRows() {
            // Without a page nothing is redrawn; with one, every row is rebound.
            if (view != null) {
                ((ListSection) documents.widget()).view.getAdapter().notifyDataSetChanged();
            }
        }

        public final void showSaveEnabled() {
            if (view != null) {
                saveButton.widget().setEnabled(saveEnabled);
            }
        }

        /** Back, in the toolbar: a cross when it leads to a logout, else an arrow. */
        public final void showBack() {
            if (view == null) {
                return;
            }
            ImageView back = ((Activity) view).findViewById(R.id.toolbar_icon_left);
            back.setImageResource(backAsCross ? R.drawable.ic_cross : R.drawable.ic_arrow_left);
            back.setVisibility(View.VISIBLE);
            // Each call replaces the previous click listener, so one click sends BACK once.
            back.setOnClickListener(v -> input.onNext(new ActionWrapper(ActionType.BACK, null)));
        }

        public final void confirmLogout() {
            if (view != null) {
                // Only OK sends CONFIRM_LOGOUT; cancel sends nothing, and without a page the
                // request is dropped.
                new AlertDialog.Builder((Activity) view)
                        .setMessage(R.string.documents_confirm_logout)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> input.onNext(new ActionWrapper(ActionType.CONFIRM_LOGOUT, null)))
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
            }
        }
    }
}
