package bookmarks;

/**
 * Marks the host of the bookmarks screen. The fragment checks for it when it is attached.
 */
public interface BookmarksListener {
}
