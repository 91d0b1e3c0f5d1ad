/*
 * Shows a list row whose container holds an AdView built with a callback that ignores data
 * changes. create inflates the layout without attaching it, and the constructor then records the
 * parent RecyclerView, its context and its adapter before adding the ad. That order matters
 * because showAdView needs context to be set. bindItem takes the item as a nullable String and
 * hands it to the layout's binding variables.
 */
package app.viewholder

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import databinding.DataBindingUtil
import databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import base.BaseViewHolder
import binding.CustomBinding
import com.meldatro.apps.randomnumbers.custom.adapter.CustomMultiItemAdapter
import widget.AdView

class CustomViewHolder(parent: ViewGroup, view: View, binding: ViewDataBinding) :
    BaseViewHolder(view), View.OnClickListener {

    private val binding: CustomBinding = binding as CustomBinding

    init {
        setParentView(parent)
        context = parent.context
        // The parent's adapter must be a CustomMultiItemAdapter, or this cast throws and the
        // holder is never built.
        adapter = (parentView as RecyclerView).adapter as CustomMultiItemAdapter
        initViews()
        initListeners()

        showAdView()
    }

    private fun initViews() {

    }

    private fun initListeners() {

    }

    override fun bindItem(item: Any?) {
        bindText(item as String?)
    }

    fun showAdView() {
        // Clearing the container first means that calling this again replaces the ad instead of
        // stacking another one.
        binding.flCustom.removeAllViews()

        val adView = AdView(context!!)
        adView.setDataCallbackEvent(NoOpDataCallback())

        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.TOP
        binding.flCustom.addView(adView, layoutParams)
        binding.layoutCustom.visibility = View.VISIBLE
    }

    fun bindText(text: String?) {
        // The text goes into variable id 3 and this holder into id 5. executePendingBindings then
        // applies them right away, so the row is current before it is drawn.
        binding.setVariable(3, text)
        binding.setVariable(5, this)
        binding.executePendingBindings()
    }

    override fun onClick(v: View) {

    }

    companion object {
        fun create(parent: ViewGroup): CustomViewHolder {
            // attachToParent is false because RecyclerView adds the row to the parent itself.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                2131493013,
                parent,
                false)
            val view = binding.root

            return CustomViewHolder(parent, view, binding)
        }
    }
}
