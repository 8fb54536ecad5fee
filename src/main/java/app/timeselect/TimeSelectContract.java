/*
 * Time selection contract; it adds nothing to the list contract it extends.
 */
package app.timeselect;

import app.list.ListContract;

public interface TimeSelectContract extends ListContract {
}
