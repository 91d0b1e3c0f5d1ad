/*
 * Declares final references to the game-settings layout's views, plus two mutable variables, the
 * view model and the activity. Every view is assigned once in the constructor, so callers reach
 * widgets directly through these public fields. The variables are not set here; the concrete
 * subclass's setters assign them after construction. A subclass reads each view from a bindings
 * array and passes it in this fixed parameter order, so reordering parameters breaks the
 * subclass's call.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.meldatro.apps.randomnumbers.custom.toolbar.CustomToolbar;
import com.meldatro.apps.randomnumbers.ui.setting.GameSettingActivity;
import com.meldatro.apps.randomnumbers.view.ScrollArrowView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import databinding.ViewDataBinding;

import ui.setting.SettingViewModel;

/**
 * Abstract so that a subclass supplies the rebinding logic; this level only owns view references
 * and variable slots.
 */
public abstract class GameSettingBinding extends ViewDataBinding {

  // views
  public final RelativeLayout adLayout;
  /**
   * Input field and its wrapping TextInputLayout, passed in separately because each is its own
   * view.
   */
  public final TextInputEditText excludeNumberEt;
  public final TextInputLayout inputLayout;
  /**
   * Three stepper groups follow: results count, maximum and minimum. Each is a minus button, a
   * plus button and a value TextView, so keep the triples together when adding parameters.
   */
  public final AppCompatImageButton resultsCountMinusBtn;
  public final AppCompatImageButton resultsCountPlusBtn;
  public final TextView resultsCountValueTv;
  public final AppCompatImageButton maximumMinusBtn;
  public final AppCompatImageButton maximumPlusBtn;
  public final TextView maximumValueTv;
  public final AppCompatImageButton minimumMinusBtn;
  public final AppCompatImageButton minimumPlusBtn;
  public final TextView minimumValueTv;
  public final ImageView resultColorIv;
  public final LinearLayout resetContainer;
  public final ConstraintLayout mainLayout;
  public final ScrollArrowView scrollArrow;
  public final NestedScrollView scrollView;
  public final CustomToolbar toolbar;
  public final TextView titleText;
  // variables
  public SettingViewModel viewModel;
  /**
   * Variables, unlike views, are not final: setters replace them at any time. A null activity is
   * tolerated by the subclass's click handling.
   */
  public GameSettingActivity activity;

  /**
   * Parameter order must match the argument order in the subclass constructor, which casts each
   * slot of its bindings array. Swapping two parameters of the same type compiles and then wires
   * the wrong view.
   */
  public GameSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            RelativeLayout adLayout, TextInputEditText excludeNumberEt,
                            TextInputLayout inputLayout, AppCompatImageButton resultsCountMinusBtn,
                            AppCompatImageButton resultsCountPlusBtn, TextView resultsCountValueTv,
                            AppCompatImageButton maximumMinusBtn,
                            AppCompatImageButton maximumPlusBtn, TextView maximumValueTv,
                            AppCompatImageButton minimumMinusBtn,
                            AppCompatImageButton minimumPlusBtn, TextView minimumValueTv,
                            ImageView resultColorIv, LinearLayout resetContainer,
                            ConstraintLayout mainLayout, ScrollArrowView scrollArrow,
                            NestedScrollView scrollView, CustomToolbar toolbar,
                            TextView titleText) {
    // The shown subclass passes 0 as the local field count, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.excludeNumberEt = excludeNumberEt;
    this.inputLayout = inputLayout;
    this.resultsCountMinusBtn = resultsCountMinusBtn;
    this.resultsCountPlusBtn = resultsCountPlusBtn;
    this.resultsCountValueTv = resultsCountValueTv;
    this.maximumMinusBtn = maximumMinusBtn;
    this.maximumPlusBtn = maximumPlusBtn;
    this.maximumValueTv = maximumValueTv;
    this.minimumMinusBtn = minimumMinusBtn;
    this.minimumPlusBtn = minimumPlusBtn;
    this.minimumValueTv = minimumValueTv;
    this.resultColorIv = resultColorIv;
    this.resetContainer = resetContainer;
    this.mainLayout = mainLayout;
    this.scrollArrow = scrollArrow;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }
}
