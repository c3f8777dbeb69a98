package portal

import android.app.Application
import android.util.Log
import java.io.UnsupportedEncodingException

/**
 * The default load only logs the simple class name under the shared TAG.
 */
interface Module : ld0.a_2 {
    @Throws(UnsupportedEncodingException::class)
    fun load(application: Application) {
        Log.d(TAG, "Load ${this::class.simpleName}")
    }
}
