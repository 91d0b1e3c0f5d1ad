/*
 * Shows a TextData row. create inflates the layout unattached. The constructor captures the
 * parent, its context and the adapter when it is a CustomMultiItemAdapter. bindItem checks and
 * casts the item before bindContent binds the data and the holder to the layout and logs the text.
 */
package app.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import databinding.DataBindingUtil
import databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import base.BaseViewHolder
import binding.TextItemBinding
import com.meldatro.apps.randomnumbers.custom.adapter.CustomMultiItemAdapter
import helpers.Checks
import logging.Logger
import model.TextData

class TextItemViewHolder(parent: ViewGroup, view: View, binding: ViewDataBinding) :
    BaseViewHolder(view), View.OnClickListener {

    private val binding: TextItemBinding = binding as TextItemBinding

    init {
        setParentView(parent)
        context = parent.context
        // With any other adapter type, adapter is left unassigned and construction still succeeds.
        if ((parentView as RecyclerView).adapter is CustomMultiItemAdapter) {
            adapter = (parentView as RecyclerView).adapter as CustomMultiItemAdapter
        }
        initViews()
        initListeners()
    }

    private fun initViews() {

    }

    private fun initListeners() {

    }

    override fun bindItem(item: Any?) {
        Checks.check(item)
        // A null item passes this nullable cast, while an item of any other type throws
        // ClassCastException.
        bindContent(item as TextData?)
    }

    fun bindContent(textData: TextData?) {
        binding.setVariable(3, textData)
        // The holder is bound to variable id 5 alongside the data at id 3, and
        // executePendingBindings applies both immediately.
        binding.setVariable(5, this)
        binding.executePendingBindings()

        Logger.log(textData?.text)
    }

    fun onItemSelected(view: View) {
    }

    override fun onClick(v: View) {

    }

    companion object {
        fun create(parent: ViewGroup): TextItemViewHolder {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                2131493012,
                parent,
                false)
            val view = binding.root

            return TextItemViewHolder(parent, view, binding)
        }
    }
}
