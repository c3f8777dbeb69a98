/*
 * Builds one Moshi instance when the object is first accessed and keeps it for shared use. The
 * instance decodes MessageQueryBase polymorphically by its "type" field into NONE,
 * awaiting-attachments and failed-moderation entities, and also registers a Date adapter, Kotlin
 * reflection support and a MessageSyncType adapter.
 */
package app.json

import app.sync.MessageQueryBase
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.getstream.chat.android.client.models.MessageSyncType
import io.getstream.chat.android.client.parser2.adapters.DateAdapter
import io.getstream.chat.android.offline.repository.domain.message.internal.MessageAwaitingAttachmentsEntity
import io.getstream.chat.android.offline.repository.domain.message.internal.MessageModerationFailedEntity
import io.getstream.chat.android.offline.repository.domain.message.internal.MessageSyncNoneEntity
import java.util.Date

object MoshiFactory {
    val moshi: Moshi

    init {
        val moshiBuilder: Moshi.Builder = Moshi.Builder()

        val noLabels: List<String> = emptyList()
        val noTypes: List<Class<*>> = emptyList()

        // Each subtype label must be present and unique.
        val noneAlias: String = MessageSyncType.NONE.alias ?: throw NullPointerException("label == null")
        require(noneAlias !in noLabels) { "Labels must be unique." }
        // Labels and classes are kept in parallel lists, so each alias sits at the same index as
        // its entity class.
        val messageSyncSubtypes: List<String> = noLabels + noneAlias
        val messageSyncTypes: List<Class<*>> = noTypes + MessageSyncNoneEntity::class.java

        val awaitingAlias: String = MessageSyncType.IN_PROGRESS_AWAIT_ATTACHMENTS.alias
            ?: throw NullPointerException("label == null")
        require(awaitingAlias !in messageSyncSubtypes) { "Labels must be unique." }

        // NONE and IN_PROGRESS_AWAIT_ATTACHMENTS are passed through the constructor lists, while
        // FAILED_MODERATION is added afterwards through withSubtype.
        val factory = u10.PolymorphicAdapterFactory(
            MessageQueryBase::class.java,
            "type",
            (messageSyncSubtypes + awaitingAlias),
            (messageSyncTypes + MessageAwaitingAttachmentsEntity::class.java),
            null
        ).withSubtype(MessageModerationFailedEntity::class.java, MessageSyncType.FAILED_MODERATION.alias)

        moshiBuilder.add(factory)
        moshiBuilder.add(Date::class.java, DateAdapter())
        // Moshi consults factories in the order they were added, so the polymorphic factory and
        // the Date adapter take precedence over reflection for their types.
        moshiBuilder.add(KotlinJsonAdapterFactory())
        moshiBuilder.add(t10.MessageSyncTypeJson.adapter)
        // moshi is a val, so this single assignment in init is the only place it can be set.
        moshi = moshiBuilder.build()
    }
}
