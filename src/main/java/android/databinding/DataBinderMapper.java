/*
 * Maps a layout id and its inflated root view to the generated binding class, and maps a root's
 * tag back to the layout id. Both lookups depend on the tag the binding compiler writes on each
 * bound root, such as "layout/login_layout_driver_0". The array method and the id-to-name lookup
 * handle the remaining cases.
 */
package android.databinding;

import android.view.View;

import com.data.uber.goods.driver.app.R;
import com.data.uber.goods.driver.app.databinding.LoginLayoutDriverBindingImpl;
import com.data.uber.goods.driver.app.databinding.RegistrationLayoutDriverBindingImpl;

/**
 * What the data binding compiler generates per app: maps the two bound layouts to their binding
 * classes for DataBindingUtil.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 19;

    /** Variable names by id, as the binding classes number them. */
    private static final String[] BR_NAMES = {"_all", "userInfo", "login"};

    /**
     * Both the layout id and the root's tag must match. A tag that disagrees with the id, such as
     * the login tag with the registration id, falls through to null.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        Object tag = view.getTag();
        // An untagged root throws, while a tagged root that matches neither layout returns null.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (layoutId == R.layout.login_layout_driver && "layout/login_layout_driver_0".equals(tag)) {
            return new LoginLayoutDriverBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.registration_layout_driver && "layout/registration_layout_driver_0".equals(tag)) {
            return new RegistrationLayoutDriverBindingImpl(bindingComponent, view);
        }
        return null;
    }

    /**
     * Always returns null, for any views and layout id.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        if ("layout/login_layout_driver_0".equals(tag)) {
            return R.layout.login_layout_driver;
        }
        if ("layout/registration_layout_driver_0".equals(tag)) {
            return R.layout.registration_layout_driver;
        }
        // An unknown tag, or null, gives 0.
        return 0;
    }

    String convertBrIdToString(int id) {
        // Indices follow BR_NAMES: 1 gives "userInfo" and 2 gives "login". A negative id, or 3 and
        // above, gives null.
        return id >= 0 && id < BR_NAMES.length ? BR_NAMES[id] : null;
    }
}
