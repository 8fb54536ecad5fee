/*
 * Wraps a ColorPalette in a Consumer whose action is picked by kind. Kind 0 appends the received
 * Integer to primaryColors and kind 1 appends it to alertColors. Any other kind prints the palette
 * to the received StringSink with PrintOptions.DEFAULT. ColorSchemeFactory.create uses kinds 0 and
 * 1 to fill a fresh palette.
 */
package app.theme2;

import java.util.ArrayList;
import java.util.function.Consumer;

import messages.ColorPalette;

import text.StringSink;

import printing.PrintOptions;

public final class DispatchConsumer implements Consumer {
    public final int kind;
    public final ColorPalette target;

    public DispatchConsumer(ColorPalette target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Every branch defers to the interface default, so kind has no effect on chaining.
     */
    @Override // java.util.function.Consumer
    public final Consumer andThen(Consumer consumer) {
        switch (this.kind) {
            case 0:
                return Consumer.super.andThen(consumer);
            case 1:
                return Consumer.super.andThen(consumer);
            default:
                return Consumer.super.andThen(consumer);
        }
    }

    @Override // java.util.function.Consumer
    public final void accept(Object object) {
        ColorPalette palette = this.target;
        switch (this.kind) {
            case 0: {
                int color = (Integer) object;
                if (palette.primaryColors == null) {
                    palette.primaryColors = new ArrayList<>();
                }
                palette.primaryColors.add(Integer.valueOf(color));
                return;
            }
            case 1: {
                int color = (Integer) object;
                if (palette.alertColors == null) {
                    palette.alertColors = new ArrayList<>();
                }
                palette.alertColors.add(Integer.valueOf(color));
                return;
            }
            // Here the input is the output sink and the captured palette is what gets printed, the
            // reverse of the list-building kinds.
            default:
                palette.printTo((StringSink) object, PrintOptions.DEFAULT);
                return;
        }
    }
}
