/*
 * Binds the main fragment's layout to its fragment and view model. The constructor collects nine
 * tagged views into slots, hands the first six to the base binding and keeps the share, copy and
 * reset buttons itself. It then calls invalidateAll, which sets bit 0x4 and asks for a rebind.
 * executeBindings takes the dirty bits and, when 0x4 is set, attaches the three numbered click
 * callbacks and links the scroll arrow to the scroll view. A click arrives in onCallbackClick with
 * its source id and goes to the fragment that setVariable stored.
 */
package databinding;

import android.view.View;

import adapter.BindingAdapters;

import callback.OnClickCallback;

import ui.main.MainFragment;
import ui.main.MainViewModel;

public class FragmentMainBindingImpl extends FragmentMainBinding implements OnClickCallback.Listener {

    /**
     * Starts at -1 with every bit set, but the constructor's invalidateAll always replaces it with
     * 0x4; it is read and written under this object's lock.
     */
    public long dirtyFlags = -1L;
    // views
    public final View shareButton;
    public final View copyButton;
    public final View resetButton;
    // listeners
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;

    public FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slots 0 to 8 are tagged views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 0x9, null, null));
    }
    public FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0x0
            , (androidx.core.widget.NestedScrollView) bindings[0x0]
            , (com.meldatro.apps.randomnumbers.view.ScrollArrowView) bindings[0x1]
            , (android.widget.TextView) bindings[0x2]
            , (android.widget.TextView) bindings[0x3]
            , (android.widget.TextView) bindings[0x4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[0x5]);
        this.shareButton = (View) bindings[0x6];
        this.copyButton = (View) bindings[0x7];
        this.resetButton = (View) bindings[0x8];
        // Each of the nine slots must hold a view by now, since every element is cast and
        // dereferenced; the loop clears their tags and setRootTag then puts this binding on the
        // root.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        this.setRootTag(root);
        // The ids 1, 2 and 3 given here are the sourceId values that onCallbackClick switches on.
        this.mCallback1 = new OnClickCallback(this, 0x1);
        this.mCallback2 = new OnClickCallback(this, 0x2);
        this.mCallback3 = new OnClickCallback(this, 0x3);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The bits are copied and zeroed in one locked step, so an invalidateAll arriving during
        // the binding work sets fresh bits instead of being wiped.
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // set up once, after invalidateAll()
        if((flags & 0x4L) != 0) {
            this.shareButton.setOnClickListener(this.mCallback1);
            this.copyButton.setOnClickListener(this.mCallback2);
            this.resetButton.setOnClickListener(this.mCallback3);
            BindingAdapters.bindScrollArrow(this.scrollArrow, this.scrollView);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only ids 2 (the fragment) and 6 (the view model) are accepted.
        if (2 == variableId) {
            this.fragment = (MainFragment) variable;
        } else if (6 == variableId) {
            this.viewModel = (MainViewModel) variable;
        } else {
            return false;
        }
        return true;
    }

    // callback impls
    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        // The fragment is read at click time; with none set the click does nothing.
        final MainFragment fragment = this.fragment;
        if (fragment == null) return;
        // A sourceId outside 1 to 3 matches no case and is ignored.
        switch(sourceId) {
            case 1: fragment.onShareClick(callbackArg_0); break;
            case 2: fragment.onCopyClick(callbackArg_0); break;
            case 3: fragment.onResetClick(callbackArg_0); break;
        }
    }
}
