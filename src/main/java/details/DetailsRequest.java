package details;

/**
 * What a details controller is asked to show.
 */
public final class DetailsRequest {
}
