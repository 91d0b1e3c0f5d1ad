/*
 * Supplies a concurrent map for caching class names, which refuses null keys and values despite
 * its Any? type, and takes a name from the Java class.
 */
package naming

import kotlin.reflect.KClass
import java.util.concurrent.ConcurrentHashMap

/**
 * Makes the names of classes, and the map that caches them.
 */
object ClassNameProvider {
    fun createCache(): MutableMap<Any?, Any?> = ConcurrentHashMap()

    /** The class's binary name, such as "java.util.Map$Entry". */
    fun computeName(ktClass: KClass<*>): String = ktClass.java.name
}
