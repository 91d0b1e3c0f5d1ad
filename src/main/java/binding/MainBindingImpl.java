/*
 * Concrete binding for the main layout: it resolves ten views, wires three buttons to click
 * callbacks on the first pass, and routes each click by id to the activity. dirtyFlags starts at
 * -1, and the constructor's invalidateAll narrows it to 0x4 and requests a rebind. executeBindings
 * swaps the flags for zero under the lock and sets the listeners when 0x4 is present. setActivity
 * only marks bit 0x1 and notifies; the callbacks read the current activity on each click.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import com.meldatro.apps.randomnumbers.ui.main.MainActivity;

import callback.OnClickCallback;

import databinding.DataBindingComponent;
import databinding.ViewDataBinding;

import ui.main.MainViewModel;

public class MainBindingImpl extends MainBinding implements OnClickCallback.Listener {
  /**
   * Slots 4 to 9 come from these keys. Slots 0 to 3 are the four views whose tags the constructor
   * clears: the content layout and the three buttons.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296417, 4);
    sViewsWithIds.put(2131296898, 5);
    sViewsWithIds.put(2131296870, 6);
    sViewsWithIds.put(2131296871, 7);
    sViewsWithIds.put(2131296826, 8);
    sViewsWithIds.put(2131296328, 9);
  }

  /**
   * -1 means all bits pending until invalidateAll replaces it with 0x4.
   */
  public long dirtyFlags = -1L;

  // listeners
  public final android.view.View.OnClickListener mCallback2;

  public final android.view.View.OnClickListener mCallback3;

  public final android.view.View.OnClickListener mCallback4;

  public MainBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 0xa requests 10 slots, indexes 0 to 9.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 0xa, null, sViewsWithIds));
  }

  public MainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot to field: 9 adLayout, 4 coordinatorLayout, 3 generatorButton, 1 removeAdsButton, 0
    // contentLayout, 2 settingsButton, 8 tabLayout, 6 toolbar, 7 titleText, 5 viewPager.
    super(bindingComponent, root, 0x0, (android.widget.RelativeLayout) bindings[0x9], (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0x4], (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[0x3], (androidx.appcompat.widget.AppCompatButton) bindings[0x1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0x0], (android.widget.ImageButton) bindings[0x2], (com.google.android.material.tabs.TabLayout) bindings[0x8], (com.meldatro.apps.randomnumbers.custom.toolbar.CustomToolbar) bindings[0x6], (android.widget.TextView) bindings[0x7], (androidx.viewpager.widget.ViewPager) bindings[0x5]);
    this.generatorButton.setTag(null);
    this.removeAdsButton.setTag(null);
    this.contentLayout.setTag(null);
    this.settingsButton.setTag(null);
    this.setRootTag(root);
    // Each callback's id is the slot of the button that it is set on; only the id decides the
    // branch in onCallbackClick. mCallback2 (id 3, "Generate") draws, mCallback3 (id 1, "Remove
    // ads") opens the remove-ads screen and mCallback4 (id 2, the settings icon) the settings.
    this.mCallback2 = new OnClickCallback(this, 0x3);
    this.mCallback3 = new OnClickCallback(this, 0x1);
    this.mCallback4 = new OnClickCallback(this, 0x2);
    // Called last so all three callbacks are assigned before any pass attaches them.
    this.invalidateAll();
  }

  @Override
  public void executeBindings() {
    long flags;
    synchronized(this) {
      // Taken and cleared atomically, so a concurrent setActivity is kept for the next pass.
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // set up once, after invalidateAll()
    if((flags & 0x4L) != 0) {
      // Attached only on a 0x4 pass; a pass triggered by setActivity alone leaves the listeners
      // untouched.
      this.generatorButton.setOnClickListener(this.mCallback2);
      this.removeAdsButton.setOnClickListener(this.mCallback3);
      this.settingsButton.setOnClickListener(this.mCallback4);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending from construction until the first pass, and after every setActivity until the next
      // pass.
      if(this.dirtyFlags != 0)
        return true;
    }
    return false;
  }

  public void invalidateAll() {
    synchronized(this) {
      // Overwrites rather than ORs, folding any pending 0x1 into the full 0x4 pass.
      this.dirtyFlags = 0x4L;
    }
    this.requestRebind();
  }

  @Override
  public boolean onFieldChange(int variableId, Object variable, int fieldId) {
    // Nothing observable is registered, so every change report is declined.
    return false ;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean val = true;
    // 1 is the activity and 6 the view model; any other id returns false. A mismatched object for
    // id 1 or 6 throws ClassCastException.
    if(1 == variableId) {
      this.setActivity((MainActivity) variable);
    }
    else  if(6 == variableId) {
      this.setViewModel((MainViewModel) variable);
    }
    else {
      val = false;
    }
    return val;
  }

  public void setActivity(MainActivity Activity) {
    // Bit 0x1 is recorded and a rebind requested, even though executeBindings acts only on 0x4.
    // The new value still reaches clicks because the callbacks read this field.
    this.activity = Activity;
    synchronized(this) {
      this.dirtyFlags |= 0x1L;
    }
    this.notifyPropertyChanged(0x1);
    super.requestRebind();
  }

  public void setViewModel(MainViewModel ViewModel) {
    // Stored without a dirty bit or rebind, since no binding step reads it.
    this.viewModel = ViewModel;
  }

  // callback impls
  @Override
  public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
    // An id with no case, such as 0, does nothing.
    switch(sourceId) {
      case 1: {
                // A local copy keeps the null check and the call on the same reference even if
                // setActivity runs between them. With no activity set, the click is ignored.
                final MainActivity activity = this.activity;
                boolean variableSet = (activity != null);
                if(variableSet) {
                    activity.onClickRemoveAds(callbackArg_0);
                }
                break;
      }
      case 3: {
                final MainActivity activity = this.activity;
                boolean variableSet = (activity != null);
                if(variableSet) {
                    activity.onClickGenerator(callbackArg_0);
                }
                break;
      }
      case 2: {
                final MainActivity activity = this.activity;
                boolean variableSet = (activity != null);
                if(variableSet) {
                    activity.onClickSettings(callbackArg_0);
                }
                break;
      }
    }
  }

}
