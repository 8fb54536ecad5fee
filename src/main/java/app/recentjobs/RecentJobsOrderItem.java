package app.recentjobs;

/**
 * A job row of the recent jobs list (its holder).
 */
public interface RecentJobsOrderItem {
}
