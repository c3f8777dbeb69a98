/*
 * Declares how attachment entities are read per message and all deleted.
 */
package chat.attachment

import kotlinx.coroutines.flow.Flow

interface AttachmentDao {
    fun getAttachmentsForMessage(messageId: String): Flow<List<AttachmentEntity>>

    fun deleteAll()
}
