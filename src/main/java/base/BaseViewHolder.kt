/*
 * Base for every holder in CustomMultiItemAdapter, which calls bindItem with the item at the
 * position being bound.
 */
package base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meldatro.apps.randomnumbers.custom.adapter.CustomMultiItemAdapter

/**
 * A list row that knows its list, context and adapter, and binds one item.
 */
abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Stays null until setParentView is called; parentView only reads it.
     */
    private var parent: ViewGroup? = null

    val parentView: ViewGroup?
        get() = parent

    var context: Context? = null

    var adapter: CustomMultiItemAdapter? = null

    fun setParentView(parent: ViewGroup) {
        this.parent = parent
    }

    abstract fun bindItem(item: Any?)
}
