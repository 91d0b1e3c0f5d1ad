/*
 * Concrete binding for a number item: it resolves five views and accepts three variables. Its
 * executeBindings writes nothing to the views and only clears the pending flags. invalidateAll
 * sets bit 0x8 and requests a rebind, so hasPendingBindings is true from construction until that
 * first pass. The setters store values without marking anything dirty.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import app.viewholder.NumberItemViewHolder;

import com.meldatro.apps.randomnumbers.data.NumberData;

import databinding.DataBindingComponent;
import databinding.ViewDataBinding;

import ui.main.MainViewModel;

public class NumberItemBindingImpl extends NumberItemBinding  {

    /**
     * Keys map to slots 1 to 4. Slot 0, the root layout, is the one view not listed and the only
     * one whose tag is cleared.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 until the constructor's invalidateAll sets 0x8.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131296673, 1);
        sViewsWithIds.put(2131296671, 2);
        sViewsWithIds.put(2131296672, 3);
        sViewsWithIds.put(2131296741, 4);
    }

    public NumberItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 0x5 requests five slots, 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 0x5, null, sViewsWithIds));
    }
    public NumberItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to field: 2 numberLayout, 3 nbRandom, 1 numberContainer, 4 txtNumber, 0 rootLayout.
        super(bindingComponent, root, 0x0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0x2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[0x3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0x1]
            , (android.widget.TextView) bindings[0x4]
            , (android.widget.LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, which turns hasPendingBindings false.
            this.dirtyFlags = 0L;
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
            // Bit 0x8 here versus 0x4 in the other bindings; only being nonzero matters, because
            // executeBindings tests no bit.
            this.dirtyFlags = 0x8L;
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
        // Ids 3, 5 and 6 are accepted and any other id returns false. A wrong object type for a
        // known id throws ClassCastException.
        if(3 == variableId) {
            this.setNumberData((NumberData) variable);
        }
        else  if(5 == variableId) {
            this.setItemModel((NumberItemViewHolder) variable);
        }
        else  if(6 == variableId) {
            this.setViewModel((MainViewModel) variable);
        }
        else {
            val = false;
        }
        return val;
    }

    public void setNumberData(NumberData NumberData) {
        // Stored only, with no dirty bit or rebind; the same holds for the next two setters.
        this.numberData = NumberData;
    }
    public void setItemModel(NumberItemViewHolder ItemModel) {
        this.itemModel = ItemModel;
    }
    public void setViewModel(MainViewModel ViewModel) {
        this.viewModel = ViewModel;
    }
}
