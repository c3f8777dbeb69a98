/*
 * Lets a module choose how its package views are built. The default object constructs a
 * PackageViewDescriptor from the given module, full name and storage manager, and adds nothing
 * else.
 */
package descriptors.module

import app.descriptor.PackageViewKind
import app.name.FqName
import app.storage.StorageManager

interface PackageViewFactory {

    fun createPackageView(
        module: ModuleDescriptorImpl,
        fqName: FqName,
        storageManager: StorageManager
    ): PackageViewDescriptor

    object DefaultPackageViewFactory : PackageViewFactory {

        override fun createPackageView(
            module: ModuleDescriptorImpl,
            fqName: FqName,
            storageManager: StorageManager
        ): PackageViewDescriptor {
            // Each call builds a new view, with no caching here, so repeated requests for one name
            // give distinct objects.
            return PackageViewDescriptor(module, fqName, storageManager)
        }
    }

    companion object {

        val packageViewKind: PackageViewKind = PackageViewKind("PackageViewDescriptorFactory", 0)
    }
}
