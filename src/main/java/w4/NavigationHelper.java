package w4;

import com.pelvolio.colorcatch.R;
import com.pelvolio.colorcatch.activity.BaseActivity;
import com.pelvolio.colorcatch.fragment.ShapeFragment;

/** Opens screens that more than one place leads to. */
public final class NavigationHelper {
    private NavigationHelper() {
    }

    /** Opens the shapes screen over the current one (the screen reads the selected shape from the preferences itself). */
    public static void openShapes(BaseActivity activity, Preferences preferences) {
        activity.replaceFragment(new ShapeFragment(), R.id.fl_main_container, true);
    }
}
