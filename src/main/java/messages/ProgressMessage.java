/*
 * Pairs a kind with one of two text sources and picks the saving text by kind. Each constructor
 * fills one source and leaves the other null.
 */
package messages;

import text.TextResources;

/**
 * The message a progress indicator shows, by kind: 2 while a form's profile is saved
 * (app.auth.presenter.AuthPresenter, with the screen's texts), 6 while a selection is saved.
 */
public final class ProgressMessage {
    public final TextResources texts;
    public final locale.LocalizedStrings strings;
    public final int kind;

    public ProgressMessage(TextResources texts, int kind) {
        this.texts = texts;
        this.strings = null;
        this.kind = kind;
    }

    public ProgressMessage(locale.LocalizedStrings strings, int kind) {
        this.texts = null;
        this.strings = strings;
        this.kind = kind;
    }

    /**
     * Kind 2 reads strings and kind 6 reads texts. So kind 2 needs the LocalizedStrings
     * constructor and kind 6 the TextResources one, and any other kind returns null.
     */
    public final String text() {
        switch (kind) {
            case 2:
                return strings.savingMessage();
            case 6:
                return texts.savingMessage();
            default:
                return null;
        }
    }
}
