package messages;

/**
 * How a details controller shows its data.
 */
public final class DetailsOptions {
}
