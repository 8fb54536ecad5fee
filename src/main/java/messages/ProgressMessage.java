package messages;

import text.TextResources;

/**
 * The message a progress indicator shows, by kind: 6 while a selection is saved.
 */
public final class ProgressMessage {
    public final TextResources texts;
    public final int kind;

    public ProgressMessage(TextResources texts, int kind) {
        this.texts = texts;
        this.kind = kind;
    }

    public final String text() {
        switch (kind) {
            case 6:
                return texts.savingMessage();
            default:
                return null;
        }
    }
}
