package entries;

/**
 * One document of the settings screen: the document (its code and whether it is required) and the
 * value entered for it.
 */
public final class DocumentEntry {
    public final Document document;
    public Object value;

    public DocumentEntry(String code, boolean required, Object value) {
        this.document = new Document(code, required);
        this.value = value;
    }

    public static final class Document {
        public final String code;
        public final boolean required;

        public Document(String code, boolean required) {
            this.code = code;
            this.required = required;
        }
    }
}
