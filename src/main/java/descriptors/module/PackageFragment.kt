/*
 * Base for package fragments owned by a module. The fragment's name is the last segment of the
 * full package name. Annotations and source are fixed to empty and none. Visitors are routed to
 * the package-fragment visit.
 */
package descriptors.module

import app.annotations.Annotations
import app.descriptor.ModuleDescriptor
import app.descriptor.PackageFragmentDescriptor
import app.descriptor.SourceElement
import app.descriptor.Visitor
import app.name.FqName

abstract class PackageFragment(module: ModuleDescriptor, fqName: FqName) :
    PackageFragmentDescriptorImpl(
        containingDeclaration = module,
        annotations = Annotations.EMPTY,
        name = fqName.shortName(),
        source = SourceElement.NO_SOURCE
    ),
    PackageFragmentDescriptor {

    final override val fqName: FqName = fqName

    final override fun getContainingDeclaration(): ModuleDescriptor {
        // The cast holds because the constructor passes the module as the containing declaration.
        return super.getContainingDeclaration() as ModuleDescriptor
    }

    /**
     * Built once at construction from the module's string form at that time; each toString returns
     * this same text.
     */
    private val description = "package $fqName of $module"

    final override fun <R, D> accept(visitor: Visitor<R, D>, data: D): R {
        return visitor.visitPackageFragmentDescriptor(this, data)
    }

    override fun getSource(): SourceElement {
        return SourceElement.NO_SOURCE
    }

    override fun toString(): String = description
}
