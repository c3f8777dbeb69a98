package app.plugins

import app.functional.Func1

/** Holds the execution hook that subscriptions pass through; the default hook hands each one back as it is. */
class PluginRegistry private constructor() {
    val hook: Func1<Any?, Any?> = Func1 { it }

    companion object {
        val instance = PluginRegistry()
    }
}
