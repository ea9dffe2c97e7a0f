package settings.ui;

/**
 * Marks the host of the settings screen. The fragment checks for it when it is attached.
 */
public interface SettingsListener {
}
