/*
 * Holds one dialing code with its display name and a priority.
 */
package app.ui.event;

public final class PhoneCodeEntry {

    /**
     * @noinspection UnusedDeclaration*/
    public PhoneCodeEntry(int priority, String code, String name) {
        this.code = code;
        this.name = name;
        this.priority = priority;
    }
    /**
     * Without an explicit priority, an entry gets priority 1.
     */
    public PhoneCodeEntry(String code, String name) { this(1, code, name); }

    public final int priority;
    public final String code;
    public final String name;
}
