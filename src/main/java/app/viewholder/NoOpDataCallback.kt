/*
 * Implements DataCallback with an onDataChanged that ignores every map, including null.
 */
package app.viewholder

import callback.DataCallback
import java.util.HashMap

class NoOpDataCallback : DataCallback {
        override fun onDataChanged(map: HashMap<String, Any>?) {
        }
    }
