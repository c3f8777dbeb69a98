/*
 * Lets Moshi read and write MessageSyncType as its alias string.
 */
package t10

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import io.getstream.chat.android.client.models.MessageSyncType

object MessageSyncTypeJson {
    /** Reads and writes a MessageSyncType as its alias. */
    val adapter = SyncTypeAdapter()

    class SyncTypeAdapter {
        @ToJson
        fun toJson(type: MessageSyncType): String = type.alias

        // An alias that matches no value throws, which fails the whole parse.
        @FromJson
        fun fromJson(alias: String): MessageSyncType =
            MessageSyncType.values().firstOrNull { it.alias == alias } ?: throw IllegalArgumentException("Unknown sync type $alias")
    }
}
