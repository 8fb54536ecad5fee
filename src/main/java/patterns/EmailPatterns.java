/*
 * Holds one precompiled e-mail pattern for reuse.
 */
package patterns;

import java.util.regex.Pattern;

/**
 * The pattern an e-mail address must match: a local part, "@", and a domain with at least one dot.
 */
public final class EmailPatterns {
    private EmailPatterns() {
    }

    public static final Pattern EMAIL = Pattern.compile(
            "[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");
}
