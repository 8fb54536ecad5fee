package app.feedback;

/**
 * A row of the feedback topics list (its holder).
 */
public interface FeedbackTopicItem {
}
