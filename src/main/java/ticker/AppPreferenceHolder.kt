/*
 * Holds an AppPreferences instance privately and declares no members of its own.
 */
package ticker

import app.prefs.AppPreferences

class AppPreferenceHolder(private val appPreference: AppPreferences)
