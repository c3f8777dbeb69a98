/*
 * Wraps an image-and-note lambda as a class usable as a (String, String) -> Unit, passing both
 * arguments on unchanged.
 */
package com.fendavel.shop.feature.order.presentation.details

class ImageNoteCallback(
    private val onImageAndNote: (imageDetail: String, orderNote: String) -> Unit,
) : (String, String) -> Unit {

    override fun invoke(imageDetail: String, orderNote: String) {
        onImageAndNote.invoke(imageDetail, orderNote)
    }
}
