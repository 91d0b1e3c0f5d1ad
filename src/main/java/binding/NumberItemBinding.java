/*
 * Holds final references to the five views of one number item and three mutable variables: the
 * view model, the item's data and its view holder. A concrete subclass passes the views in by
 * constructor order and assigns the variables through its setters.
 */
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

public abstract class NumberItemBinding extends ViewDataBinding {

  // views
  public final ConstraintLayout numberLayout;
  public final AppCompatImageView nbRandom;
  public final ConstraintLayout numberContainer;
  public final TextView txtNumber;
  public final LinearLayout rootLayout;
  // variables
  public MainViewModel viewModel;
  public NumberData numberData;
  public NumberItemViewHolder itemModel;

  /**
   * Five views, one for each slot 0 to 4 of the subclass's bindings array, in the order that
   * subclass passes them.
   */
  public NumberItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           ConstraintLayout numberLayout, AppCompatImageView nbRandom,
                           ConstraintLayout numberContainer, TextView txtNumber, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.numberLayout = numberLayout;
    this.nbRandom = nbRandom;
    this.numberContainer = numberContainer;
    this.txtNumber = txtNumber;
    this.rootLayout = rootLayout;
  }
}
