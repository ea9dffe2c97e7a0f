package app.profile;

/**
 * Marks the host of the profile screen (SuperActivity). The fragment checks for it when it is
 * attached.
 */
public interface ProfileListener {
}
