package rules;

import java.util.function.Predicate;

import messages.ProfileDocument;

/**
 * Predicate chosen by its number. 7: profile documents that are not deleted. 8 to 11 serve
 * MultiStepAdapter's collection filters, which no caller reaches; the code shows no element type
 * for them, so they keep every item.
 */
public final class FilterPredicate implements Predicate<Object> {
    public final int kind;

    public FilterPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object item) {
        switch (kind) {
            case 7:
                return ((ProfileDocument) item).deletedAt == 0;
            default:
                return true;
        }
    }
}
