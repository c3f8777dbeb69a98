package app.sdk

import android.content.Context
import app.sdkcore.SdkCore

/** Told when the app context is attached and when the monitoring SDK is up. */
interface SdkInitializer {
    fun onContextAttached(context: Context)
    fun onSdkInitialized(sdkCore: SdkCore, context: Context)
}
