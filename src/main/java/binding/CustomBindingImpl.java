/*
 * Binds the ad row only by storing what it is given: executeBindings draws nothing and
 * hasPendingBindings is always false, so the holder has to read item and itemModel itself.
 */
package binding;

import android.view.View;

import app.viewholder.CustomViewHolder;

import databinding.DataBindingComponent;
import databinding.ViewDataBinding;

public class CustomBindingImpl extends CustomBinding {

    public CustomBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has two entries, the row at index 0 and the frame at index 1, which is what
        // the next constructor's casts expect.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 0x2, null, null));
    }
    public CustomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0x0
            , (android.widget.FrameLayout) bindings[0x1]
            , (android.widget.LinearLayout) bindings[0x0]);
        this.flCustom.setTag(null);
        this.layoutCustom.setTag(null);
        this.setRootTag(root);
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    public void invalidateAll() {
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only ids 3 (the row's item, its ad unit id) and 5 (its holder) are accepted.
        if (3 == variableId) {
            // A value of any other type fails this cast with ClassCastException; null is stored as
            // it is.
            this.item = (String) variable;
        } else if (5 == variableId) {
            this.itemModel = (CustomViewHolder) variable;
        } else {
            // Returning false tells the caller that this id is not one of this binding's
            // variables.
            return false;
        }
        return true;
    }
}
