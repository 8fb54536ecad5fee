/*
 * Holds the image preview screen's navigation button and image control, made once with the view,
 * and the context passed in.
 */
package app.presentation.screen;

import app.screen.ScreenView;
import ui.ScreenContext;

/**
 * The image preview screen's controls (screenType 4).
 */
public final class ImagePreviewView implements ScreenView {
    public final Control navigationButton = new Control();
    public final Control image = new Control();
    public final ScreenContext context;

    public ImagePreviewView(ScreenContext context) {
        this.context = context;
    }
}
