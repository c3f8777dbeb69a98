/*
 * Clears the shared camera-moving flag when a camera move is cancelled, and passes tapped points
 * of interest to the callback stored in the MapViewState.
 */
package map.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.PointOfInterest;

import kotlin.jvm.functions.Function1;

public final class MapInteractionListener implements GoogleMap.OnCameraMoveCanceledListener, GoogleMap.OnPoiClickListener {
    public final MapViewState owner;

    public MapInteractionListener(MapViewState owner) {
        this.owner = owner;
    }

    @Override
    public final void onCameraMoveCanceled() {
        MapViewState state = this.owner;
        state.cameraPositionState.isCameraMoving.setValue(Boolean.FALSE);
    }

    @Override
    public final void onPoiClick(PointOfInterest pointOfInterest) {
        // The callback is looked up on each tap, so the one currently held in state is the one
        // invoked.
        MapViewState state = this.owner;
        ((Function1) state.callbacks.poiClickListener.getValue()).invoke(pointOfInterest);
    }
}
