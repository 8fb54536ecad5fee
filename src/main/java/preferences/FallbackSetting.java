package preferences;

/**
 * A setting's value with the value to fall back on (null when there is none).
 */
public final class FallbackSetting {
    public String value;
    public final String fallback;

    public FallbackSetting(String value, String fallback) {
        this.value = value;
        this.fallback = fallback;
    }

    public String current() {
        return value;
    }

    public boolean hasFallback() {
        return fallback != null;
    }
}
