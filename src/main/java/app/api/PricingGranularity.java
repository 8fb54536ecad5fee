package app.api;

/**
 * Each constant carries the int written to the wire, which starts at 1.
 */
public enum PricingGranularity {

  PRECISE(1),

  HOURLY(2);


  private PricingGranularity(int value) {
    this.value = value;
    }

  /** Returns the serialized value of this enum constant. */
  public final int value;
}
