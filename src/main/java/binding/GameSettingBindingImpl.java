/*
 * Concrete binding for the game-settings layout: it locates 20 views in one pass, stores them
 * through the abstract parent, and wires two click callbacks plus the scroll arrow. Pending work
 * is tracked in dirtyFlags. invalidateAll sets bit 0x4 and requests a rebind, and executeBindings
 * takes and clears the flags under the lock, then attaches listeners when 0x4 was present. Clicks
 * come back through onCallbackClick with an integer id and go to the activity read at click time,
 * so an activity set later still receives them.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.meldatro.apps.randomnumbers.ui.setting.GameSettingActivity;

import adapter.BindingAdapters;

import callback.OnClickCallback;

import databinding.DataBindingComponent;
import databinding.ViewDataBinding;

import ui.setting.SettingViewModel;

public class GameSettingBindingImpl extends GameSettingBinding implements OnClickCallback.Listener  {

    /**
     * Maps each listed key to a slot of the bindings array; slots 4 to 19 come from here. Slots 0
     * to 3 are the four views not listed, and these are the views whose tags the constructor
     * clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {

        final SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(2131296870, 4);
        ids.put(2131296871, 5);
        ids.put(2131296762, 6);
        ids.put(2131296611, 7);
        ids.put(2131296612, 8);
        ids.put(2131296610, 9);
        ids.put(2131296590, 10);
        ids.put(2131296591, 11);
        ids.put(2131296589, 12);
        ids.put(2131296675, 13);
        ids.put(2131296676, 14);
        ids.put(2131296674, 15);
        ids.put(2131296482, 16);
        ids.put(2131296481, 17);
        ids.put(2131296739, 18);
        ids.put(2131296328, 19);
    }
    /**
     * -1 sets every bit until the constructor's invalidateAll narrows it to 0x4; bit 0x1 marks a
     * new activity.
     */
    public long dirtyFlags = -1L;
    // views
    public final LinearLayout resultColorContainer;
    // listeners
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback2;

    public GameSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 0x14 asks mapBindings for 20 slots, indexes 0 to 19, matching the highest index read
        // below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 0x14, null, sViewsWithIds));
    }
    public GameSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is a cast of one slot; for example, slot 0x13 (19) becomes adLayout and
        // slot 0x0 the ConstraintLayout. A slot holding another view type fails here with
        // ClassCastException.
        super(bindingComponent, root, 0x0
            , (android.widget.RelativeLayout) bindings[0x13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[0x11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[0x10]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[0xc]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[0xa]
            , (android.widget.TextView) bindings[0xb]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[0x9]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[0x7]
            , (android.widget.TextView) bindings[0x8]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[0xf]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[0xd]
            , (android.widget.TextView) bindings[0xe]
            , (android.widget.ImageView) bindings[0x12]
            , (android.widget.LinearLayout) bindings[0x2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0x0]
            , (com.meldatro.apps.randomnumbers.view.ScrollArrowView) bindings[0x3]
            , (androidx.core.widget.NestedScrollView) bindings[0x6]
            , (com.meldatro.apps.randomnumbers.custom.toolbar.CustomToolbar) bindings[0x4]
            , (android.widget.TextView) bindings[0x5]);
        // resultColorContainer has no field in the parent class, so it is held here.
        this.resultColorContainer = (android.widget.LinearLayout) bindings[0x1];
        this.resultColorContainer.setTag(null);
        this.resetContainer.setTag(null);
        this.mainLayout.setTag(null);
        this.scrollArrow.setTag(null);
        this.setRootTag(root);
        // Ids do not follow slots here: mCallback2 (id 1) goes on resetContainer and mCallback1
        // (id 2) on resultColorContainer. onCallbackClick branches on these ids, so changing one
        // id without its case reroutes the click.
        this.mCallback2 = new OnClickCallback(this, 0x1);
        this.mCallback1 = new OnClickCallback(this, 0x2);
        // Called last, once both callbacks exist, so the first executeBindings sees bit 0x4 and
        // attaches ready listeners.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized(this) {
            // Flags are read and zeroed in one locked step, so a setter running meanwhile lands in
            // the next pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        androidx.core.widget.NestedScrollView scrollViewValue = null;

        // set up once, after invalidateAll()
        if((flags & 0x4L) != 0) {
            // Only bit 0x4 triggers this work; a pass caused by bit 0x1 alone does nothing.
            this.resultColorContainer.setOnClickListener(this.mCallback1);
            this.resetContainer.setOnClickListener(this.mCallback2);
            com.meldatro.apps.randomnumbers.view.ScrollArrowView scrollArrowValue = this.scrollArrow;
            scrollViewValue = this.scrollView;
            // Links the arrow view to the scroll view through the shared adapter; this runs once
            // per invalidateAll.
            BindingAdapters.bindScrollArrow(scrollArrowValue, scrollViewValue);
        }
    }

    @Override 
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after setActivity
            // marks a bit.
            if(this.dirtyFlags != 0)
                return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assignment, not OR, so any pending bit is replaced by 0x4; the 0x4 pass covers
            // everything this binding does.
            this.dirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override 
    public boolean onFieldChange(int variableId, Object variable, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a change to
        // act on.
        return false ;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean val = true;
        // Ids 1 and 6 are the only variables accepted; any other id returns false so the caller
        // can tell it was not applied. A wrong object type for a known id throws
        // ClassCastException at the cast.
        if(1 == variableId) {
            this.setActivity((GameSettingActivity) variable);
        }
        else  if(6 == variableId) {
            this.setViewModel((SettingViewModel) variable);
        }
        else {
            val = false;
        }
        return val;
    }

    public void setActivity(GameSettingActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Sets bit 0x1 and schedules a rebind. Because executeBindings ignores that bit, the
            // only effect is that later clicks see the new activity.
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(0x1);
        super.requestRebind();
    }
    public void setViewModel(SettingViewModel ViewModel) {
        // Stores only, with no dirty bit and no rebind; nothing in executeBindings reads
        // viewModel.
        this.viewModel = ViewModel;
    }

    // callback impls
    @Override
    public final void onCallbackClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 2 comes from mCallback1 on resultColorContainer.
            case 0x2: {
                // A local copy keeps the null check and the call on the same reference. With no
                // activity set, the click is dropped silently.
                final GameSettingActivity activity = this.activity;
                boolean variableSet = (activity != null);
                if(variableSet) {
                    activity.onClickResultColor(callbackArg_0);
                }
                break;
            }
            // Id 1 comes from mCallback2, the resetContainer listener.
            case 0x1: {
                final GameSettingActivity activity = this.activity;
                boolean variableSet = (activity != null);
                if(variableSet) {
                    activity.onClickRest(callbackArg_0);
                }
                break;
            }
        }
    }

}
