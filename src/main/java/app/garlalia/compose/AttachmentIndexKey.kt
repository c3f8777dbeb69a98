package app.garlalia.compose

/**
 * Content type of a grid item: all attachments share the same (null) type.
 */
internal class AttachmentIndexKey(
    private val attachments: List<*>
) : Function1<Int, Any?> {
    /**
     * The lookup throws for an index out of range, but every valid index maps to null.
     */
    override fun invoke(index: Int): Any? {
        attachments[index]
        return null
    }
}
