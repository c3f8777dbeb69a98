/*
 * Detaches a frame-metrics listener from the given window by calling the platform method.
 */
package app.display;

import android.view.Window;

public final class FrameMetricsHelper {
    public static final void removeFrameListener(AppStore listener, Window window) {
        window.removeOnFrameMetricsAvailableListener(listener);
    }
}
