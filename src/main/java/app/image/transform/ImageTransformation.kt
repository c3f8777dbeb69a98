/*
 * Contract for bitmap transformations: a key that identifies the transformation, and transform,
 * which returns the changed bitmap.
 */
package app.image.transform

import android.graphics.Bitmap
import coil.size.Size

interface ImageTransformation {
    /** 変換を識別するキーを返却します */
    val key: String

    /**
     * [input]に変換を適用したBitmapを返却します
     *
     * @param input 変換元のBitmap
     */
    fun transform(input: Bitmap, size: Size): Bitmap
}
