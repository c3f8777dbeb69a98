package app.compat

import app.platform.BasePlatform

/**
 * Android SDK version. Analogous to `android.os.Build.VERSION.SDK_INT`.
 *
 * The value is read through reflection and is null when it is unavailable or not positive.
 */
class BuildVersion : BasePlatform() {
    object SdkIntHolder {
        @JvmField
        public val SDK_INT: Int? = getApiLevel()

        /**
         * Any reflection failure, such as running off Android, yields null; zero and negative
         * levels are reported as null too.
         */
        private fun getApiLevel(): Int? {
            val version = try {
                Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
            } catch (e: Throwable) {
                null
            }
            return if (version != null && version > 0) version else null
        }
    }
}
