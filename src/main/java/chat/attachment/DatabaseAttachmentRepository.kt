/*
 * Adapts AttachmentDao to AttachmentRepository: deleteAll forwards straight to the DAO, and
 * observeAttachmentsForMessage turns the DAO's entity flow into a flow of Attachment models. The
 * DAO flow is first passed through ab.a_2.O, and a hand-built Flow then converts each emitted list
 * with toAttachment.
 */
package chat.attachment

import kotlinx.coroutines.flow.Flow
import io.getstream.chat.android.client.models.Attachment
import mapper.toAttachment
import repository.AttachmentRepository

internal class DatabaseAttachmentRepository(
    private val attachmentDao: AttachmentDao
) : AttachmentRepository {
    override suspend fun deleteAll() {
        attachmentDao.deleteAll()
    }

    override fun observeAttachmentsForMessage(messageId: String): Flow<List<Attachment>> {
        // The DAO is queried and ab.a_2.O applied when this method is called, not when a collector
        // arrives.
        val entitiesFlow = ab.a_2.O(attachmentDao.getAttachmentsForMessage(messageId))
        // Maps every emitted list of entities to a list of attachments.
        return object : Flow<List<Attachment>> {
            // Each call of a hands entitiesFlow.a an inner collector, so the mapping runs once per
            // emitted list, and an empty list is forwarded as an empty list.
            override suspend fun a(collector: mb0.h<List<Attachment>>) {
                entitiesFlow.a(object : mb0.h<List<AttachmentEntity>> {
                    override suspend fun g(value: List<AttachmentEntity>) {
                        collector.g(
                            value.map { attachmentEntity ->
                                attachmentEntity.toAttachment()
                            }
                        )
                    }
                })
            }
        }
    }
}
