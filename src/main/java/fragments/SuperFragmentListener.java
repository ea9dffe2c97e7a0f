package fragments;

/**
 * Marks the host of the home screen (SuperActivity). The fragment checks for it when it is
 * attached.
 */
public interface SuperFragmentListener {
}
