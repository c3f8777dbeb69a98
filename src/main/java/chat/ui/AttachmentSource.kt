/*
 * Lists where an attachment can come from, with NONE meaning no source.
 */
package chat.ui

enum class AttachmentSource {
    NONE, CAMERA, GALLERY
}
