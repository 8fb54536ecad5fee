package presets;

import options.DefaultPrintOptions;

/** PrintOptions.defaults, the same options as PrintOptions.DEFAULT under the name some printers use. */
public final class PrintDefaults extends DefaultPrintOptions {
}
