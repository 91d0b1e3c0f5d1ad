/*
 * Holds final references to eight views of the remove-ads layout, including price, title and
 * description text, and two mutable variables, the view model and the activity. A concrete
 * subclass passes the views in by constructor order. Two further clickable views are held only in
 * that subclass.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.meldatro.apps.randomnumbers.custom.toolbar.CustomToolbar;
import com.meldatro.apps.randomnumbers.ui.purchase.RemoveAdsActivity;

import databinding.ViewDataBinding;

import ui.purchase.RemoveAdsViewModel;

public abstract class RemoveAdsBinding extends ViewDataBinding {

  // views
  public final TextView priceText;
  public final TextView titleText;
  public final TextView descriptionText;
  public final ConstraintLayout rootLayout;
  public final NestedScrollView scrollView;
  public final LinearLayout buttonsLayout;
  public final CustomToolbar toolbar;
  public final TextView headerText;
  // variables
  public RemoveAdsViewModel viewModel;
  public RemoveAdsActivity activity;

  /**
   * Parameter order is fixed by the subclass's call, which casts slots 8, 7, 9, 0, 5, 6, 3 and 4
   * in turn. Swapping same-typed TextViews would compile and misassign them.
   */
  public RemoveAdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          TextView priceText, TextView titleText, TextView descriptionText,
                          ConstraintLayout rootLayout, NestedScrollView scrollView,
                          LinearLayout buttonsLayout, CustomToolbar toolbar,
                          TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceText = priceText;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.buttonsLayout = buttonsLayout;
    this.toolbar = toolbar;
    this.headerText = headerText;
  }
}
