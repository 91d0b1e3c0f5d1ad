/*
 * Binding base for the draw screen: it carries six views and two variables, the view model and the
 * fragment.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.apps.randomnumbers.view.ScrollArrowView;

import ui.main.MainFragment;
import ui.main.MainViewModel;

/**
 * Holds the draw screen's views: the results, sum and average texts, the grid of balls and the
 * scroll arrow.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {

  // views
  public final NestedScrollView scrollView;
  /**
   * Its type and the scroll view's type match the pair that BindingAdapters.bindScrollArrow takes,
   * whose tap scrolls that view to its top.
   */
  public final ScrollArrowView scrollArrow;
  public final TextView resultText;
  public final TextView sumText;
  public final TextView averageText;
  public final RecyclerView recyclerView;
  // variables
  public MainViewModel viewModel;
  public MainFragment fragment;

  /**
   * The arguments follow the field order: the scroll view, the arrow, then the three texts and the
   * list.
   */
  public FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             NestedScrollView scrollView, ScrollArrowView scrollArrow,
                             TextView resultText, TextView sumText, TextView averageText,
                             RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.scrollArrow = scrollArrow;
    this.resultText = resultText;
    this.sumText = sumText;
    this.averageText = averageText;
    this.recyclerView = recyclerView;
  }
}
