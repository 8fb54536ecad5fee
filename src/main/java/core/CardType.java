/*
 * Holds a list presenter's items in a mutable list that starts empty and, being final, is never
 * replaced.
 */
package core;

import java.util.ArrayList;
import java.util.List;

/**
 * The model of a flat list's presenter (presenter.ListPresenter): its items (each a list.ListItem).
 */
public final class CardType {
    public final List items = new ArrayList();
}
