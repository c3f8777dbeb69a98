/*
 * Configures Datadog at startup in a fixed order. It fills a class-to-screen-name registry from
 * the app's manifest activities and builds a core configuration by chained copies. It then creates
 * and registers one default SDK core under "_dd.sdk_core.default", builds the RUM configuration,
 * and registers one event mapper per core. Finally it plants a DatadogTree. The registry is
 * reachable by TrackedActivityPredicate because it receives this instance.
 */
package com.fendavel.shop

import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import ax.c_2
import b0.b2_2
import dy.m_2
import ez.j_2
import g8.b_2
import hx.g_2
import ix.e_2
import jz.f_2
import logging.DatadogTree
import naming.ScreenNames
import py.h_2
import setup.TrackedActivityPredicate
import tracking.ActivityScreenRegistry
import yi0.s_2

internal class DatadogInitializer : b_2<Unit> {
    /**
     * This is filled in e() before the RUM configuration that carries
     * TrackedActivityPredicate(this) is built.
     */
    val activityRegistry = ActivityScreenRegistry()

    override fun a(): List<Class<out b_2<*>>> {
        return arrayListOf()
    }

    override fun e(context: Context) {
        // Activity Screen Tracking
        try {
            // GET_ACTIVITIES is what makes the activities array populated. The outer catch covers
            // a failed package lookup and a null array reaching filter.
            context.packageManager
                .getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES)
                .activities
                .filter { info -> s_2.a0(info.name, context.packageName, false) }
                .forEach { info ->
                    try {
                        val screenName = ScreenNames.fromClassName(info.name)
                        val activityClass = Class.forName(info.name).kotlin
                        // Ignored entries are matched by screen name, so ignoredActivities is
                        // built with the same ScreenNames.fromClassName.
                        if (!ignoredActivities.contains(screenName)) {
                            activityRegistry.screenNames.value[activityClass] = screenName
                        }
                    } catch (error: Exception) {
                        error.printStackTrace()
                    }
                }
        } catch (error: Exception) {
            error.printStackTrace()
        }

        /**
         * **Site** — The site of the Datadog data center to which you want to send data.
         */
        val site = ax.e_2.US1

        // tracking network requests
        val firstPartyHosts = e_2.a("Network requests", trackedHosts)
            .associateWith { setOf(f_2.DATADOG, f_2.TRACECONTEXT) }
        // Each call takes the previous result as its first argument. The first call starts from
        // ix.a_2.h and supplies the host map, and the last supplies site.
        var coreConfiguration = ix.a_2.a_3.a(ix.a_2.h, firstPartyHosts, 0, 0, null, 2043)
        coreConfiguration = ix.a_2.a_3.a(coreConfiguration, null, 1, 0, null, 2039)
        coreConfiguration = ix.a_2.a_3.a(coreConfiguration, null, 0, 1, null, 2031)
        coreConfiguration = ix.a_2.a_3.a(coreConfiguration, null, 0, 0, site, 1790)

        /*
            * Initialize the SDK.
            */
        val configuration = ix.a_2(
            coreConfiguration,
            clientToken,
            "release",
            "prod",
            "com.fendavel.shop",
            true,
            emptyMap()
        )
        val logTarget = bx.a_2.d_2.USER
        val registry = ax.b_2.a
        // Holding the registry's lock makes the lookup and the later put on registry.b one step
        // for any code locking the same object.
        synchronized(registry) {
            // When a default core is already registered, only a warning is logged and no second
            // core is built.
            if (registry.b.get("_dd.sdk_core.default") != null) {
                bx.a_2.b_2.a(m_2.a, bx.a_2.c_2.WARN, logTarget, c_2.a, null, false, 56)
            } else {
                // If no instance id can be derived from this string, an error is logged and no
                // core is created.
                val instanceId = ax.b_2.b.a("${null}/${configuration.a.h.a}")
                if (instanceId == null) {
                    bx.a_2.b_2.a(m_2.a, bx.a_2.c_2.ERROR, logTarget, ax.d_2.a, null, false, 56)
                } else {
                    // The core is configured with s(configuration) before it can be stored in the
                    // registry below.
                    val core = hx.c_2(context, instanceId, "_dd.sdk_core.default")
                    core.s(configuration)
                    core.r().i.f()
                    // Register the core under the default instance name
                    if (registry.b.containsKey("_dd.sdk_core.default")) {
                        bx.a_2.b_2.a(
                            registry.a,
                            bx.a_2.c_2.WARN,
                            logTarget,
                            kx.k_2("_dd.sdk_core.default"),
                            null,
                            false,
                            56
                        )
                    } else {
                        registry.b.put("_dd.sdk_core.default", core)
                    }
                }
            }
        }

        // RUM Instrumentation
        var rumInstrumentationConfiguration = h_2.a_2.a(
            h_2.B, 0f, 0f, 0f, null, null,
            ez.d_2(true, TrackedActivityPredicate(this)), null, false, 1048447
        )
        // sampleRate is 20f, a percentage per its comment, so about one session in five is kept.
        rumInstrumentationConfiguration = h_2.a_2.a(
            rumInstrumentationConfiguration, sampleRate, 0f, 0f, null, null, null, null, false, 1048573
        )
        rumInstrumentationConfiguration = h_2.a_2.a(
            rumInstrumentationConfiguration, 0f, 100f, 0f, null, null, null, null, false, 1048571
        )
        rumInstrumentationConfiguration = h_2.a_2.a(
            rumInstrumentationConfiguration, 0f, 0f, 0f, null, null, null, null, false, 1015807
        )
        rumInstrumentationConfiguration = h_2.a_2.a(
            rumInstrumentationConfiguration, 0f, 0f, 0f, null, null, null, null, true, 983039
        )
        rumInstrumentationConfiguration = h_2.a_2.a(
            rumInstrumentationConfiguration, 0f, 0f, 0f, arrayOf<j_2>().toList(), ez.h_2(), null, null, false, 1048479
        )
        rumInstrumentationConfiguration = h_2.a_2.a(
            rumInstrumentationConfiguration, 0f, 0f, 0f, null, null, null, uy.a_2(300L), false, 1048319
        )

        // Only a numeric entry overrides the value; for example an Int 50 becomes 50f. An absent
        // or non-numeric entry leaves the configuration unchanged.
        val telemetrySampleRate = rumInstrumentationConfiguration.t["_dd.telemetry.configuration_sample_rate"]
        if (telemetrySampleRate != null && telemetrySampleRate is Number) {
            rumInstrumentationConfiguration = h_2.a_2.a(
                rumInstrumentationConfiguration, 0f, 0f, telemetrySampleRate.toFloat(), null, null, null, null, false, 1048567
            )
        }

        val sdkCore = ax.b_2.a(null)
        // There are three outcomes. If the fetched core is not a g_2, an error is logged through
        // its own logger or a fallback. If s_2.k0 holds for applicationId, an error is logged
        // through the core. Only the remaining case registers RUM.
        if (sdkCore !is g_2) {
            val logger = (sdkCore as? dx.d_2)?.f() ?: bx.a_2.a_3.b
            bx.a_2.b_2.a(logger, bx.a_2.c_2.ERROR, logTarget, ny.d_2.a, null, false, 56)
        } else if (s_2.k0(applicationId)) {
            bx.a_2.b_2.a(sdkCore.f(), bx.a_2.c_2.ERROR, logTarget, ny.e_2.a, null, false, 56)
        } else {
            val rumMonitorConfig = h_2(
                sdkCore,
                applicationId,
                rumInstrumentationConfiguration
            )
            sdkCore.k(rumMonitorConfig)
            // The handler is bound to the main looper and handed to the event mapper.
            val handler = Handler(Looper.getMainLooper())
            val rumFeature = hz.j_2(
                sdkCore,
                fy.a_2(rumMonitorConfig.h),
                fy.a_2(rumMonitorConfig.i_3)
            )
            val rumEventMapper = wy.c_2(
                rumMonitorConfig.b_5,
                sdkCore,
                rumMonitorConfig.g,
                rumMonitorConfig.j,
                rumMonitorConfig.k,
                rumMonitorConfig.e,
                handler,
                rumFeature,
                sdkCore.g(),
                rumMonitorConfig.o,
                rumMonitorConfig.p,
                rumMonitorConfig.q,
                rumMonitorConfig.r
            )

            // There is one mapper per core. A second registration for the same core only warns, so
            // the first mapper stays.
            synchronized(ny.a_2.a) {
                if (ny.a_2.a.containsKey(sdkCore)) {
                    bx.a_2.b_2.a(sdkCore.f(), bx.a_2.c_2.WARN, logTarget, ny.b_2.a, null, false, 56)
                } else {
                    ny.a_2.a.put(sdkCore, rumEventMapper)
                }
            }
        }

        // Tree
        em0.a_2.a.l(DatadogTree())
    }

    companion object {
        /**
         * Activities that are not registered with a screen name.
         */
        private val ignoredActivities = b2_2.B(
            arrayOf(
                ScreenNames.fromClassName("GuestMainActivity"),
                ScreenNames.fromClassName("CustomerHomeContainerActivity")
            )
        )

        /**
         * Set up list of your hosts to be tracked by DatadogInitializer.
         */
        private val trackedHosts = listOf(
            "backend.example"
        )

        /**
         * **Client Token** — This is used to send data to Datadog and is not the same as the API and app keys
         * used with the Datadog REST APIs to query your Datadog data programmatically.
         */
        private const val clientToken = "<DATADOG_CLIENT_TOKEN>"

        /**
         * Datadog RUM application ID.
         */
        private const val applicationId = "<DATADOG_APPLICATION_ID>"

        /**
         * A sample rate in percent.
         */
        private const val sampleRate = 20f
    }
}
