/*
 * A package fragment with no members: its member scope getter always returns MemberScope.Empty.
 */
package descriptors.module

import app.descriptor.ModuleDescriptor
import app.name.FqName
import app.scope.MemberScope

class EmptyPackageFragment(module: ModuleDescriptor, fqName: FqName) : PackageFragment(module, fqName) {
    override val memberScope: MemberScope
        get() = MemberScope.Empty
}
