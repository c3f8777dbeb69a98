package storage

import org.koin.dsl.module

/** Local storage of the session and preferences; nothing the code asks for yet. */
object StorageModule {
    val storageModule = module {
    }
}
