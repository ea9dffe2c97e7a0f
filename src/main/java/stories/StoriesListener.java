package stories;

/**
 * Marks the host of the story list (SuperActivity). The fragment checks for it when it is
 * attached.
 */
public interface StoriesListener {
}
