package trip;

/**
 * A trip as the trip screen shows it; summary names the job it belongs to.
 */
public class TripDetails {
    public TripSummary summary;
    /** The trip's job, once fetched (JobDetailsLoader). */
    public model.Job job;
}
