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
 * Holds the settings screen's views and its two bindable variables. The subclass passes views from
 * its bindings array in exactly this constructor's parameter order. Reordering here must be
 * mirrored there, or a cast fails or the wrong view lands in a field.
 */
public abstract class GameSettingBinding extends ViewDataBinding {

  // views
  public final RelativeLayout rootLayout;
  public final TextInputEditText inputEdit;
  public final TextInputLayout inputLayout;
  public final AppCompatImageButton decreaseButton;
  public final AppCompatImageButton increaseButton;
  public final TextView valueText;
  public final AppCompatImageButton maxDecreaseButton;
  public final AppCompatImageButton maxIncreaseButton;
  public final TextView maxText;
  public final AppCompatImageButton minDecreaseButton;
  public final AppCompatImageButton minIncreaseButton;
  public final TextView minText;
  public final ImageView iconImage;
  public final LinearLayout resetContainer;
  public final ConstraintLayout contentLayout;
  public final ScrollArrowView scrollArrow;
  public final NestedScrollView scrollView;
  public final CustomToolbar toolbar;
  public final TextView titleText;
  // variables
  public SettingViewModel viewModel;
  public GameSettingActivity activity;

  public GameSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            RelativeLayout rootLayout, TextInputEditText inputEdit,
                            TextInputLayout inputLayout, AppCompatImageButton decreaseButton,
                            AppCompatImageButton increaseButton, TextView valueText,
                            AppCompatImageButton maxDecreaseButton,
                            AppCompatImageButton maxIncreaseButton, TextView maxText,
                            AppCompatImageButton minDecreaseButton,
                            AppCompatImageButton minIncreaseButton, TextView minText,
                            ImageView iconImage, LinearLayout resetContainer,
                            ConstraintLayout contentLayout, ScrollArrowView scrollArrow,
                            NestedScrollView scrollView, CustomToolbar toolbar,
                            TextView titleText) {
    // The local field count is passed straight through; the subclass gives 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.inputEdit = inputEdit;
    this.inputLayout = inputLayout;
    this.decreaseButton = decreaseButton;
    this.increaseButton = increaseButton;
    this.valueText = valueText;
    this.maxDecreaseButton = maxDecreaseButton;
    this.maxIncreaseButton = maxIncreaseButton;
    this.maxText = maxText;
    this.minDecreaseButton = minDecreaseButton;
    this.minIncreaseButton = minIncreaseButton;
    this.minText = minText;
    this.iconImage = iconImage;
    this.resetContainer = resetContainer;
    this.contentLayout = contentLayout;
    this.scrollArrow = scrollArrow;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }
}
