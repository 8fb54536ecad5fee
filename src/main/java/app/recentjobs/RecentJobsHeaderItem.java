package app.recentjobs;

/**
 * The header row of the recent jobs list (its holder).
 */
public interface RecentJobsHeaderItem {
}
