/*
 * Stand-in for the offline plugin of the GetStream chat client v5 (io.getstream:stream-chat-android-offline),
 * which the registry does not serve: its settings, and the repository provider the client picks it as.
 * The stand-in client keeps its channels in memory, so nothing is written to a database.
 */
package io.getstream.chat.android.offline.plugin.factory

import android.content.Context
import io.getstream.chat.android.client.PluginFactory
import io.getstream.chat.android.client.RepositoryFactory

class Config(
    val backgroundSyncEnabled: Boolean,
    val userPresence: Boolean,
    val persistenceEnabled: Boolean,
    val uploadAttachmentsNetworkType: Int,
    val defaults: Int,
)

class StreamOfflinePluginFactory(val config: Config, val appContext: Context) : PluginFactory, RepositoryFactory.Provider
