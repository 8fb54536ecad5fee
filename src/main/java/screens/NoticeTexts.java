/*
 * Returns fixed English strings for the notice's title, message, documents label and button; every
 * call returns the same literal.
 */
package screens;

/**
 * The texts of the documents notice screen.
 */
public final class NoticeTexts {
    public final String getTitleText() {
        return "Attention";
    }

    public final String getMessageText() {
        return "Some of your documents need to be renewed";
    }

    public final String getDocumentsText() {
        return "Documents";
    }

    public final String getButtonText() {
        return "OK";
    }
}
