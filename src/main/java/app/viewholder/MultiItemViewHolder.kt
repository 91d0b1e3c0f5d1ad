/*
 * Shows a MultiItemData row. create inflates the binding layout unattached. The constructor
 * captures the parent, its context and, when it is a CustomMultiItemAdapter, the adapter. bindItem
 * checks and casts the item, and bindContent then binds it and shows or hides the title and top
 * views. Unlike CustomViewHolder, any other adapter type is accepted and simply leaves adapter
 * unassigned.
 */
package app.viewholder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import databinding.DataBindingUtil
import databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import base.BaseViewHolder
import binding.MultiItemBinding
import com.meldatro.apps.randomnumbers.custom.adapter.CustomMultiItemAdapter
import helpers.Checks
import model.MultiItemData

class MultiItemViewHolder(parent: ViewGroup, view: View, binding: ViewDataBinding) :
    BaseViewHolder(view), View.OnClickListener {

    private val binding: MultiItemBinding = binding as MultiItemBinding

    init {
        setParentView(parent)
        context = parent.context
        // adapter is set only when the RecyclerView's adapter is a CustomMultiItemAdapter.
        if ((parentView as RecyclerView).adapter is CustomMultiItemAdapter) {
            adapter = (parentView as RecyclerView).adapter as CustomMultiItemAdapter
        }
        initViews()
        initListeners()
    }

    fun initViews() {

    }

    fun initListeners() {

    }

    override fun bindItem(item: Any?) {
        Checks.check(item)
        // A null item passes this nullable cast, but an item of any other type throws
        // ClassCastException.
        bindContent(item as MultiItemData?)
    }

    fun bindContent(multiItemData: MultiItemData?) {
        binding.setVariable(3, multiItemData)
        binding.executePendingBindings()

        // Title and top are shown only when they have text.
        if (!TextUtils.isEmpty(multiItemData?.title)) binding.txtTitle.visibility = View.VISIBLE
        else binding.txtTitle.visibility = View.GONE

        // With a null multiItemData, both safe calls give null, which TextUtils.isEmpty treats as
        // empty, so both views become GONE.
        if (!TextUtils.isEmpty(multiItemData?.top)) binding.txtTop.visibility = View.VISIBLE
        else binding.txtTop.visibility = View.GONE
    }

    override fun onClick(v: View) {

    }

    companion object {
        fun create(parent: ViewGroup): MultiItemViewHolder {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                2131493011,
                parent,
                false)
            val view = binding.root

            return MultiItemViewHolder(parent, view, binding)
        }
    }
}
