package settings

/**
 * The app's settings as the order module hands them out (one shared instance); implemented by
 * app.preference.AppPreferenceHolder over AppPreferences.
 */
interface SettingsSource
