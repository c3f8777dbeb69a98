/*
 * Bootstraps the shop app process. Build flags are set in attachBaseContext; onCreate then starts
 * Koin, creates each portal declared in manifest metadata, sets up Datadog monitoring,
 * remote-config defaults, the CleverTap notification channel and Branch request metadata. Every
 * injected Lazy field is resolved only after startKoin, so onCreate must keep Koin first. Activity
 * callbacks record the last resumed activity, and the process-lifecycle observer uses it to answer
 * error events from EventBus while the app is in the foreground.
 */
package com.fendavel.shop

import app.behavior.BehavioralAttributesUtility
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.net.toUri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import portal.Portal
import portal.PortalNavigator
import com.fendavel.shop.view.activity.ShopMainActivity
import com.clevertap.android.sdk.ActivityLifecycleCallback
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.Logger
import com.clevertap.android.sdk.task.CTExecutorFactory
import com.datadog.android.Datadog
import com.datadog.android.DatadogSite
import com.datadog.android.core.configuration.BatchSize
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.configuration.UploadFrequency
import com.datadog.android.privacy.TrackingConsent
import com.datadog.android.rum.Rum
import com.datadog.android.rum.RumConfiguration
import com.datadog.android.rum.tracking.ActivityViewTrackingStrategy
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.mixpanel.android.mpmetrics.MixpanelAPI
import app.bootstrap.ActivityNameResolver
import app.bootstrap.AppConfig
import app.bootstrap.KoinSetup
import app.bootstrap.MainIntentFactory
import deeplink.DeepLinkOpener
import app.events.ErrorKind
import app.events.EventBus
import io.branch.referral.Branch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber.DebugTree
import modules.ModuleParam
import app.portal.deeplink.DeeplinkNavigator
import nq.CreateNotificationChannelTask
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.context.startKoin
import app.settings.AppSettings
import timber.log.Timber

/**
 * Compared with "prod" and "staging" below to pick the settings build type, the remote-config
 * fetch interval and Branch test mode.
 */
private const val ENTRY_STAGE = "prod"
/**
 * Sent to Datadog as the environment and used for AppSettings.debug; with "release" the debug flag
 * comes out false.
 */
private const val BUILD_TYPE = "release"

class CustomerApplication : Application(), DeepLinkOpener, Application.ActivityLifecycleCallbacks {
    /**
     * Set on every resume. Being lateinit, it throws if the observer reads it before any activity
     * has resumed.
     */
    private lateinit var currentActivity: Activity
    /**
     * The inject calls return Lazy values that are resolved on first .value, which has to happen
     * after startKoin in onCreate.
     */
    private val sessionConfig = inject<AppConfig>()
    private val appTracker = inject<BehavioralAttributesUtility>()
    private val cleverTapLazy = inject<CleverTapAPI>()
    private val analyticsLazy = inject<Branch>()
    private val mixpanelLazy = inject<MixpanelAPI>()
    private val deeplinkNavigatorLazy = inject<DeeplinkNavigator>()
    private val portalNavigatorLazy = inject<PortalNavigator>()

    /**
     * Reads a URI string from the "nm" extra and opens it with a VIEW intent. NEW_TASK is needed
     * because this starts from the Application context, and CLEAR_TASK drops the existing back
     * stack.
     */
    override fun openDeepLink(data: Bundle) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(data.getString("nm"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    /**
     * Runs before onCreate, so AppSettings is filled before Koin or any module reads it.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)

        AppSettings.buildType = if (ENTRY_STAGE == "prod") "prod" else "staging"
        AppSettings.debug = BUILD_TYPE == "debug" || BUILD_TYPE != "release"
    }

    /**
     * Fills the activity-name registry in the shared AppConfig, then starts Datadog, RUM and
     * Timber in that order.
     */
    private fun initMonitoring() {
        val activityRegistry = sessionConfig.value.activityRegistry
        try {
            // Keeps only activities whose class name contains the package name. A null activities
            // array throws at the !! and is caught by the outer catch, which leaves the registry
            // empty.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES).activities!!
                .filter { it.name.contains(packageName) }
                .forEach { activity ->
                    try {
                        // For example, "com.fendavel.shop.view.activity.ShopMainActivity" gives
                        // "ShopMain". Every "Activity" substring is removed, not just the suffix.
                        val name = activity.name.split(".").lastOrNull()?.replace("Activity", "").orEmpty()
                        (Class.forName(activity.name).newInstance() as Activity).let {
                            // Keys the registry by the runtime class of a reflectively created
                            // instance. Any exception other than ClassNotFoundException escapes to
                            // the outer catch and stops registration of the remaining activities.
                            activityRegistry.activities[it::class] = name
                        }
                    } catch (e: ClassNotFoundException) {
                        e.printStackTrace()
                    }
                }
        } catch(e: Exception) {
            e.printStackTrace()
        }

        // The same AppConfig instance whose registry was just filled is handed to
        // ActivityNameResolver for RUM view tracking.
        val session = sessionConfig.value

        // region DataDog
        val configuration = Configuration.Builder(
            clientToken = AppConfig.publicKey,
            env = BUILD_TYPE,
            variant = ENTRY_STAGE,
            service = "com.fendavel.shop"
        )
            .setFirstPartyHosts(AppConfig.firstPartyHosts)
            .setBatchSize(BatchSize.SMALL)
            .setUploadFrequency(UploadFrequency.FREQUENT)
            .useSite(DatadogSite.US1)
            .build()
        // With GRANTED consent, events are collected and uploaded from the start, without waiting
        // for a consent change.
        Datadog.initialize(this, configuration, TrackingConsent.GRANTED)
        // endregion

        // region RUM
        val rumConfiguration = RumConfiguration.Builder(AppConfig.appId)
            .useViewTrackingStrategy(ActivityViewTrackingStrategy(true, ActivityNameResolver(session)))
            .setSessionSampleRate(AppConfig.defaultValue)
            .setTelemetrySampleRate(100F)
            .trackBackgroundEvents(true)
            .trackFrustrations(true)
            .trackUserInteractions()
            .trackLongTasks(300L)
            .build()
        // Enabled only after Datadog.initialize, because RUM attaches to the initialized SDK core.
        // Long tasks over 300 ms are reported, and telemetry is sampled at 100 percent.
        Rum.enable(rumConfiguration)
        // endregion

        // region Error Logging
        Timber.plant(DebugTree())
        // endregion
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onCreate() {
        super.onCreate()

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // Registers CleverTap's own activity tracking next to this class's callbacks.
        ActivityLifecycleCallback.register(this)
        registerActivityLifecycleCallbacks(this)
        // The process observer gets onCreate once per process and onStart each time the app
        // returns to the foreground.
        ProcessLifecycleOwner.get().lifecycle.addObserver(ApplicationObserver())

        // Must come before every get and Lazy .value below.
        startKoin(KoinSetup(this))

        Portal.apply {
            val applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            // Each "portal/x" metadata key names a Portal class, and its paired "module/x" key
            // names the module class. For example, "portal/cart" pairs with "module/cart" and
            // gives portalName "cart".
            applicationInfo.metaData.keySet().asSequence()
                .filter { key -> key.startsWith("portal/") }
                .toList().forEach { portalKey ->
                    val moduleKey = portalKey.replace("portal/", "module/")
                    val portalName = portalKey.substringAfter("portal/")
                    // A missing or blank value throws, which aborts application start-up.
                    val portalClass = applicationInfo.metaData.getString(portalKey)?.takeIf { it.isNotBlank() }?.let { Class.forName(it) } ?: throw IllegalArgumentException("Portal class for module $portalName can not be null or empty!")
                    val moduleClass = applicationInfo.metaData.getString(moduleKey)?.takeIf { it.isNotBlank() } ?: throw IllegalArgumentException("Module class for module $portalName can not be null or empty!")
                    // Only checks whether the module class can be loaded. ModuleParam receives the
                    // negation, so it gets true only when the class is absent.
                    val isReleaseBuild = runCatching { Class.forName(moduleClass) }.isSuccess
                    (portalClass.newInstance() as Portal).also { it.moduleParam = ModuleParam(
                        name = portalName,
                        moduleClassPath = moduleClass,
                        isReleaseBuild = !isReleaseBuild
                    ) }.also { it.create(this@CustomerApplication) }
                }
        }

        val portalNavigator = get<PortalNavigator>()
        // Set after all portals have been created in the block above.
        portalNavigator.intentFactory = MainIntentFactory

        // Called after startKoin because it reads sessionConfig.value.
        initMonitoring()

        // Setup Remote Flags
        val settings = remoteConfigSettings {
            // In prod, fetched values are reused for 1200 seconds (20 minutes); any other stage
            // fetches on every request.
            minimumFetchIntervalInSeconds = if (ENTRY_STAGE == "prod") 1200L else 0L
        }

        val remoteConfig = get<FirebaseRemoteConfig>()
        remoteConfig.setConfigSettingsAsync(settings)
        // "discount" defaults to "0", and voucher_config defaults to a JSON string that the
        // readers of that key must parse.
        remoteConfig.setDefaultsAsync(
            // in case fetch is unsuccessful, defaults are used as fallback values
            mapOf(
                "discount" to "0",
                "voucher_config" to """{"isEligibleExpandActive":true,"count":5}"""
            )
        )

        //clevertap
        cleverTapLazy.value.coreState.sessionManager.lazyCreateSession(this@CustomerApplication)
        // Notification channels exist only on API 26 (O) and later, so channel creation is skipped
        // on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Use the default instance, or else the first registered one
            var cleverTapInstance = CleverTapAPI.getDefaultInstance(this, null)
            if (cleverTapInstance == null) {
                val instances = CleverTapAPI.getInstances()
                if (instances != null && instances.isNotEmpty()) {
                    // Takes the first non-null instance in the map's iteration order.
                    for (accountId in instances.keys) {
                        cleverTapInstance = instances[accountId]
                        if (cleverTapInstance != null) break
                    }
                }
            }
            if (cleverTapInstance == null) {
                Logger.v("No CleverTap Instance found in CleverTapAPI#createNotificatonChannel")
            } else {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Posts the channel creation to CleverTap's async executor instead of
                        // running it on the main thread.
                        CTExecutorFactory.executors(cleverTapInstance.coreState.config).postAsyncSafelyTask<Void>()
                            .execute("createNotificationChannel", CreateNotificationChannelTask(this, cleverTapInstance))
                    }
                } catch (t: Throwable) {
                    // Any failure is only logged verbosely, so start-up continues without the
                    // channel.
                    cleverTapInstance.coreState.config.logger.verbose(cleverTapInstance.accountId, "Failure creating Notification Channel", t)
                }
            }
        }

        // Case-insensitive match, so "Staging" also turns on Branch test mode and logging.
        if(ENTRY_STAGE.equals("staging", true)) {
            Branch.enableTestMode()
            Branch.enableLogging()
        }

        try {
            // The backslash escapes Kotlin string templating, so the key literally starts with
            // "$". This ties Branch requests to the Mixpanel distinct id.
            analyticsLazy.value.setRequestMetadata("\$mixpanel_distinct_id", mixpanelLazy.value.distinctId)
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    /**
     * These empty overrides are required by ActivityLifecycleCallbacks; only onActivityResumed
     * keeps state.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    /**
     * Declared inner so it can read currentActivity and appTracker from the application.
     */
    private inner class ApplicationObserver : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            owner.lifecycleScope.launch {
                // Collection runs only while the process is at least STARTED. It is cancelled when
                // the app goes to the background and restarted from scratch on the next start.
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // collectLatest cancels the handling of an event if a newer one arrives.
                    EventBus.publicEvents.collectLatest { event ->
                        when(event) {
                            ErrorKind.INTERNAL_SERVER_ERROR -> {
                                // Started from the current activity's context, so no NEW_TASK flag
                                // is needed.
                                currentActivity.startActivity(Intent(Intent.ACTION_VIEW).apply {
                                    data = "storeapp://unexpected-page".toUri()
                                })
                            }
                            ErrorKind.UNAUTHORIZED -> {
                                // The activity is only the intent's package context. The launch
                                // goes through the Application, which is why NEW_TASK is set.
                                // CLEAR_TASK puts ShopMainActivity alone on the stack with the
                                // token-expired extra.
                                Intent(currentActivity, ShopMainActivity::class.java)
                                    .apply {
                                        putExtra("is_token_expired", true)
                                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    }.also { startActivity(it) }
                            }
                            else -> {}
                        }
                    }
                }
            }
        }

        override fun onStart(owner: LifecycleOwner) {
            owner.lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    // Runs on the IO dispatcher at every foreground start, keeping the refresh off
                    // the main thread.
                    appTracker.value.refresh()
                }
            }
        }
    }
}
