/*
 * Exposes the injected app preferences as a settings source.
 */
package app.preference

import app.prefs.AppPreferences
import javax.inject.Inject
import settings.SettingsSource

class AppPreferenceHolder @Inject constructor(
    val appPreference: AppPreferences
) : SettingsSource
