package tracking

import android.app.Activity
import kotlin.reflect.KClass

/** Screen names of the manifest's activities, for RUM view tracking. */
class ActivityRegistry {
    val activities = mutableMapOf<KClass<out Activity>, String>()
}
