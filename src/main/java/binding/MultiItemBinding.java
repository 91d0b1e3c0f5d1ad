/*
 * Binding base for a MultiItemData row: two text views, the title and the top, which
 * MultiItemBindingImpl fills from item.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import databinding.ViewDataBinding;

import model.MultiItemData;

/**
 * Holds a row's title and top texts and the item that fills them.
 */
public abstract class MultiItemBinding extends ViewDataBinding {

  // views
  public final TextView txtTitle;
  public final TextView txtTop;
  // variables
  public MultiItemData item;

  /**
   * Takes the views in title, then top order, matching the Impl's casts of indexes 0 and 1.
   */
  public MultiItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          TextView txtTitle, TextView txtTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtTitle = txtTitle;
    this.txtTop = txtTop;
  }
}
