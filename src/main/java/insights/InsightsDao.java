package insights;

/**
 * The Insights table's DAO, as superBUK_database registers it. Nothing in the app queries Insights.
 */
public interface InsightsDao {
}
