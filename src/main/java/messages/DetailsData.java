package messages;

import java.io.Serializable;

/**
 * The data a details controller shows.
 */
public final class DetailsData implements Serializable {
}
