/*
 * Implements KotlinClassFinder by loading classes through the given ClassLoader. Java classes and
 * ClassIds are turned into binary class names and loaded with ClassLoaders.loadClass. A result is
 * returned only when ReflectKotlinClass.Factory.create produces a header. Built-in package
 * metadata is read as a resource through a BuiltInsResourceLoader.
 */
package app.reflection

import app.util.ClassLoaders
import builtins.BuiltInNames
import builtinsdata.BuiltInsFiles
import builtinsdata.BuiltInsResourceLoader
import classfinder.KotlinClassFinder
import java.io.InputStream
import javastructure.JavaClass
import names.ClassId
import names.FqName

class ClassLoaderFinder(@JvmField val classLoader: ClassLoader) : KotlinClassFinder {

    @JvmField
    val resourceLoader = BuiltInsResourceLoader()

    /**
     * Returns null when the Java class has no fully qualified name, cannot be loaded, or gets no
     * header from create.
     */
    override fun findKotlinClass(javaClass: JavaClass): KotlinClassFinder.Result.KotlinClass? {
        javaClass.fqName?.asString()?.let { className ->
            val klass = ClassLoaders.loadClass(classLoader, className)

            if (klass != null) {
                ReflectKotlinClass.Factory.create(klass)?.let { header ->
                    return KotlinClassFinder.Result.KotlinClass(header)
                }
            }
        }
        return null
    }

    override fun findKotlinClass(classId: ClassId): KotlinClassFinder.Result.KotlinClass? {
        val className = classId.relativeClassName.asString()

        // Binary names separate nested classes with '$'
        val correctedClassName = className.replace('.', '$')

        // For package a.b and relative name Outer.Inner the lookup uses a.b.Outer$Inner. In the
        // root package only Outer$Inner is used, which avoids a leading dot.
        val fullClassName = if (!classId.packageFqName.isRoot) {
            "${classId.packageFqName}.$correctedClassName"
        } else {
            correctedClassName
        }

        val clazz = ClassLoaders.loadClass(classLoader, fullClassName)

        if (clazz != null) {
            ReflectKotlinClass.Factory.create(clazz)?.let { header ->
                return KotlinClassFinder.Result.KotlinClass(header)
            }
        }

        return null
    }

    override fun getResourceAsStream(packageFqName: FqName): InputStream? {
        // Packages outside the built-ins package yield null without touching the resource loader.
        if (!packageFqName.isSubpackageOf(BuiltInNames.BUILT_INS_PACKAGE)) {
            return null
        }
        val path = BuiltInsFiles.getFilePath(packageFqName)

        return resourceLoader.loadResource(path)
    }
}
