/*
 * Forwards a host's lifecycle events to the matching MapView lifecycle methods and remembers the
 * last event in a Compose MutableState. That stored event lets ON_CREATE skip creating the map
 * again when the previous event was ON_STOP.
 */
package map.view;

import android.os.Bundle;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.maps.MapView;

public final class MapLifecycleObserver implements LifecycleEventObserver {
    public final MutableState previousState;
    public final MapView mapView;

    public MapLifecycleObserver(MutableState previousState, MapView mapView) {
        this.previousState = previousState;
        this.mapView = mapView;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        MutableState state = this.previousState;
        MapView view = this.mapView;
        event.getTargetState();
        switch(event) {
            case ON_CREATE:
                // A map that was only stopped is not created again
                if (state.getValue() != Lifecycle.Event.ON_STOP) {
                    // The map is created with an empty Bundle, so no saved map state is restored
                    // here.
                    view.onCreate(new Bundle());
                }
                break;
            case ON_PAUSE:
                view.onPause();
                break;
            case ON_START:
                view.onStart();
                break;
            case ON_STOP:
                // There is no break here, so control falls into the ON_DESTROY case's break.
                // ON_DESTROY itself makes no call on the view.
                view.onStop();
            case ON_DESTROY:
                break;
            case ON_RESUME:
                view.onResume();
                break;
            default:
                // Any other event, such as ON_ANY, throws before the stored event is updated.
                throw new IllegalStateException();
        }

        // The event is stored after every handled event, so the ON_CREATE check compares against
        // the event received just before it.
        state.setValue(event);
    }
}
