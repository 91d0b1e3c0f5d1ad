/*
 * Shows one NumberData as a tinted circle with its number as text. create inflates the layout
 * unattached and passes the optional NumberListener to the constructor, which records the parent,
 * context and CustomMultiItemAdapter. bindNumber binds the listener, data and holder to the
 * layout. It then looks in listener.getNumbers() for entries with the same number. With no match,
 * the tint comes from RESULT_COLOR, read through CommonUtils.getInt, and the text colour is picked
 * for contrast. With a match, fixed resource colours mark the duplicate.
 */
package app.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import databinding.DataBindingUtil
import databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import base.BaseViewHolder
import binding.NumberItemBinding
import com.meldatro.apps.randomnumbers.custom.adapter.CustomMultiItemAdapter
import com.meldatro.apps.randomnumbers.data.NumberData
import common.utils.CommonUtils
import ui.main.NumberListener
import util.CollectionUtils

class NumberItemViewHolder(parent: ViewGroup, view: View, binding: ViewDataBinding, val listener: NumberListener?) :
    BaseViewHolder(view), View.OnClickListener, View.OnLongClickListener {

    /**
     * Holds the item most recently passed to bindNumber.
     */
    private var gridItemData: NumberData? = null
    private val binding: NumberItemBinding = binding as NumberItemBinding

    init {
        setParentView(parent)
        context = parent.context
        adapter = (parentView as RecyclerView).adapter as CustomMultiItemAdapter
        initViews()
        initListeners()
    }

    private fun initViews() {

    }

    private fun initListeners() {

    }

    override fun bindItem(item: Any?) {
        bindNumber(item as NumberData?)
    }

    fun bindNumber(numberData: NumberData?) {
        gridItemData = numberData

        // The listener goes to variable id 6, the data to id 3 and this holder to id 5. All three
        // are applied at once by executePendingBindings.
        binding.setVariable(6, listener)
        binding.setVariable(3, numberData)
        binding.setVariable(5, this)
        binding.executePendingBindings()

        // sameNumber is null when listener is null. It is empty when numberData is null or nothing
        // matches. Every listed item must be a NumberData, or the cast throws. For example,
        // getNumbers holding 3, 7 and 3 while binding 7 yields one match.
        val sameNumber =
            listener?.getNumbers()?.mapNotNull { item ->
                val curData = item as NumberData
                // 같은 번호 체크
                if (numberData != null && curData.number == numberData.number) {
                    item
                } else {
                    null
                }
            }
        // CollectionUtils.hasItems decides between the normal colours and the duplicate colours
        // for both the null and the empty result.
        if (!CollectionUtils.hasItems(sameNumber)) {
            // Colouring is skipped when context is null. The constructor sets context before any
            // bind.
            context?.let { ctx ->
                val defaultColor = ContextCompat.getColor(ctx, 2131099780)
                val resultColor = CommonUtils.getInt(ctx, "RESULT_COLOR", defaultColor)
                binding.nbRandom.backgroundTintList = android.content.res.ColorStateList.valueOf(resultColor)

                // contrast change
                if (CommonUtils.isColorDark(resultColor)) { // darkColor
                    val c = ContextCompat.getColor(ctx, android.R.color.white)
                    binding.txtNumber.setTextColor(c)
                } else {
                    val c = ContextCompat.getColor(ctx, android.R.color.black)
                    binding.txtNumber.setTextColor(c)
                }
            }
        } else {
            // 한번 더 숫자가 존재 했을 때
            context?.let { ctx ->
                val bgViewCircle = ContextCompat.getColor(ctx, 2131099727)
                binding.nbRandom.backgroundTintList = android.content.res.ColorStateList.valueOf(bgViewCircle)

                val c = ContextCompat.getColor(ctx, 2131099782)
                binding.txtNumber.setTextColor(c)
            }
        }
        // When numberData is null, Kotlin's nullable toString yields the text "null".
        val numberText = numberData?.number.toString()
        binding.txtNumber.text = numberText
    }

    override fun onClick(v: View) {

    }

    override fun onLongClick(view: View?): Boolean {

        // Returning false leaves the long press unconsumed.
        return false
    }

    companion object {
        fun create(parent: ViewGroup, listener: NumberListener?): NumberItemViewHolder {
            // attachToParent is false because RecyclerView attaches the row itself.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                2131493014,
                parent,
                false)
            val view = binding.root

            return NumberItemViewHolder(parent, view, binding, listener)
        }
    }
}
