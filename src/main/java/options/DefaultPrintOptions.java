/*
 * A PrintOptions subclass whose no-argument constructor passes 0 to its parent.
 */
package options;

import printing.PrintOptions;

/** The options of a top-level message (PrintOptions.DEFAULT). */
public class DefaultPrintOptions extends PrintOptions {
    public DefaultPrintOptions() {
        super(0);
    }
}
