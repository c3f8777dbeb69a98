/*
 * Persists app data in a Preferences DataStore and passes every key it uses through AesUseCase
 * encryption. saveModel serializes a model with Gson, encrypts the JSON and stores it. getModel
 * returns a Flow that decrypts and parses the stored value on each emission. The Places session
 * token is stored as a plain string, though under an encrypted key. All methods share the single
 * file-backed store declared in the companion object, and the suspend edits return once the change
 * is committed.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.crypto.AesUseCase
import app.datastore.DataStoreManager
import app.settings.AppSettings
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DataStoreManagerImpl(
    private val context: Context,
    private val gson: Gson,
    private val aesUseCase: AesUseCase,
) : DataStoreManager {

    /**
     * Removes every entry in the store, including the Places session token and any saved models.
     */
    override suspend fun clearPreferences() {
        context.dataStore.edit {
            it.clear()
        }
    }

    /**
     * A null model is still serialized by Gson, for example to the JSON text null, and is then
     * encrypted and stored rather than removing the key.
     */
    override suspend fun <T> saveModel(key: String, model: T) {
        context.dataStore.edit { settings ->
            val settingKey = key.preferencesKey()

            val json = gson.toJson(model)
            val encryptedJson = aesUseCase.encrypt(json)

            settings[settingKey] = encryptedJson
        }
    }

    /**
     * Emits null while the key has no entry. Otherwise it decrypts the value and lets Gson build
     * an instance of modelClass, so the class must match what saveModel wrote under the same key.
     */
    override fun <T : Any> getModel(modelClass: Class<T>, key: String): Flow<T?> {
        return context.dataStore.data.map { settings ->
            val settingKey = key.preferencesKey()

            val encrypted = settings[settingKey]
            if (encrypted == null) {
                null
            } else {
                val decrypted = aesUseCase.decrypt(encrypted)
                gson.fromJson(decrypted, modelClass)
            }
        }
    }

    /**
     * Only the key is encrypted here; the token value is read back exactly as
     * savePlacesSessionToken stored it.
     */
    override val placesSessionTokenFlow: Flow<String?>
        get() = context.dataStore.data.map {
            it["google_places_session_token".preferencesKey()]
        }

    /**
     * Removing a missing key is a no-op, so calling this twice is harmless.
     */
    override suspend fun deletePromoCode() {
        context.dataStore.edit { settings ->
            val settingKey = "key_promo_code".preferencesKey()
            settings.remove(settingKey)
        }
    }

    override suspend fun savePlacesSessionToken(placesSessionToken: String) {
        context.dataStore.edit { it["google_places_session_token".preferencesKey()] = placesSessionToken }
    }

    // Preference keys are stored encrypted
    private fun String.preferencesKey(): Preferences.Key<String> = stringPreferencesKey(aesUseCase.encrypt(this))

    companion object {

        // The file name includes the build type, so each build type keeps its own store. Declaring
        // the delegate once in the companion object means every instance and method shares one
        // DataStore for that file.
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
            name = "com.example.shop.native.${AppSettings.buildType}",
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
        )
    }
}
