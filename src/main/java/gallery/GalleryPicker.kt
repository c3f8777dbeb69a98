package gallery

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/**
 * Opens the system image picker once when first shown and hands back the picked image's uri, or
 * null when the pick is cancelled.
 */
@Composable
fun GalleryPicker(onResult: (Uri?) -> Unit) {
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent(), onResult)
    LaunchedEffect(Unit) { launcher.launch("image/*") }
}
