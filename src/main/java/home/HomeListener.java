package home;

/**
 * Marks the host of the support screen (SuperActivity). The fragment checks for it when it is
 * attached.
 */
public interface HomeListener {
}
