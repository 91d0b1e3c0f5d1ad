/*
 * A caller may pass null for the map, so receivers have to allow for it.
 */
package callback

import java.util.HashMap

/**
 * Receives the data a view reports, such as an ad row's load result.
 */
interface DataCallback {
    fun onDataChanged(map: HashMap<String, Any>?)
}
