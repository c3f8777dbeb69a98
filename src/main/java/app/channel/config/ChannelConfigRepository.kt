/*
 * Keeps channel configs in a synchronized in-memory map keyed by channel type, with a DAO for
 * persistence. Writes update the map first and then the DAO through ChannelConfigMapper. Reads
 * come only from the map and never suspend. Stored configs reach the map only after
 * cacheChannelConfigs runs, so getChannelConfig returns null for a type that has been neither
 * cached nor inserted.
 */
package app.channel.config

import app.descriptor.ChannelConfigMapper
import io.getstream.chat.android.client.models.ChannelConfig
import io.getstream.chat.android.client.models.Command
import io.getstream.chat.android.client.models.Config
import java.util.Collections

internal class ChannelConfigRepository(private val channelConfigDao: ChannelConfigDao) : ChannelConfigStore {
    /**
     * The synchronizedMap wrapper makes each single get and put synchronized, because the
     * non-suspending getter may run alongside the suspending writers.
     */
    private val channelConfigs = Collections.synchronizedMap(mutableMapOf<String, ChannelConfig>())

    // Loads every stored config into the in-memory cache.
    override suspend fun cacheChannelConfigs() {
        val configs = channelConfigDao.getAllChannelConfigs()
        // putAll adds or replaces entries by type and keeps any type already in the map that
        // storage lacks.
        channelConfigs.putAll(configs.map { configEntity ->
            val innerEntity = configEntity.channelConfig
            // Rebuilds the model Config from the stored row and maps each stored command back into
            // a Command.
            val config = Config(
                innerEntity.createdAt,
                innerEntity.updatedAt,
                innerEntity.name,
                innerEntity.typingEventsEnabled,
                innerEntity.readEventsEnabled,
                innerEntity.connectEventsEnabled,
                innerEntity.searchEnabled,
                innerEntity.reactionsEnabled,
                innerEntity.threadEnabled,
                innerEntity.muteEnabled,
                innerEntity.uploadsEnabled,
                innerEntity.urlEnrichmentEnabled,
                innerEntity.customEventsEnabled,
                innerEntity.pushNotificationsEnabled,
                innerEntity.messageRetention,
                innerEntity.maxMessageLength,
                innerEntity.automod,
                innerEntity.automodBehavior,
                innerEntity.blocklistBehavior,
                configEntity.commands.map { Command(it.name, it.description, it.args, it.set) },
            )
            ChannelConfig(innerEntity.type, config)
        }.associateBy(ChannelConfig::type))
    }

    override suspend fun clearChannelConfigs() {
        channelConfigDao.deleteAllChannelConfigs()
    }

    override fun getChannelConfig(channelType: String): ChannelConfig? =
        channelConfigs[channelType]

    override suspend fun insertChannelConfigs(configs: Collection<ChannelConfig>) {
        // associateBy keeps the last config for a repeated type, so two "messaging" configs leave
        // only the second in the map.
        channelConfigs.putAll(configs.associateBy(ChannelConfig::type))

        channelConfigDao.insertChannelConfigs(configs.map {
            ChannelConfigMapper.toChannelConfigWithCommands(it)
        })
    }

    override suspend fun insertChannelConfig(config: ChannelConfig) {
        channelConfigs[config.type] = config

        channelConfigDao.insertChannelConfig(ChannelConfigMapper.toChannelConfigWithCommands(config))
    }
}
