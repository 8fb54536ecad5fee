package phonecode;

/**
 * A country as the phone and address fields choose it.
 */
public interface CountryCode {
}
