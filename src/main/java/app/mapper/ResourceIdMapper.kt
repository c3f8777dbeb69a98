/*
 * Converts an integer resource ID into an android.resource URI for Coil after checking that the ID
 * resolves in the context's resources.
 */
package app.mapper

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import coil.map.Mapper
import coil.request.Options

/** Maps resource IDs to `android.resource://` URIs. */
class ResourceIdMapper : Mapper<Int, Uri> {
    override fun map(model: Int, context: Options): Uri? {
        val isValid = try {
            // getResourceEntryName throws NotFoundException for unknown IDs, so that case counts
            // as invalid and map returns null.
            context.context.resources.getResourceEntryName(model) != null
        } catch (e: Resources.NotFoundException) {
            false
        }

        return if (isValid) {
            Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.context.packageName}/$model")
        } else {
            null
        }
    }
}
