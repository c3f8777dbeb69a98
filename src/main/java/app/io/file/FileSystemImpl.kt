package app.io.file

import okio.Sink
import okio.Source
import java.io.File

/**
 * The device's own files, as FileSystem.defaultImpl names it: each call is handed on to OkHttp's
 * plain file system (okio over java.io).
 */
class FileSystemImpl : FileSystem {
    private val system = okhttp3.internal.io.FileSystem.SYSTEM

    override fun appendingSink(file: File): Sink = system.appendingSink(file)
    override fun deleteContents(file: File) = system.deleteContents(file)
    override fun delete(file: File) = system.delete(file)
    override fun exists(file: File): Boolean = system.exists(file)
    override fun rename(from: File, to: File) = system.rename(from, to)
    override fun source(file: File): Source = system.source(file)
    override fun sink(file: File): Sink = system.sink(file)
    override fun size(file: File): Long = system.size(file)
}
