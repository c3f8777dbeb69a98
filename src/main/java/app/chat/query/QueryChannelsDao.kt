/*
 * Data-access contract with a single suspending fetchChannels call, which the repository forwards
 * to.
 */
package app.chat.query

interface QueryChannelsDao {
    suspend fun fetchChannels()
}
