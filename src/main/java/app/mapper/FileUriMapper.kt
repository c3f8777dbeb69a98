package app.mapper

import android.content.ContentResolver
import android.net.Uri
import coil.map.Mapper
import coil.request.Options
import java.io.File

/** Maps instances of [Uri] to [File]s backed by those URIs. */
class FileUriMapper : Mapper<Uri, File> {
    override fun map(model: Uri, context: Options): File? {
        val isAssetUri = model.scheme == ContentResolver.SCHEME_FILE &&
            model.pathSegments.firstOrNull() == "android_asset"
        // Only absolute local paths outside the assets folder are handled.
        val isLocalUri = !isAssetUri &&
            (model.scheme == null || model.scheme == ContentResolver.SCHEME_FILE) &&
            model.path.orEmpty().startsWith('/') &&
            model.pathSegments.firstOrNull() != null
        // A bare "/sdcard/a.png" with no scheme takes the else branch. "/" alone has no path
        // segments, so it gives null.
        return if (isLocalUri) {
            if (model.scheme == ContentResolver.SCHEME_FILE) {
                model.path?.let(::File)
            } else {
                File(model.toString())
            }
        } else {
            null
        }
    }
}
