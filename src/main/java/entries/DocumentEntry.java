/*
 * Pairs a profile document's description on the settings screen with the value entered for it,
 * copying only the fields it needs out of the message form.
 */
package entries;

import messages.DocumentType;
import messages.ProfileDocument;

/**
 * One document of the settings screen: the document (its code, whether it is required, its name
 * and how it is filled in) and the value entered for it.
 */
public final class DocumentEntry {
    public final Document document;
    /**
     * This field is not final, so the entered value can be replaced after construction, and its
     * type is not fixed.
     */
    public Object value;

    public DocumentEntry(ProfileDocument document, Object value) {
        // required is the negation of optional, so a document whose optional is false is required.
        this.document = new Document(document.code, !document.optional, document.name, document.type);
        this.value = value;
    }

    public static final class Document {
        public final String code;
        public final boolean required;
        public final String name;
        public final DocumentType type;

        public Document(String code, boolean required, String name, DocumentType type) {
            this.code = code;
            this.required = required;
            this.name = name;
            this.type = type;
        }
    }
}
