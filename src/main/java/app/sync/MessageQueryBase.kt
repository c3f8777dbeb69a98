package app.sync

/** The base type of the offline store's message sync entities, under the name the app uses. */
typealias MessageQueryBase = io.getstream.chat.android.offline.repository.domain.message.internal.MessageSyncContentEntity
