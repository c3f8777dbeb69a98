/*
 * Holds the log tag and side-file suffixes used when moving WorkManager's database.
 */
package app.workdb

import androidx.work.Logger

object WorkDbPaths {
    val TAG: String
    val SUFFIXES: Array<String>

    init {
        TAG = Logger.tagWithPrefix("WrkDbPathHelper")
        SUFFIXES = arrayOf("-journal", "-shm", "-wal")
    }
}
