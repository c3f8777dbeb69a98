/*
 * Asks for the camera permission and, once granted, creates a cache file and launches the system
 * camera to photograph into it, reporting the result to onResult. The file's content URI is stored
 * in composition state before capture starts, so the TakePicture callback can pass it back with
 * the success flag.
 */
package app.camera

import android.Manifest
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import app.permission.CoreRequestPermission

@Composable
fun CameraPermission(
    onResult: (Boolean, Uri?) -> Unit = { _, _ -> }
) {
    // Set through the imageUri callback before launch, so it already holds the target URI when the
    // capture result arrives.
    var imageUri by remember { mutableStateOf<Uri?>(null) }

    val onImageSelected =
        rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) {
            onResult(it, imageUri)
        }

    val context = LocalContext.current

    CoreRequestPermission(Manifest.permission.CAMERA) {
        // Keyed on Unit, so a file is created and capture launched once each time this content
        // enters composition, not again on every recomposition.
        LaunchedEffect(Unit) {
            CreateImageUriAction(
                context = context,
                onImageSelected = onImageSelected,
                imageUri = { imageUri = it },
            )()
        }
    }
}
