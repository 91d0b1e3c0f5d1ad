/*
 * Binding base for the ad row: it carries the row's two views and two variables, which
 * CustomBindingImpl stores but never draws from.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.viewholder.CustomViewHolder;

import databinding.ViewDataBinding;

/**
 * Holds the ad row's views: the frame that takes the ad view and the row around it.
 */
public abstract class CustomBinding extends ViewDataBinding {

  // views
  public final FrameLayout flCustom;
  public final LinearLayout layoutCustom;
  // variables
  public String item;
  /**
   * item holds the ad unit id string and itemModel holds the row's holder; both are set through
   * setVariable.
   */
  public CustomViewHolder itemModel;

  public CustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
                       FrameLayout flCustom, LinearLayout layoutCustom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flCustom = flCustom;
    this.layoutCustom = layoutCustom;
  }
}
