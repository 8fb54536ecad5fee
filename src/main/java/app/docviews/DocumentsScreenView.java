package app.docviews;

import app.screen.ScreenView;
import app.screen.ViewContext;

/**
 * The documents list view of the documents screens; kind 1 is the approval screen's.
 */
public final class DocumentsScreenView implements ScreenView {
    public final ViewContext context;
    public final int kind;

    public DocumentsScreenView(ViewContext context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
