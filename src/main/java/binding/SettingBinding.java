/*
 * Holds final references to nine views of a settings layout, plus mutable viewModel and activity
 * variables. The views include header, summary, footer and version text inside a scroll view. The
 * constructor assigns every view from its arguments in declared order, and because the class is
 * abstract, only a subclass can be instantiated to fill it.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.meldatro.apps.randomnumbers.custom.toolbar.CustomToolbar;
import com.meldatro.apps.randomnumbers.ui.setting.SettingActivity;

import databinding.ViewDataBinding;

import ui.setting.SettingViewModel;

public abstract class SettingBinding extends ViewDataBinding {

  // views
  public final TextView headerText;
  public final ConstraintLayout rootLayout;
  public final NestedScrollView scrollView;
  public final LinearLayout contentLayout;
  public final TextView summaryText;
  public final CustomToolbar toolbar;
  public final TextView footerText;
  public final LinearLayout footerLayout;
  public final TextView versionText;
  // variables
  public SettingViewModel viewModel;
  public SettingActivity activity;

  /**
   * The views must be passed in exactly this order. Swapping two of the same type, such as the
   * several TextViews or the two LinearLayouts, compiles and silently swaps the fields.
   */
  public SettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                        TextView headerText, ConstraintLayout rootLayout,
                        NestedScrollView scrollView, LinearLayout contentLayout,
                        TextView summaryText, CustomToolbar toolbar, TextView footerText,
                        LinearLayout footerLayout, TextView versionText) {
    // Local field count is handed to the base class unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.summaryText = summaryText;
    this.toolbar = toolbar;
    this.footerText = footerText;
    this.footerLayout = footerLayout;
    this.versionText = versionText;
  }
}
