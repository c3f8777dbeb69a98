/*
 * Holds an AppPreferences instance for screens that obtain this view model.
 */
package app.account2

import androidx.lifecycle.ViewModel
import app.prefs.AppPreferences

class AppPreferenceViewModel(
    val appPreference: AppPreferences,
) : ViewModel() {



}
