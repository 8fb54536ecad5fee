package repositories;

/**
 * The repository of the driver's active trips (app.subjects.SubjectHub).
 */
public interface ActiveTripsRepository {
}
