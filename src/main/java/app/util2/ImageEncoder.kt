/*
 * Turns an image behind a Uri into a Base64 string of a downscaled JPEG, returning an empty string
 * when decoding yields no bitmap or any step throws.
 */
package app.util2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import com.fendavel.shop.feature.order.presentation.refund.RequestRefundActivity
import java.io.ByteArrayOutputStream
import java.io.InputStream

/**
 * Converts [Uri] to a compressed Base64 encoded jpeg image.
 */
fun Uri.encodeImageToBase64(activity: RequestRefundActivity): String {
  try {
    val stream: InputStream? = activity.contentResolver.openInputStream(this)
    val options =
      BitmapFactory.Options().apply { inSampleSize = 4 } // subsample image
    val bitmap = stream.use { BitmapFactory.decodeStream(it, null, options) }
    if (bitmap != null) {
      val bos = ByteArrayOutputStream()
      bitmap.compress(Bitmap.CompressFormat.JPEG, 85, bos)
      // Both encoders emit one unbroken line with no wrapping.
      return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        java.util.Base64.getEncoder().encodeToString(bos.toByteArray())
      } else android.util.Base64.encodeToString(bos.toByteArray(), android.util.Base64.NO_WRAP)
    }
  } catch (exception: Exception) {
    // ignore failures
  }
  return ""
}
