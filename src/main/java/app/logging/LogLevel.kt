package app.logging

/** Log priorities, with the android.util.Log priority each one writes at. */
enum class LogLevel(val priority: Int) {
    VERBOSE(2), DEBUG(3), INFO(4), WARN(5), ERROR(6), ASSERT(7)
}
