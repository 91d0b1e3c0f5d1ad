package naming

import reflection.KotlinClass
import java.util.concurrent.ConcurrentHashMap

/**
 * Makes the names of classes, and the map that caches them.
 */
object ClassNameProvider {
    fun createCache(): MutableMap<Any?, Any?> = ConcurrentHashMap()

    /** The class's binary name, such as "java.util.Map$Entry". */
    fun computeName(ktClass: KotlinClass): String = ktClass.jClass.name
}
