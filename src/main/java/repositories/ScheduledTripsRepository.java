package repositories;

/**
 * The repository of the driver's scheduled trips (app.subjects.SubjectGroup).
 */
public interface ScheduledTripsRepository {
}
