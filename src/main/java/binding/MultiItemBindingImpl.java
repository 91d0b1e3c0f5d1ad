/*
 * Copies a MultiItemData's title and top into two text views. setVariable and invalidateAll set
 * bits in dirtyFlags and ask for a rebind; executeBindings takes and clears those bits under the
 * lock, then sets both texts whenever any bit was set.
 */
package binding;

import android.view.View;

import databinding.DataBindingComponent;
import databinding.ViewDataBinding;

import model.MultiItemData;

public class MultiItemBindingImpl extends MultiItemBinding {

    /**
     * Nonzero means a rebind is pending; the constructor's call to invalidateAll sets it to 0x2.
     */
    public long dirtyFlags = -1L;

    public MultiItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 0x2, null, null));
    }
    public MultiItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0x0
            , (android.widget.TextView) bindings[0x0]
            , (android.widget.TextView) bindings[0x1]);
        this.txtTitle.setTag(null);
        this.txtTop.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        MultiItemData item;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
            item = this.item;
        }
        // Any set bit redraws both texts, for example 0x1 from setVariable or 0x2 from
        // invalidateAll; a null item blanks both of them.
        if (flags != 0) {
            this.txtTitle.setText(item == null ? null : item.getTitle());
            this.txtTop.setText(item == null ? null : item.getTop());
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
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 3, the item, is accepted.
        if (3 != variableId) {
            return false;
        }
        this.item = (MultiItemData) variable;
        synchronized(this) {
            // The OR keeps a pending 0x2: after the constructor and one setVariable the flags read
            // 0x3 until the next executeBindings.
            this.dirtyFlags |= 0x1L;
        }
        this.requestRebind();
        return true;
    }
}
