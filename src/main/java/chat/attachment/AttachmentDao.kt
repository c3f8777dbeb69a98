package chat.attachment

import mb0.e1_2

interface AttachmentDao {
    /**
     * Gives the attachments of one message; deleteAll takes no message filter.
     */
    fun getAttachmentsForMessage(messageId: String): e1_2<List<AttachmentEntity>>

    fun deleteAll()
}
