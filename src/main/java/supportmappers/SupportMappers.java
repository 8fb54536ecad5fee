/*
 * Kinds 20 and 21 both cast the tapped item to ContactItem and return it unchanged. Any other kind
 * throws IllegalStateException, and an item that is not a ContactItem throws ClassCastException.
 */
package supportmappers;

import java.util.function.Function;

import contacts.ContactItem;

/**
 * The app's merged lambdas mapping a tapped get-in-touch row, chosen by kind: a contact (20) or a
 * social link (21), each to its item.
 */
public final class SupportMappers implements Function {
    public final int kind;

    public SupportMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object item) {
        switch (kind) {
            case 20:
            case 21:
                return (ContactItem) item;
            default:
                throw new IllegalStateException("no mapper " + kind);
        }
    }
}
