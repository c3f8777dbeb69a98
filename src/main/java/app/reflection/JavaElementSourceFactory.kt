/*
 * Wraps Java elements in JavaElementSource objects that hand back the same ReflectJavaElement
 * through getSource and print their class name together with the element.
 */
package app.reflection

import app.source.DataSourceProvider
import app.source.RequestFactory
import javastructure.JavaElement
import reflectstructure.ReflectJavaElement

/**
 * Source element factory that creates [JavaElementSource]s.
 */
object JavaElementSourceFactory : RequestFactory {
    class JavaElementSource(@JvmField val javaElement: ReflectJavaElement) : DataSourceProvider {
        override fun getSource(): ReflectJavaElement = javaElement

        override fun containingFile() {}

        override fun toString(): String = JavaElementSource::class.java.name + ": " + javaElement
    }

    /**
     * The cast makes any JavaElement that is not a ReflectJavaElement fail with
     * ClassCastException.
     */
    override fun createRequest(javaElement: JavaElement): JavaElementSource = JavaElementSource(javaElement as ReflectJavaElement)
}
