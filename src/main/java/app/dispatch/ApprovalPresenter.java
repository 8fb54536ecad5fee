/*
 * Runs a documents screen that has an edit mode. Back actions, approval events and document
 * changes all flow into that one editMode flag. Document actions are routed by the ordinal of
 * their type, and approval events nested in ordinal 12 are routed by their own ordinal. Every
 * change of mode goes through setEditMode, which pushes three view states and recomputes the
 * user-action flag; leaving edit mode also resets and re-caches every document. onAttach replays
 * the current mode to the new view and subscribes to the controller's profile stream.
 */
package app.dispatch;

import java.util.ArrayList;
import java.util.Collection;

import app.actions.PresenterAction;
import app.common.StringHelper;
import app.core.CoreComponent;
import app.di.ServiceLocator;
import app.di2.LazyPresenterHolder;
import app.docbase.DocumentsPresenterBase;
import app.docevents.DocumentAction;
import app.docevents.DocumentActionEvent;
import app.docmodel.Document;
import app.docrepo.DocumentsRepository;
import app.docviews.DocumentsScreenView;
import app.documents.DocumentsInteractor;
import app.events.ApprovalEvent;
import app.events.ApprovalEventType;
import app.handler.MultiActionHandler;
import app.handler.OrderChannelController;
import app.host.PresenterHost;
import app.interactors.BaseInteractor;
import app.messages2.ApprovalStatus;
import app.preferences.DocumentCache;
import app.rx.CompletableOperator;
import app.screen.ActionEvent;
import app.screen.ScreenView;
import app.screen.ViewContext;
import app.settings.DocumentsRepositoryImpl;
import app.tasks.CacheAction;
import app.ui.event.DocumentEditEvent;
import app.uploads.UploadQueue;
import app.viewstate.DocumentCommand;
import app.viewstate.DocumentCommandEvent;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;

public final class ApprovalPresenter extends DocumentsPresenterBase {
    /**
     * Only read here: when it is APPROVED, an approval event of type 0 outside edit mode asks the
     * view to notify that approval is required, instead of entering edit mode.
     */
    public ApprovalStatus approvalStatus;
    public boolean editMode = false;

    public ApprovalPresenter(PresenterHost host) {
        super(host);
    }

    @Override
    public final ScreenView createView(ViewContext context) {
        return new DocumentsScreenView(context, 1);
    }

    @Override
    public final void onAction(ActionEvent event) {
        ActionEvent documentEvent = (DocumentActionEvent) event;
        // Routing uses ordinals, so reordering the DocumentAction constants changes which branch
        // runs.
        int ordinal = ((DocumentAction) documentEvent.type).ordinal();
        if (ordinal != 0) {
            if (ordinal != 8) {
                if (ordinal != 12) {
                    super.onAction(documentEvent);
                } else {
                    // For ordinal 12 the payload must itself be an ApprovalEvent, whose type is
                    // routed in turn.
                    ActionEvent approvalEvent = (ApprovalEvent) documentEvent.payload;
                    int approvalOrdinal = ((ApprovalEventType) approvalEvent.type).ordinal();
                    if (approvalOrdinal != 0) {
                        // The payload is unboxed as a Boolean, so it must be non-null; false is
                        // ignored.
                        if (approvalOrdinal == 1 && (Boolean) approvalEvent.payload) {
                            setEditMode(true);
                        }
                    } else if (editMode) {
                        // When canSubmit(true) is false, nothing happens: no progress is shown and
                        // nothing is submitted.
                        if (((DocumentsInteractor) interactor).canSubmit(true)) {
                            sendCustom(DocumentCommand.SHOW_PROGRESS, Boolean.TRUE);
                            Disposable[] added = new Disposable[1];
                            Completable submit = ((DocumentsInteractor) interactor).submit();
                            // Completion of the submit is handed to PresenterAction with kind 8.
                            PresenterAction onSubmitted = new PresenterAction(8, this);
                            added[0] = new CompletableOperator(submit, onSubmitted, 1).subscribe();
                            disposables.addAll(added);
                        }
                    } else if (approvalStatus == ApprovalStatus.APPROVED) {
                        sendCustom(DocumentCommand.NOTIFY_APPROVAL_REQUIRED, null);
                    } else {
                        setEditMode(true);
                    }
                }
            } else {
                // The base class handles the action first, so the user-action flag then reflects
                // whatever the base changed.
                super.onAction(documentEvent);
                updateUserAction();
            }
        } else if (editMode) {
            // In edit mode the first action only leaves edit mode, which discards drafts; the
            // screen closes only when it is not editing.
            setEditMode(false);
        } else {
            close();
        }
    }

    @Override
    public final void onAttach() {
        super.onAttach();
        // Replays the mode to the freshly attached view; when editMode is false this also resets
        // every document's draft, selection and modified flag.
        setEditMode(editMode);
        Disposable[] added = {((OrderChannelController) getComponent()).profileSubject.subscribe(new MultiActionHandler(2, this))};
        disposables.addAll(added);
    }

    @Override
    public final boolean isSwipeDemo(String key) {
        // The key must be in the cache's entries, since a missing key makes get return null before
        // details is read.
        return ((Document) ((DocumentCache) ((DocumentsRepositoryImpl) ((DocumentsInteractor) interactor).repository).cache).entries.get(key)).details.selectable;
    }

    @Override
    public final void injectDependencies() {
        ServiceLocator locator = ((OrderChannelController) getComponent()).settingsAux;
        // The navigator is only null-checked here and is not kept.
        StringHelper.checkNotNull(((LazyPresenterHolder) locator.preferences).getPresenter());
        DocumentsRepository repository = (DocumentsRepository) ((CoreComponent) locator.component).documentsRepositoryProvider.get();
        StringHelper.checkNotNull(repository);
        UploadQueue uploads = (UploadQueue) locator.uploadQueueProvider.get();
        interactor = new DocumentsInteractor(repository, uploads);
    }

    @Override
    public final void showDocuments(Collection collection) {
        setState(DocumentEditEvent.SHOW_DOCUMENTS, collection);
        // A new document list can change canSubmit, so the user-action flag is recomputed.
        updateUserAction();
    }

    public final void sendCustom(DocumentCommand command, Object value) {
        setState(DocumentEditEvent.CUSTOM, new DocumentCommandEvent(command, value));
    }

    public final void setEditMode(boolean editMode) {
        // Assigned first so the updateUserAction call at the end sees the new mode.
        this.editMode = editMode;
        if (!editMode) {
            // Leaving edit mode discards the pending changes of every document and stores the reset state.
            BaseInteractor base = (DocumentsInteractor) interactor;
            for (Document document : (ArrayList<Document>) ((DocumentsRepositoryImpl) base.repository).documents()) {
                document.draft = null;
                document.selected = false;
                document.modified = false;
                DocumentsRepositoryImpl repository = (DocumentsRepositoryImpl) base.repository;
                DocumentCache cache = (DocumentCache) repository.cache;
                // Each reset document is saved through its own CacheAction; the subscription is
                // kept by the repository rather than this presenter.
                Disposable saved = Completable.o(new CacheAction(cache, 2, document))
                        .subscribe();
                repository.subscriptions.add(saved);
            }
        }
        setState(DocumentEditEvent.SET_EDIT_MODE, editMode);
        sendCustom(DocumentCommand.SET_EDIT_MODE, editMode);
        setState(DocumentEditEvent.SHOW_BACK_AS_CROSS, editMode);
        updateUserAction();
    }

    public final void updateUserAction() {
        // True whenever not editing; in edit mode it is true only if canSubmit(true) holds. For
        // example, editMode true with nothing submittable gives false.
        sendCustom(DocumentCommand.SHOW_USER_ACTION, !editMode || ((DocumentsInteractor) interactor).canSubmit(true));
    }
}
