/*
 * Image source state; DEFAULT_CONTENT is the resting value set after each pick result.
 */
package app.refund

enum class ImageSource {
    DEFAULT_CONTENT,
    CAMERA,
    GALLERY
}
