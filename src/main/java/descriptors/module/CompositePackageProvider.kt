/*
 * Merges several package fragment providers into one by asking each provider in list order.
 * Fragment lookups go through ChannelConfigMapper once per provider, with the result list passed
 * as destination each time. Package existence stops at the first provider that reports it.
 * Sub-package names are unioned across all providers.
 */
package descriptors.module

import app.descriptor.ChannelConfigMapper
import app.descriptor.OptimizedPackageFragmentProvider
import app.descriptor.PackageFragmentDescriptor
import app.descriptor.PackageFragmentProvider
import app.name.FqName
import app.name.Name

class CompositePackageProvider(
    val providers: List<PackageFragmentProvider>,
    val debugName: String
) : OptimizedPackageFragmentProvider {
    init {
        // Sizes of the list and of its distinct providers; the results are not used.
        providers.size
        providers.toSet().size
    }

    override fun getPackageFragments(fqName: FqName): List<PackageFragmentDescriptor> {
        val result = ArrayList<PackageFragmentDescriptor>()
        for (provider in providers) {
            ChannelConfigMapper.addPackageFragments(provider, fqName, result)
        }
        // toList copies the collected fragments, so callers get a list detached from the working
        // ArrayList.
        return result.toList()
    }

    override fun hasPackage(fqName: FqName): Boolean {
        if (!providers.isEmpty()) {
            val iterator = providers.iterator()
            while ((iterator).hasNext()) {
                if (ChannelConfigMapper.containsPackage(
                        iterator.next(),
                        fqName
                    )
                ) {
                    // Returns at the first provider that reports the package, so later providers
                    // are not asked.
                    return true
                }
            }
            // Reached only when every provider answered false; an empty list takes the else branch
            // with the same answer.
            return false
        } else {
            return false
        }
    }

    override fun collectPackageFragments(
        fqName: FqName,
        destination: ArrayList<PackageFragmentDescriptor>
    ) {
        // Unlike getPackageFragments, this adds straight into the caller's list and keeps whatever
        // it already holds.
        for (provider in providers) {
            ChannelConfigMapper.addPackageFragments(provider, fqName, destination)
        }
    }

    override fun getSubPackagesOf(
        fqName: FqName,
        nameFilter: (Name) -> Boolean
    ): Collection<FqName> {
        // A HashSet keeps a name reported by several providers only once, and it does not preserve
        // provider order.
        val result = HashSet<FqName>()
        for (provider in providers) {
            result.addAll(provider.getSubPackagesOf(fqName, nameFilter))
        }
        return result
    }

    override fun toString(): String {
        return debugName
    }
}
