/*
 * Base for the bindings. mapBindings walks the view tree and fills a slot array from tags or ids.
 * requestRebind and executePendingBindings merge rebind requests into one run on the main looper.
 * executeBindings is called only when the subclass's hasPendingBindings reports dirty bits.
 */
package databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of every generated-style binding: holds the root view, finds the bound views and runs the
 * pending bindings once per request.
 */
public abstract class ViewDataBinding {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final View root;
    private boolean rebindPending;
    private final Runnable rebind = this::executePendingBindings;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    /**
     * Puts each view in its slot: a String tag ending in "_N" (binding_N or layout/..._N) gives
     * slot N, otherwise an id listed in viewsWithIds gives that id's slot.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          Object includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds);
        return bindings;
    }

    /**
     * A parent is visited before its children, and the first view found for a slot keeps it; a
     * later view with the same slot is skipped.
     */
    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        int index = -1;
        if (tag instanceof String text && (text.startsWith("binding_") || text.startsWith("layout/"))) {
            // Example: tag "binding_3" or "layout/main_3" gives slot 3, the digits after the last
            // underscore; a suffix that is not a number makes parseInt throw, and a number at or
            // past numBindings falls outside the array.
            index = Integer.parseInt(text.substring(text.lastIndexOf('_') + 1));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            // An id missing from the table gives -1, so that view is not placed.
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    public View getRoot() {
        return root;
    }

    protected void setRootTag(View view) {
        view.setTag(this);
    }

    /**
     * Runs the pending bindings on the main looper's next turn; requests made before then share
     * that one run.
     */
    protected void requestRebind() {
        synchronized (this) {
            if (rebindPending) return;
            rebindPending = true;
        }
        mainHandler.post(rebind);
    }

    public void executePendingBindings() {
        synchronized (this) {
            // The flag is cleared first and the queued run then dropped, so calling this directly
            // makes a pending post a no-op and lets later requests post again.
            rebindPending = false;
        }
        mainHandler.removeCallbacks(rebind);
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /**
     * No property observers register with these bindings, so there is nobody to tell.
     */
    public void notifyPropertyChanged(int fieldId) {
    }

    public abstract boolean setVariable(int variableId, Object variable);

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);
}
