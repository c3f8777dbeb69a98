/*
 * Builds an action that, when invoked, creates a uniquely named JPEG temp file in the cache's
 * images folder, turns it into a FileProvider content URI, hands that URI to the caller, then
 * starts capture into it.
 */
package app.camera

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.core.content.FileProvider
import java.io.File

fun CreateImageUriAction(
    context: Context,
    onImageSelected: ManagedActivityResultLauncher<Uri, Boolean>,
    imageUri: (Uri) -> Unit,
): () -> Unit = {
    val directory = File(context.cacheDir, "images")
    directory.mkdirs()
    val file = File.createTempFile(
        "selected_image_",
        ".jpg",
        directory,
    )
    val authority = "${context.packageName}.provider"
    val u = FileProvider.getUriForFile(
        context,
        authority,
        file,
    )
    imageUri(u)
    onImageSelected.launch(u)
}
