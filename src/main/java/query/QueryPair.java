/*
 * Screen model holding a query property and a long property, each created with this model and its
 * own QueryOp.
 */
package query;

import binding.LongProperty;
import binding.QueryProperty;
import ui.ScreenContext;

import queryops.QueryOp;

import screens.ScreenModel;

public final class QueryPair extends ScreenModel {
	public final QueryProperty primaryQuery;
	public final LongProperty secondaryQuery;

	public QueryPair(ScreenContext screenContext) {
		super(screenContext);
		primaryQuery = new QueryProperty(this, new QueryOp(7));
		secondaryQuery = new LongProperty(this, new QueryOp(8));
	}
}
