/*
 * Forwards map events into the shared MapViewState. When the camera settles, it clears the moving
 * flag and publishes the map's current camera position. A tap on the my-location dot goes to the
 * callback held in the state's callbacks.
 */
package map.view;

import android.location.Location;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

import kotlin.jvm.functions.Function1;

public final class MapCameraListener implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMyLocationClickListener {
    public final MapViewState owner;

    public MapCameraListener(MapViewState owner) {
        this.owner = owner;
    }

    @Override
    public final void onCameraIdle() {
        MapViewState state = this.owner;
        state.cameraPositionState.isCameraMoving.setValue(Boolean.FALSE);
        CameraPositionState positionState = state.cameraPositionState;
        // The position is read from the map at idle time, so the stored position is the one the
        // camera came to rest at.
        CameraPosition cameraPosition = state.googleMap.getCameraPosition();
        positionState.position.setValue(cameraPosition);
    }

    @Override
    public final void onMyLocationClick(Location location) {
        // The callback is read from state on each tap, so replacing it later takes effect without
        // registering this listener again.
        MapViewState state = this.owner;
        ((Function1) state.callbacks.myLocationClickListener.getValue()).invoke(location);
    }
}
