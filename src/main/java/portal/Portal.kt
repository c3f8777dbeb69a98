/*
 * Base for portals whose module class, named in moduleParam, is created by reflection and then
 * loaded; TAG is the log tag shared by this package.
 */
package portal

import android.app.Application
import android.util.Log
import modules.ModuleParam
import org.koin.core.component.KoinComponent

abstract class Portal : KoinComponent {
    lateinit var moduleParam: ModuleParam

    open fun create(application: Application) {
        Log.d(TAG, "Create ${this::class.java.simpleName}")
    }

    fun loadModule(application: Application) {
        // moduleParam must be set first; the class needs a public no-argument constructor, and a
        // class that is not a Module throws ClassCastException.
        val clazz = Class.forName(moduleParam.className)
        (clazz.newInstance() as Module).load(application)
    }

    companion object
}

internal const val TAG = "Portal"
