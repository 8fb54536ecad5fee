/*
 * setText records the text, sets a flag and writes the text through when a view is attached; bind
 * writes it again on each attach.
 */
package viewprops;

import android.widget.TextView;

import java.util.function.Function;

import screens.ScreenViewModel;

/**
 * A text that a view model shows in a text widget; until it sets one, the widget keeps the text
 * its layout gives it.
 */
public class TextProperty extends ViewProperty {
    public String text;
    /**
     * textSet tells an explicitly set null apart from no text at all, so bind overrides the
     * layout's text only after setText has been called.
     */
    public boolean textSet;

    public TextProperty(ScreenViewModel owner, Function selector) {
        super(owner, selector);
    }

    public final void setText(String text) {
        this.text = text;
        this.textSet = true;
        if (owner.view != null) {
            ((TextView) widget()).setText(text);
        }
    }

    @Override
    public void bind() {
        super.bind();
        if (textSet) {
            ((TextView) widget()).setText(text);
        }
    }
}
