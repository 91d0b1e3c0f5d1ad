/*
 * Concrete binding for the remove-ads layout: it resolves ten views, keeps two clickable layouts
 * of its own, and attaches a callback to each on its first pass. dirtyFlags follows the same
 * cycle: invalidateAll sets 0x4 and requests a rebind, then executeBindings takes and clears it
 * under the lock and sets the listeners. Each click carries an id to onCallbackClick. That method
 * calls the activity held at that moment, or does nothing if none is set.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.meldatro.apps.randomnumbers.ui.purchase.RemoveAdsActivity;

import callback.OnClickCallback;

import databinding.DataBindingComponent;
import databinding.ViewDataBinding;

import ui.purchase.RemoveAdsViewModel;

public class RemoveAdsBindingImpl extends RemoveAdsBinding implements OnClickCallback.Listener {
  /**
   * Keys supply slots 3 to 9. Slots 0 to 2 are the root layout and the two clickable layouts,
   * whose tags the constructor clears.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296870, 3);
    sViewsWithIds.put(2131296871, 4);
    sViewsWithIds.put(2131296762, 5);
    sViewsWithIds.put(2131296819, 6);
    sViewsWithIds.put(2131296647, 7);
    sViewsWithIds.put(2131296443, 8);
    sViewsWithIds.put(2131296723, 9);
  }

  /**
   * -1 until invalidateAll narrows it to 0x4; setActivity adds 0x1.
   */
  public long dirtyFlags = -1L;

  // views
  public final RelativeLayout restoreLayout;
  public final LinearLayout adsLayout;

  // listeners
  public final android.view.View.OnClickListener mCallback5;

  public final android.view.View.OnClickListener mCallback6;

  public RemoveAdsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 0xa requests ten slots, 0 to 9.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 0xa, null, sViewsWithIds));
  }

  public RemoveAdsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0x0, (android.widget.TextView) bindings[0x8], (android.widget.TextView) bindings[0x7], (android.widget.TextView) bindings[0x9], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0x0], (androidx.core.widget.NestedScrollView) bindings[0x5], (android.widget.LinearLayout) bindings[0x6], (com.meldatro.apps.randomnumbers.custom.toolbar.CustomToolbar) bindings[0x3], (android.widget.TextView) bindings[0x4]);
    // Slots 1 and 2 have no parent field, so they are cast and held here.
    this.restoreLayout = (android.widget.RelativeLayout) bindings[0x1];
    this.restoreLayout.setTag(null);
    this.adsLayout = (android.widget.LinearLayout) bindings[0x2];
    this.adsLayout.setTag(null);
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    // mCallback5 carries id 2 and goes on adsLayout; mCallback6 carries id 1 and goes on
    // restoreLayout. onCallbackClick branches on these ids.
    this.mCallback5 = new OnClickCallback(this, 0x2);
    this.mCallback6 = new OnClickCallback(this, 0x1);
    // Called after the callbacks are assigned so the first pass has them ready.
    this.invalidateAll();
  }

  @Override
  public void executeBindings() {
    long flags;
    synchronized(this) {
      // Read and zeroed in one locked step so a setter running concurrently is kept for the next
      // pass.
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // set up once, after invalidateAll()
    if((flags & 0x4L) != 0) {
      // Only a 0x4 pass attaches listeners; a pass from setActivity alone leaves them as they are.
      this.restoreLayout.setOnClickListener(this.mCallback6);
      this.adsLayout.setOnClickListener(this.mCallback5);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(this.dirtyFlags != 0)
        return true;
    }
    return false;
  }

  public void invalidateAll() {
    synchronized(this) {
      // Overwrites any pending bits with 0x4, which covers all of this binding's work.
      this.dirtyFlags = 0x4L;
    }
    this.requestRebind();
  }

  @Override
  public boolean onFieldChange(int variableId, Object variable, int fieldId) {
    return false ;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean val = true;
    // Id 1 is the activity and 6 the view model; others return false. A mismatched object type
    // throws ClassCastException.
    if(1 == variableId) {
      this.setActivity((RemoveAdsActivity) variable);
    }
    else  if(6 == variableId) {
      this.setViewModel((RemoveAdsViewModel) variable);
    }
    else {
      val = false;
    }
    return val;
  }

  public void setActivity(RemoveAdsActivity Activity) {
    this.activity = Activity;
    synchronized(this) {
      // Bit 0x1 and a rebind are requested, though the listener pass tests only 0x4. Clicks still
      // see the new activity because they read this field.
      this.dirtyFlags |= 0x1L;
    }
    this.notifyPropertyChanged(0x1);
    super.requestRebind();
  }

  public void setViewModel(RemoveAdsViewModel ViewModel) {
    // Stored without marking anything dirty, since no pass reads it.
    this.viewModel = ViewModel;
  }

  // callback impls
  @Override
  public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      // Id 2 is mCallback5 on adsLayout.
      case 2: {
                // A local copy keeps the check and the call on one reference; a null activity
                // makes the click a no-op.
                final RemoveAdsActivity activity = this.activity;
                boolean variableSet = (activity != null);
                if(variableSet) {
                    activity.onClickRemoveAds(callbackArg_0);
                }
                break;
      }
      // Id 1 is mCallback6 on restoreLayout.
      case 1: {
                final RemoveAdsActivity activity = this.activity;
                boolean variableSet = (activity != null);
                if(variableSet) {
                    activity.onClickRestorePurchase(callbackArg_0);
                }
                break;
      }
    }
  }

}
