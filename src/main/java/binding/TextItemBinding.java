/*
 * Binding base for a TextData row; its one text view lives in TextItemBindingImpl, which sets it
 * from item.
 */
package binding;

import android.view.View;

import app.viewholder.TextItemViewHolder;

import databinding.ViewDataBinding;

import model.TextData;

/**
 * Holds a text row's item and holder; the Impl shows the item's text.
 */
public abstract class TextItemBinding extends ViewDataBinding {

  // variables
  public TextData item;
  public TextItemViewHolder itemModel;

  public TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
