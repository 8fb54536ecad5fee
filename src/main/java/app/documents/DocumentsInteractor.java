/*
 * Business logic behind the documents screens, in two separate setups. One saves single uploads to
 * storage; the other checks the repository for pending edits and submits them through the upload
 * queue.
 */
package app.documents;

import app.common.CommonActionDispatcher;
import app.docmodel.Document;
import app.docrepo.DocumentsRepository;
import app.interactors.BaseInteractor;
import app.logging.Logger;
import app.storage.DocumentStorage;
import app.uploads.DocumentUpload;
import app.uploads.UploadQueue;

import io.reactivex.rxjava3.core.Completable;

/**
 * The driver's profile documents: uploads are kept in the document storage; the documents screens
 * edit the repository's documents and submit the changed ones through the upload queue.
 */
public final class DocumentsInteractor extends BaseInteractor {

    public final DocumentStorage storage;
    public final Logger logger;
    public final UploadQueue uploads;

    /**
     * Storage setup: repository and uploads stay null, so only saveDocument can be used.
     */
    public DocumentsInteractor(DocumentStorage storage, Logger logger) {
        super(null);
        this.storage = storage;
        this.logger = logger;
        this.uploads = null;
    }

    /**
     * Queue setup: storage and logger stay null, and canSubmit and submit need this form.
     */
    public DocumentsInteractor(DocumentsRepository repository, UploadQueue uploads) {
        super(repository);
        this.storage = null;
        this.logger = null;
        this.uploads = uploads;
    }

    /**
     * Whether there is something to submit: a changed document, or with onlyChanges false any
     * document at all.
     */
    public final boolean canSubmit(boolean onlyChanges) {
        // An empty repository gives false either way; with three unmodified documents,
        // canSubmit(true) is false and canSubmit(false) is true.
        for (Object document : ((DocumentsRepository) repository).documents()) {
            if (!onlyChanges || ((Document) document).modified) {
                return true;
            }
        }
        return false;
    }

    /**
     * Queues an upload of each changed document's draft and sends the queue; the documents are
     * unchanged after.
     */
    public final Completable submit() {
        return Completable.o(() -> {
            for (Object item : ((DocumentsRepository) repository).documents()) {
                Document document = (Document) item;
                if (document.modified) {
                    // String.valueOf turns a null draft into the text null.
                    uploads.add(new DocumentUpload(document.code, String.valueOf(document.draft)));
                    // The flag is cleared as each upload is queued, before the queue is sent.
                    document.modified = false;
                }
            }
        }).c(uploads.send());
    }

    public final Completable saveDocument(DocumentUpload document) {
        return Completable.o(new CommonActionDispatcher(storage, 2, document));
    }
}
