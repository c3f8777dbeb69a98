/*
 * Names the attachment types, image and giphy, counted as supported.
 */
package garlalia.attachment

object AttachmentTypes {
    val supportedTypes = listOf(
        "image",
        "giphy"
    )
}
