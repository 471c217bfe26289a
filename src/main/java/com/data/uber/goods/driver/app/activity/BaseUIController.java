/*
 * Base activity that inflates a shared frame (top bar, loading overlay, content slot and drawer)
 * and lets subclasses fill the content slot. A subclass must call setLayoutType before
 * super.onCreate, because onCreate reads it only once. addLayout, showloading, hideloading and
 * setNavBarTitle use views that onCreate looks up, so they may only run after it.
 */
package com.data.uber.goods.driver.app.activity;

import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.data.uber.goods.driver.app.R;
import com.data.uber.goods.driver.app.activity.navigation.NavigationDrawerMenuView;

/**
 * Base of the app's screens. The layout type, set before super.onCreate, picks the frame:
 * "emptyLayout" shows only the content, "topBarLayout" adds the top bar with a back button and
 * "drawerLayout" adds the top bar with a menu button that opens the navigation drawer.
 */
public class BaseUIController extends AppCompatActivity {

    /**
     * Defaults to the empty frame. Any value other than the three known ones behaves like
     * "topBarLayout": the back button shows, the menu button is hidden and the drawer is locked.
     */
    private String layoutType = "emptyLayout";
    private FrameLayout baseContent;
    private View loadingView;
    private TextView topBarTitle;

    public void setLayoutType(String layoutType) {
        this.layoutType = layoutType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_ui);
        baseContent = findViewById(R.id.baseContent);
        loadingView = findViewById(R.id.loadingView);
        topBarTitle = findViewById(R.id.moduleTopBarTitle);
        final DrawerLayout drawerLayout = findViewById(R.id.drawerLayout);
        View topBar = findViewById(R.id.moduleTopBar);
        View backButton = findViewById(R.id.moduleTopBarBackBtn);
        View menuButton = findViewById(R.id.moduleTopBarMenuBtn);
        // Both buttons get listeners whatever the layout type; the branch below only hides the one
        // not used.
        backButton.setOnClickListener(v -> onBackPressed());
        menuButton.setOnClickListener(v -> drawerLayout.openDrawer(GravityCompat.START));

        if (layoutType.equals("drawerLayout")) {
            backButton.setVisibility(View.GONE);
            new NavigationDrawerMenuView().setView(this, this, findViewById(R.id.menuItemWrapper), drawerLayout);
        } else {
            menuButton.setVisibility(View.GONE);
            // Locked closed so the drawer can't be opened by a swipe when its menu is never filled
            // here.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            if (layoutType.equals("emptyLayout")) {
                topBar.setVisibility(View.GONE);
            }
        }
    }

    public void addLayout(int layout) {
        // Attaches the inflated layout to baseContent. Calling this twice stacks both layouts in
        // the FrameLayout.
        getLayoutInflater().inflate(layout, baseContent, true);
    }

    public void showloading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    public void hideloading() {
        loadingView.setVisibility(View.GONE);
    }

    public void setNavBarTitle(String title) {
        topBarTitle.setText(title);
    }
}
