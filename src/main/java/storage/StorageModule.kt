/*
 * Binds the on-device stores as Koin singletons. Each is created lazily on its first request and
 * built on the application context.
 */
package storage

import app.crypto.AesUseCase
import app.datastore.DataStoreManager
import app.datastore.DataStoreManagerImpl
import app.prefs.AppPreferences
import app.prefs.SharedPreferencesStore
import com.fendavel.shop.core.localstorage.dao.AnalyticsDao
import com.fendavel.shop.core.localstorage.dao.AnalyticsDaoImpl
import com.google.gson.Gson
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** The on-device stores: the encrypted one behind the user session, the app's preferences, stored analytics. */
object StorageModule {
    val storageModule = module {
        // The AES helper is built from the app's package name.
        single { AesUseCase(androidContext().packageName) }
        single<DataStoreManager> { DataStoreManagerImpl(androidContext(), Gson(), get()) }
        // Preferences and the data store each get their own Gson instance.
        single<AppPreferences> { SharedPreferencesStore(androidContext(), Gson()) }
        single<AnalyticsDao> { AnalyticsDaoImpl(androidContext()) }
    }
}
