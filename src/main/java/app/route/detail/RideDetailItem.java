/*
 * A subtype of ListRow that declares no members of its own.
 */
package app.route.detail;

import app.list.ListRow;

public interface RideDetailItem extends ListRow {
}
