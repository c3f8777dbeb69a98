package app.display;

import android.view.Window;

/**
 * Receives the frame metrics of the window it is added to.
 */
public interface AppStore extends Window.OnFrameMetricsAvailableListener {
}
