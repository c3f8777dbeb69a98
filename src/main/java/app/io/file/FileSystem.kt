/*
 * Puts file operations behind an interface, so callers open Okio sources and sinks, append,
 * rename, delete, test and size files without using java.io directly. The companion holds a shared
 * default instance.
 */
package app.io.file

import okio.Sink
import okio.Source
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

interface FileSystem {

    @Throws(FileNotFoundException::class)
    fun appendingSink(file: File): Sink

    @Throws(IOException::class)
    fun deleteContents(file: File)

    @Throws(IOException::class)
    fun delete(file: File)

    fun exists(file: File): Boolean

    @Throws(IOException::class)
    fun rename(from: File, to: File)

    @Throws(FileNotFoundException::class)
    fun source(file: File): Source

    @Throws(FileNotFoundException::class)
    fun sink(file: File): Sink

    fun size(file: File): Long

    companion object {
        /**
         * JvmField lets Java callers read defaultImpl as a plain static field.
         */
        @JvmField
        val defaultImpl: FileSystemImpl = FileSystemImpl()
    }
}
