/*
 * Lazily creates one shared instance that holds one of each utility helper, so every caller of
 * getInstance sees the same SharedPrefUtils, Constants and other objects. All the helpers are
 * built together when the instance is first requested.
 */
package com.data.uber.goods.driver.app;

import com.data.uber.goods.driver.app.util.AndroidIntent;
import com.data.uber.goods.driver.app.util.Animation;
import com.data.uber.goods.driver.app.util.Constants;
import com.data.uber.goods.driver.app.util.DateTimeHelper;
import com.data.uber.goods.driver.app.util.GoogleMapView;
import com.data.uber.goods.driver.app.util.MenuItemList;
import com.data.uber.goods.driver.app.util.SharedPrefUtils;

/**
 * Holds the helpers every screen shares.
 */
public class AppEngine {
    /**
     * Set on the first getInstance call and never reset in this class.
     */
    private static AppEngine instance;

    public GoogleMapView googleMapView = new GoogleMapView();
    public SharedPrefUtils sharedPrefUtils = new SharedPrefUtils();
    public Constants constants = new Constants();
    public AndroidIntent androidIntent = new AndroidIntent();
    public Animation animation = new Animation();
    public MenuItemList menuItemList = new MenuItemList();
    public DateTimeHelper dateTimeHelper = new DateTimeHelper();

    /**
     * Synchronized so two threads calling at once can't each create an instance and hand out
     * different helpers.
     */
    public static synchronized AppEngine getInstance() {
        if (instance == null) {
            instance = new AppEngine();
        }
        return instance;
    }
}
