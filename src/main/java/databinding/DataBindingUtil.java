/*
 * Both entry points find the layout's root view and hand it to bind, which maps the layout id to
 * its binding class and builds that binding with a null component. The result is cast unchecked to
 * the caller's type, so asking for the wrong binding type fails with ClassCastException where the
 * result is assigned.
 */
package databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import binding.CustomBindingImpl;
import binding.GameSettingBindingImpl;
import binding.MainBindingImpl;
import binding.MultiItemBindingImpl;
import binding.NumberItemBindingImpl;
import binding.RemoveAdsBindingImpl;
import binding.TextItemBindingImpl;

import com.meldatro.apps.randomnumbers.R;

/**
 * Inflates a layout and binds it with the binding class made for that layout.
 */
public class DataBindingUtil {

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, attachToParent);
        // When attached, inflate returns the parent, so the root is taken as the parent's last
        // child, the one just added; parent must then be non-null.
        if (attachToParent) {
            root = parent.getChildAt(parent.getChildCount() - 1);
        }
        return (T) bind(root, layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        // setContentView puts the layout inside the content frame, whose first child is the
        // layout's root.
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (T) bind(content.getChildAt(0), layoutId);
    }

    private static ViewDataBinding bind(View root, int layoutId) {
        if (layoutId == R.layout.main) return new MainBindingImpl(null, root);
        if (layoutId == R.layout.fragment_main) return new FragmentMainBindingImpl(null, root);
        if (layoutId == R.layout.game_setting) return new GameSettingBindingImpl(null, root);
        if (layoutId == R.layout.remove_ads) return new RemoveAdsBindingImpl(null, root);
        if (layoutId == R.layout.number_item) return new NumberItemBindingImpl(null, root);
        if (layoutId == R.layout.custom_item) return new CustomBindingImpl(null, root);
        if (layoutId == R.layout.multi_item) return new MultiItemBindingImpl(null, root);
        if (layoutId == R.layout.text_item) return new TextItemBindingImpl(null, root);
        // A layout id outside this list has no binding and fails here.
        throw new IllegalArgumentException("No binding for layout " + layoutId);
    }
}
