/*
 * Base for the app's fragments: the binding lives from onCreateView to onDestroyView, and
 * onCreated runs only once the view exists, so subclasses can reach the binding there. Outside
 * that span the binding is null, and the safe calls in setupBinding then do nothing. The view
 * model comes from this fragment's own ViewModelProvider, so it outlives the view.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import databinding.DataBindingUtil
import databinding.ViewDataBinding
import kotlin.reflect.KClass

/**
 * Inflates the layout through its binding; the binding is null while the fragment has no view.
 */
abstract class BaseFragment<B : ViewDataBinding, VM : ViewModel>(
    private val layoutId: Int,
    private val viewModelClass: KClass<VM>,
) : Fragment() {

    var binding: B? = null

    val viewModel: VM by lazy { ViewModelProvider(this).get(viewModelClass.java) }

    /**
     * A flag kept for subclasses; this class only stores it and returns it.
     */
    private var resetScheduled = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false here, so the fragment manager adds the root to the container
        // itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onCreated(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    abstract fun onCreated(savedInstanceState: Bundle?)

    /**
     * Gives the binding this fragment (variable 2) and the view model (variable 6).
     */
    fun setupBinding() {
        binding?.setVariable(2, this)
        binding?.setVariable(6, viewModel)
    }

    fun isResetScheduled(): Boolean = resetScheduled

    fun setResetScheduled(scheduled: Boolean) {
        resetScheduled = scheduled
    }
}
