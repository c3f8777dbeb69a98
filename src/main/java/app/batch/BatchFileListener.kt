package app.batch

import java.io.File

/** Told when a batch file of stored events is written or removed. */
interface BatchFileListener {
    fun onBatchRemoved(batchFile: File, removalReason: RemovalReason)

    fun onBatchWritten(file: File?, info: BatchInfo?)
}
