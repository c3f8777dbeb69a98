package app.mapper

import android.content.ContentResolver
import android.net.Uri
import coil.map.Mapper
import coil.request.Options

/** Maps `android.resource://` URIs to `android.resource://{package}/{resourceId}` URIs. */
class AndroidResourceUriMapper : Mapper<Uri, Uri> {
    override fun map(model: Uri, context: Options): Uri? {
        // Only android.resource URIs are handled.
        if (model.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE) return null

        // The URI must name a package and hold exactly a resource type and a resource name.
        if (model.authority.isNullOrBlank() || model.pathSegments.size != 2) return null

        // Resolve the resource id from the URI.
        val packageName = model.authority.orEmpty()
        // Throws NameNotFoundException when no installed package has this name.
        val packageResources = context.context.packageManager.getResourcesForApplication(packageName)
        val resourceId = packageResources.getIdentifier(
            model.pathSegments[1], // resource name
            model.pathSegments[0], // resource type
            packageName,           // package that owns the resource
        )

        // getIdentifier returns 0 when nothing matches, so an unresolved URI throws
        // IllegalStateException instead of returning null.
        check(resourceId != 0) { "Invalid android.resource URI: $model" }

        return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/$resourceId")
    }
}
