/*
 * Shared presenter logic for the documents screens: the first attach lets the subclass build its
 * interactor, then every attach and every handled edit redraws the repository's documents. Edits
 * change the Document objects in place, so the repository and the next redraw see the same state.
 */
package app.docbase;

import java.util.Collection;

import app.dispatch.PresenterBase;
import app.docevents.DocumentAction;
import app.docmodel.Document;
import app.docrepo.DocumentsRepository;
import app.host.PresenterHost;
import app.interactors.BaseInteractor;
import app.screen.ActionEvent;

/**
 * Base of the documents screens: its interactor is made by injectDependencies when the screen is
 * first attached, the documents are shown on attach and after each edit, and the shared edits
 * (back, select, clear, a changed field) are handled here.
 */
public abstract class DocumentsPresenterBase extends PresenterBase {
    public Object interactor;

    public DocumentsPresenterBase(PresenterHost host) {
        super(host);
    }

    public abstract void injectDependencies();

    public abstract boolean isSwipeDemo(String key);

    public abstract void showDocuments(Collection documents);

    @Override
    public void onAttach() {
        super.onAttach();
        // injectDependencies must set interactor, because documents() dereferences it right after.
        if (interactor == null) {
            injectDependencies();
        }
        showDocuments(documents());
    }

    @Override
    public void onAction(ActionEvent event) {
        // A payload that is not a Document becomes null, so SELECT, CLEAR and FIELD_CHANGED events
        // must carry a Document or they throw.
        Document document = event.payload instanceof Document ? (Document) event.payload : null;
        switch ((DocumentAction) event.type) {
            case BACK:
                close();
                return;
            case SELECT:
                // An unselectable document keeps its state, but the list is still redrawn.
                if (document.details.selectable) {
                    document.selected = !document.selected;
                }
                break;
            case CLEAR:
                document.draft = null;
                document.modified = false;
                break;
            case FIELD_CHANGED:
                document.modified = true;
                break;
            // Other actions skip the redraw, as does BACK, which returns early because the screen
            // is closing.
            default:
                return;
        }
        showDocuments(documents());
    }

    public final Collection documents() {
        return ((DocumentsRepository) ((BaseInteractor) interactor).repository).documents();
    }
}
