package app.connectivity

import android.content.Context
import android.net.ConnectivityManager

/**
 * The system connectivity service and the network callback that a screen registers with it and
 * drops again when it pauses.
 */
class ConnectivityObserver(context: Context) {
    val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val callback = object : ConnectivityManager.NetworkCallback() {}
}
