/*
 * Declares the channel refresh contract, and the implementation forwards each fetchChannels call
 * directly to its injected QueryChannelsDao.
 */
package app.chat.query

import app.chat.query.ChannelQueryRepository

class ChannelQueryRepositoryImpl(val queryChannelsDao: QueryChannelsDao) :
    ChannelQueryRepository {
    override suspend fun fetchChannels() {
        queryChannelsDao.fetchChannels()
    }
}

/** Refreshes the stored channel queries. */
interface ChannelQueryRepository {
    suspend fun fetchChannels()
}
