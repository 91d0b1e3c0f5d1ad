package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewholder.NumberItemViewHolder;

import com.meldatro.apps.randomnumbers.data.NumberData;

import databinding.ViewDataBinding;

import ui.main.MainViewModel;

/**
 * Holds the item's views and the variables the layout can bind. The subclass supplies the views in
 * this constructor's parameter order, so the two must change together.
 */
public abstract class NumberItemBinding extends ViewDataBinding {

  // views
  public final ConstraintLayout rootLayout;
  public final AppCompatImageView nbRandom;
  public final ConstraintLayout container;
  public final TextView txtNumber;
  public final LinearLayout content;
  // variables
  public MainViewModel viewModel;
  public NumberData numberData;
  public NumberItemViewHolder itemModel;

  public NumberItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           ConstraintLayout rootLayout, AppCompatImageView nbRandom,
                           ConstraintLayout container, TextView txtNumber, LinearLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.nbRandom = nbRandom;
    this.container = container;
    this.txtNumber = txtNumber;
    this.content = content;
  }
}
