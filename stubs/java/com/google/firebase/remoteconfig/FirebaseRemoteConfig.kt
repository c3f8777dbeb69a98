// Stand-in for Firebase Remote Config (not served by the registry): the members the app calls.
// Values come from the defaults the app sets and, on fetch, from the properties file named by the
// system property `remoteconfig.values` (the stand-in for the Firebase server); activate makes the
// fetched values the active ones.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.util.Properties

class FirebaseRemoteConfig private constructor() {
    private val defaults = mutableMapOf<String, String>()
    private val active = mutableMapOf<String, String>()
    private var fetched: Map<String, String>? = null
    private var lastFetch = 0L
    private var settings = FirebaseRemoteConfigSettings.Builder().build()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        synchronized(this) { defaults.forEach { (k, v) -> this.defaults[k] = v.toString() } }
        return Tasks.forResult(null)
    }

    /** Fetches unless the last fetch is younger than the minimum fetch interval. */
    fun fetch(): Task<Void?> {
        val now = System.currentTimeMillis()
        if (lastFetch == 0L || now - lastFetch >= settings.minimumFetchIntervalInSeconds * 1000) {
            val props = Properties()
            System.getProperty("remoteconfig.values")?.let { File(it) }?.takeIf { it.isFile }
                ?.reader()?.use(props::load)
            synchronized(this) { fetched = props.stringPropertyNames().associateWith(props::getProperty) }
            lastFetch = now
        }
        return Tasks.forResult(null)
    }

    /** True when fetched values were made active. */
    fun activate(): Task<Boolean> = synchronized(this) {
        val values = fetched ?: return Tasks.forResult(false)
        active.clear(); active.putAll(values); fetched = null
        Tasks.forResult(true)
    }

    fun fetchAndActivate(): Task<Boolean> = fetch().continueWithTask { activate() }

    private fun value(key: String): String? = synchronized(this) { active[key] ?: defaults[key] }

    fun getString(key: String): String = value(key).orEmpty()

    fun getBoolean(key: String): Boolean = value(key)?.lowercase() in setOf("true", "1", "yes", "on")

    fun getLong(key: String): Long = value(key)?.toLongOrNull() ?: 0L

    // the app's own names for getBoolean and getString
    fun isEnabled(key: String): Boolean = getBoolean(key)

    fun getRemoteConfigString(key: String): String = getString(key)

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
