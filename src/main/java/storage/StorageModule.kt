package storage

import app.crypto.AesUseCase
import app.datastore.DataStoreManager
import app.datastore.DataStoreManagerImpl
import com.google.gson.Gson
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** The encrypted on-device store behind the user session. */
object StorageModule {
    val storageModule = module {
        single { AesUseCase(androidContext().packageName) }
        single<DataStoreManager> { DataStoreManagerImpl(androidContext(), Gson(), get()) }
    }
}
