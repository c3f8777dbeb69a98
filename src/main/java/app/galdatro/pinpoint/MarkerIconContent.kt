/*
 * Draws the map marker at markerState with a custom bitmap icon, and draws no marker at all while
 * bitmapState holds null.
 */
package app.galdatro.pinpoint

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState

@Composable
fun MarkerIconContent(
    bitmapState: MutableState<Bitmap?>,
    markerState: MarkerState
) {
    bitmapState.value?.let { bmp ->
        val desc = BitmapDescriptorFactory.fromBitmap(bmp)
        Marker(
            state = markerState,
            icon = desc
        )
    }
}
