package app.statistics;

/**
 * The driver's session data that the statistics are read from: its source holds the session's
 * subject group.
 */
public class StatisticsRepository {
    public final StatisticsSource source;

    public StatisticsRepository(StatisticsSource source) {
        this.source = source;
    }
}
