/*
 * Groups the transaction details screen's parts as plain Control fields (navigation button, title,
 * item rows, comment label and comment), next to the screen context it was made with.
 */
package bm;

import app.presentation.screen.Control;
import app.screen.ScreenView;
import ui.ScreenContext;

/**
 * The transaction details screen's controls (screenType 10).
 */
public final class TransactionView implements ScreenView {
    public final Control navigationButton = new Control();
    public final Control title = new Control();
    public final Control items = new Control();
    public final Control commentLabel = new Control();
    public final Control comment = new Control();
    public final ScreenContext context;

    public TransactionView(ScreenContext context) {
        this.context = context;
    }
}
