package viewmodel

import androidx.lifecycle.ViewModel
import app.prefs.AppPreferences

/**
 * The PIN safety settings screen's state: the preferences the PIN results are saved to.
 */
class SettingPinViewModel(val appPreference: AppPreferences) : ViewModel()
