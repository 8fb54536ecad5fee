package app.api;

/**
 * The type of price estimate calculated for the trip.
 */
public enum PriceEstimateType {
	/**
	 * The codes start at 0, unlike the other enums here that start at 1.
	 */
	MINIMUM(0),
	ESTIMATED(1),
	FIXED_ESTIMATED(2)
	;
	PriceEstimateType(int c) {
		code = c;
	}
	public final int code;
}
