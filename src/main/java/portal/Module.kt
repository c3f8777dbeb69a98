/*
 * Interface for loadable modules whose default load only logs the implementing class's simple name
 * under TAG.
 */
package portal

import android.app.Application
import android.util.Log
import org.koin.core.component.KoinComponent
import java.io.UnsupportedEncodingException

interface Module : KoinComponent {
    @Throws(UnsupportedEncodingException::class)
    fun load(application: Application) {
        Log.d(TAG, "Load ${this::class.simpleName}")
    }
}
