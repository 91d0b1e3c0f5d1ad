/*
 * Base for the app's activities: onCreate binds the layout, hands the binding this activity and
 * its view model, wires the toolbar tap, then calls initialize and afterInitialize in that order.
 * Subclasses get the binding already set, so initialize can use it at once. The toolbar tap reads
 * scrollTopListener only when the tap happens, so a listener set inside initialize still takes
 * effect.
 */
package base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meldatro.apps.randomnumbers.R
import databinding.DataBindingUtil
import databinding.ViewDataBinding
import kotlin.reflect.KClass

/**
 * Sets the layout through its binding, gives the binding this activity (variable 1) and the view
 * model (variable 6), then lets the screen initialize itself. A tap on the toolbar scrolls to top.
 */
abstract class BaseActivity<VM : ViewModel, B : ViewDataBinding>(
    private val layoutId: Int,
    private val viewModelClass: KClass<VM>,
) : AppCompatActivity() {

    /**
     * Set in onCreate before initialize runs; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: B

    val viewModel: VM by lazy { ViewModelProvider(this).get(viewModelClass.java) }

    private var scrollTopListener: ScrollTopListener? = null

    interface ScrollTopListener {
        fun scrollToTop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutId)
        binding.setVariable(1, this)
        binding.setVariable(6, viewModel)
        // A layout without a toolbar id gets no listener, and a tap before setScrollTopListener
        // has been called does nothing.
        findViewById<View>(R.id.toolbar)?.setOnClickListener { scrollTopListener?.scrollToTop() }
        initialize(savedInstanceState)
        afterInitialize(savedInstanceState)
    }

    abstract fun initialize(savedInstanceState: Bundle?)

    abstract fun afterInitialize(savedInstanceState: Bundle?)

    fun setScrollTopListener(listener: ScrollTopListener?) {
        scrollTopListener = listener
    }

    /**
     * The toolbar's up arrow goes back, the same way as the back button.
     */
    fun setToolbarNavigation(toolbar: Toolbar) {
        toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }
}
