/*
 * Builds a pinpoint picker: a Google Map with one pin marker kept at the camera centre, a search
 * bar on top, an address card at the bottom, and two bottom sheets placed after the scaffold. The
 * camera opens at the coordinates from the suppliers at zoom 16. Whenever a camera move settles,
 * its centre and zoom become the new target, and the keyed effect then moves the marker there.
 * User actions leave only through the LocationEvent, RecipientSheetEvent and WelroTraSheetEvent
 * callbacks. A second composable shows just the top bar over an empty white scaffold.
 */
package app.galdatro.pinpoint

import welrotra.bottomsheet.AddressPageState
import welrotra.bottomsheet.WelroTraBottomSheet
import com.fendavel.shop.feature.galdatro.module.bottomsheet.PrecisionSheetState
import com.fendavel.shop.feature.galdatro.module.bottomsheet.WelroTraSheetEvent
import welrotra.bottomsheet.RecipientBottomSheet
import welrotra.bottomsheet.RecipientSheetEvent
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.fendavel.shop.R
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.fendavel.shop.feature.galdatro.module.location.LocationEvent
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.rememberCameraPositionState
import com.google.maps.android.compose.rememberMarkerState
import app.activitysheet.SearchBar

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun LocationPickerMapContent(
    pageState: AddressPageState,
    recipientState: PrecisionSheetState,
    modifier: Modifier = Modifier,
    onRecipientEvent: (RecipientSheetEvent) -> Unit = {},
    onPinEvent: (WelroTraSheetEvent) -> Unit = {},
    onLocationEvent: (LocationEvent) -> Unit = {},
    latitudeSupplier: () -> Double = { 0.0 },
    longitudeSupplier: () -> Double = { 0.0 },
    model: CustomerAddressDataModel = CustomerAddressDataModel()
) {
    // A single remembered source with indication = null lets a tap anywhere on the scaffold send
    // OnScreenClick without a ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .statusBarsPadding()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
            ) { onLocationEvent(LocationEvent.OnScreenClick) },
        topBar = {
            SearchBar(
                text = stringResource(R.string.choose_pinpoint),
                onClick = { onLocationEvent(LocationEvent.OnMyLocationClick) },
            )
        },
    ) {
        // Zoom and target are remembered once, so later changes to the suppliers do not move the
        // map; only a settled camera rewrites them.
        val zoom = remember { mutableStateOf(16.0f) }
        val target = remember {
            mutableStateOf(
                LatLng(
                    latitudeSupplier(),
                    longitudeSupplier()
                )
            )
        }
        // This block sets only the starting position; afterwards the camera state holds the live
        // position.
        val cameraPositionState = rememberCameraPositionState {
            position = CameraPosition.fromLatLngZoom(target.value, zoom.value)
        }
        // Wrapping isMoving in derivedStateOf gives a state that the effect and the marker update
        // below can read and react to.
        val isMoving = remember { derivedStateOf { cameraPositionState.isMoving } }
        val markerState = rememberMarkerState()

        // The effect is keyed on the target's hash, so it runs on first composition and after each
        // target change with a new hash. After a pan settles, the target already equals the camera
        // centre, so the animation has nowhere to go and the useful step is moving the marker.
        LaunchedEffect(target.value.hashCode()) {
            cameraPositionState.animate(CameraUpdateFactory.newLatLngZoom(target.value, zoom.value))
            markerState.position = target.value
        }
        // This effect restarts on every change of isMoving, but only the change to stopped stores
        // the camera state. For example, a pan that ends at zoom 17.5 stores 17.5, so the next
        // animate keeps that zoom instead of returning to 16.
        LaunchedEffect(isMoving.value) {
            if (!isMoving.value) {
                target.value = cameraPositionState.position.target
                zoom.value = cameraPositionState.position.zoom
            }
        }
        // Keep the pin on the map centre while the camera is moving
        if (isMoving.value) {
            // Reading position during composition makes each camera move recompose this block, so
            // the pin tracks the centre frame by frame.
            markerState.position = cameraPositionState.position.target
        }

        val mapProperties by remember { mutableStateOf(MapProperties(isMyLocationEnabled = true)) }
        // The built-in my-location button is hidden; the search bar click sends OnMyLocationClick
        // instead.
        val mapUiSettings by remember {
            mutableStateOf(
                MapUiSettings(
                    myLocationButtonEnabled = false,
                    zoomControlsEnabled = true,
                    zoomGesturesEnabled = true,
                )
            )
        }
        val context = LocalContext.current
        // Pin icon rendered once from the drawable resource
        val pinBitmap = remember {
            // If the drawable cannot be loaded, the state holds null and the Marker gets a null
            // icon.
            val drawable = ContextCompat.getDrawable(context, R.drawable.red_pin)
            mutableStateOf(
                if (drawable == null) {
                    null
                } else {
                    // Bounds must be set before drawing, or the drawable paints nothing; drawing
                    // at intrinsic size makes it fill the bitmap exactly.
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    val bitmap: Bitmap = Bitmap.createBitmap(
                        drawable.intrinsicWidth,
                        drawable.intrinsicHeight,
                        Bitmap.Config.ARGB_8888
                    )
                    drawable.draw(Canvas(bitmap))
                    bitmap
                }
            )
        }

        Box(modifier = Modifier.fillMaxSize()) {
            GoogleMap(
                cameraPositionState = cameraPositionState,
                properties = mapProperties,
                uiSettings = mapUiSettings,
                onMapLoaded = { onLocationEvent(LocationEvent.OnMapLoaded) },
            ) {
                Marker(
                    state = markerState,
                    icon = pinBitmap.value?.let { BitmapDescriptorFactory.fromBitmap(it) },
                )
            }
            // This fixed 148dp card overlays the bottom of the map rather than shrinking it.
            Card(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .height(148.dp)
                    .background(Color.White),
            ) {
                LocationBottomPanel(address = model, onEvent = onLocationEvent)
            }
        }
    }

    // Both sheets sit outside the Scaffold, so they overlay the whole screen, and their visibility
    // comes only from pageState and recipientState.
    RecipientBottomSheet(
        pageState,
        onRecipientEvent
    )

    WelroTraBottomSheet(
        recipientState,
        onPinEvent
    )
}

/**
 * Reuses the same search bar, but with empty content and no map, so OnMyLocationClick is the only
 * event it can send.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun LocationPickerScreen(
    onLocationEvent: (LocationEvent) -> Unit = {},
) {
    Scaffold(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .statusBarsPadding(),
        topBar = {
            SearchBar(
                text = stringResource(R.string.choose_pinpoint),
                onClick = { onLocationEvent(LocationEvent.OnMyLocationClick) },
            )
        },
        backgroundColor = Color.White,
        content = {},
    )
}
