/*
 * Sets up caching at startup from remote config values and then clears every cache when a remote
 * invalidation time is newer than the last recorded clear. The two lazy fields are looked up only
 * inside e(), on first access. CachingManager's config and context are written first and then read
 * back to decide whether CachingStarter runs.
 */
package com.fendavel.shop

import android.content.Context
import b0.b2_2
import cacheoptions.CachingOptions
import caching.CachingManager
import caching.CachingStarter
import cachestore.CacheStore
import features.FeatureFlags
import g8.b_2
import app.config.RemoteConfig
import vk0.a_2

class CachingInitializer : b_2<Unit>, a_2 {
    // Resolved from the Koin scope of this component, or the root scope
    private val remoteConfig: Lazy<RemoteConfig> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                // If the component implements vk0.b_2, its own c() scope is used; otherwise the
                // lookup goes through d().a.b.
                val component: a_2 = this
                (if (component is vk0.b_2) component.c() else component.d().a.b)
                        .a(null, RemoteConfig::class, null)
            }

    private val cacheStore: Lazy<CacheStore> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                val component: a_2 = this
                (if (component is vk0.b_2) component.c() else component.d().a.b)
                        .a(null, CacheStore::class, null)
            }

    /**
     * KoinInitializer is the only entry listed here; the other initializers shown return empty
     * lists.
     */
    override fun a(): List<Class<out b_2<*>>> {
        return b2_2.E(arrayOf(KoinInitializer::class.java))
    }

    override fun e(context: Context) {
        // Reading .value here runs the synchronized lazy lookup the first time.
        val cachingEnabled = remoteConfig.value.getBoolean("buyerapp_caching_enabled")
        val cachingConfig = CachingOptions(1, true, cachingEnabled, FeatureFlags.isDebug, 6)

        CachingManager.config = cachingConfig
        CachingManager.context = context

        val starter = CachingStarter
        // Both values tested here were assigned on the two lines above, so the check reads this
        // call's settings.
        if (CachingManager.config.enabled && CachingManager.context != null) {
            starter.invoke()
        }

        // Clear caches in case of necessary
        val store = cacheStore.value
        val lastDeleteTime = store.preferences.getLastCacheClearTime()
        val lastInvalidationTime = store.remoteConfig.getLong("buyerapp_caching_invalidation")
        // A zero invalidation value never triggers a clear. With a last clear of 1000 and an
        // invalidation of 1500, the clear runs and the stored time becomes now, so later starts
        // skip it until the remote value rises again.
        if (lastInvalidationTime != 0L && lastDeleteTime < lastInvalidationTime) {
            CachingManager.clearAll()
            // Stored in whole seconds (millis / 1000), and that is the unit compared against the
            // remote value above.
            store.preferences.setLastCacheClearTime(System.currentTimeMillis() / 1000)
        }
    }
}
