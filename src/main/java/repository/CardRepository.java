package repository;

/**
 * Where the app keeps the driver's payment cards.
 */
public interface CardRepository {
}
