package app.documents;

import app.common.CommonActionDispatcher;
import app.logging.Logger;
import app.storage.DocumentStorage;
import app.uploads.DocumentUpload;

import io.reactivex.rxjava3.core.Completable;

/**
 * The driver's profile documents: uploads are kept in the document storage.
 */
public final class DocumentsInteractor {

    public final DocumentStorage storage;
    public final Logger logger;

    public DocumentsInteractor(DocumentStorage storage, Logger logger) {
        this.storage = storage;
        this.logger = logger;
    }

    public final Completable saveDocument(DocumentUpload document) {
        return Completable.o(new CommonActionDispatcher(storage, 2, document));
    }
}
