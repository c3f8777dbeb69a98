package attributes

import app.prefs.AppPreferences
import auth.LoginMethod

/**
 * Remembers how the user signed in, in the preferences.
 */
class AuthAttributesUtility(private val preferences: AppPreferences) {
    fun setLoginMethod(method: LoginMethod) {
        preferences.saveLoginBy(method.name)
    }
}
