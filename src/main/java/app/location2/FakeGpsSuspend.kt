package app.location2

import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fakeGpsSuspend(
    appAttributesUtility: AppAttributesUtilityImpl
): Boolean {
    // isMock exists only from S, so older releases use isFromMockProvider instead.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
        return withContext(Dispatchers.IO) {
            // With no location, both branches report false, not mocked.
            val location = currentLocationSuspend(appAttributesUtility)
            // Before S: check whether the location comes from a mock provider
            location?.isFromMockProvider ?: false
        }
    }
    return withContext(Dispatchers.IO) {
        val location = currentLocationSuspend(appAttributesUtility)
        // S and later: check whether the location is mocked
        location?.isMock ?: false
    }
}
