/*
 * Holds final references to the main screen's ten views, among them a tab layout and a view pager,
 * plus mutable viewModel and activity variables. A concrete subclass looks the views up and passes
 * them to the constructor in this order. The variables are filled later through that subclass's
 * setters.
 */
package binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.meldatro.apps.randomnumbers.custom.toolbar.CustomToolbar;
import com.meldatro.apps.randomnumbers.ui.main.MainActivity;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import databinding.ViewDataBinding;

import ui.main.MainViewModel;

public abstract class MainBinding extends ViewDataBinding {

  // views
  public final RelativeLayout adLayout;
  public final CoordinatorLayout coordinatorLayout;
  public final ExtendedFloatingActionButton generatorButton;
  public final AppCompatButton removeAdsButton;
  public final ConstraintLayout contentLayout;
  public final ImageButton settingsButton;
  public final TabLayout tabLayout;
  public final CustomToolbar toolbar;
  public final TextView titleText;
  public final ViewPager viewPager;
  // variables
  public MainViewModel viewModel;
  /**
   * Read at click time by the subclass's callbacks; it stays null until set.
   */
  public MainActivity activity;

  /**
   * Ten view parameters, one per slot of the subclass's 10-slot bindings array. Two parameters of
   * the same type swapped here would compile and misassign the fields.
   */
  public MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                     RelativeLayout adLayout, CoordinatorLayout coordinatorLayout,
                     ExtendedFloatingActionButton generatorButton, AppCompatButton removeAdsButton,
                     ConstraintLayout contentLayout, ImageButton settingsButton,
                     TabLayout tabLayout, CustomToolbar toolbar, TextView titleText,
                     ViewPager viewPager) {
    // Local field count is passed through; the shown subclass uses 0, so no observable fields are
    // tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.generatorButton = generatorButton;
    this.removeAdsButton = removeAdsButton;
    this.contentLayout = contentLayout;
    this.settingsButton = settingsButton;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }
}
