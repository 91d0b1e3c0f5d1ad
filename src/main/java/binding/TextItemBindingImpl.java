/*
 * Shows a TextData's text in one text view. Changing item sets dirty bit 0x1 and asks for a
 * rebind; executeBindings then takes and clears the bits under the lock and writes the text
 * outside it. The holder set with id 5 is only stored.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import app.viewholder.TextItemViewHolder;

import databinding.DataBindingComponent;
import databinding.ViewDataBinding;

import model.TextData;

public class TextItemBindingImpl extends TextItemBinding {

    public long dirtyFlags = -1L;
    // views
    public final TextView txtText;

    public TextItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One entry: the only mapped view, at index 0, is the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 0x1, null, null));
    }
    public TextItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0x0);
        // The text view is a field of this class rather than a constructor argument of
        // TextItemBinding, so it is assigned after super.
        this.txtText = (android.widget.TextView) bindings[0x0];
        this.txtText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        TextData item;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
            item = this.item;
        }
        // Any pending bit rewrites the text; a null item sets it to null.
        if (flags != 0) {
            this.txtText.setText(item == null ? null : item.getText());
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
        // Only ids 3 (the item) and 5 (its holder) are accepted.
        if (3 == variableId) {
            this.item = (TextData) variable;
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            this.requestRebind();
        } else if (5 == variableId) {
            // No dirty bit and no rebind here: a new holder on its own leaves the view as it is.
            this.itemModel = (TextItemViewHolder) variable;
        } else {
            return false;
        }
        return true;
    }
}
