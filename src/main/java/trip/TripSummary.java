/*
 * id is a public mutable field and is null until it is set.
 */
package trip;

import api.Identifier;

/**
 * The short form of a trip: the id of its job.
 */
public class TripSummary {
    public Identifier id;
}
