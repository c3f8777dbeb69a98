/*
 * A Descriptor that can also supply its SourceData through getSource.
 */
package app.source

import app.data.SourceData
import app.descriptor.Descriptor

interface DataSourceProvider : Descriptor {
    fun getSource(): SourceData
}
