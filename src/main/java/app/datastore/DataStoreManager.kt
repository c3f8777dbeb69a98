package app.datastore

import kotlinx.coroutines.flow.Flow

/**
 * Encrypted key-value store of the app's saved models. The members after the first block are the
 * other names the callers use for the same operations.
 */
interface DataStoreManager {
    suspend fun clearPreferences()
    suspend fun <T> saveModel(key: String, model: T)
    fun <T : Any> getModel(modelClass: Class<T>, key: String): Flow<T?>
    val placesSessionTokenFlow: Flow<String?>
    suspend fun deletePromoCode()
    suspend fun savePlacesSessionToken(placesSessionToken: String)

    fun <T : Any> get(modelClass: Class<T>, key: String): Flow<T?> = getModel(modelClass, key)
    suspend fun <T> save(key: String, model: T) = saveModel(key, model)
    suspend fun clear() = clearPreferences()
    suspend fun clearCache() = deletePromoCode()
    suspend fun saveToken(token: String) = savePlacesSessionToken(token)
    fun placesApiToken(): Flow<String?> = placesSessionTokenFlow
}
