package app.config

/** Build flags the code reads; this build makes release builds only. */
object BuildConfig {
    const val DEBUG = false
}
