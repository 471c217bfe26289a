/*
 * Plain holder for one drawer entry. Nothing here checks that layoutType is 1, 2 or 3, or that
 * exactly one of activityClass and the listener is set. Fields start as 0 or null.
 */
package com.data.uber.goods.driver.app.model;

/**
 * One entry of the navigation drawer. Layout type 1 is an icon row, 2 a text row and 3 a bar.
 * An entry without an activity class runs its click listener instead.
 */
public class MenuItem {

    /**
     * Takes no arguments, so the listener must capture whatever it needs.
     */
    public interface MenuItemClickListner {
        void onMenuItemClick();
    }

    private int layoutType;
    private String title;
    /**
     * Stays 0 when never set.
     */
    private int imageResId;
    private Class<?> activityClass;
    private MenuItemClickListner menuItemClickListner;

    public int getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public Class<?> getActivityClass() {
        return activityClass;
    }

    public void setActivityClass(Class<?> activityClass) {
        this.activityClass = activityClass;
    }

    public MenuItemClickListner getMenuItemClickListner() {
        return menuItemClickListner;
    }

    public void setMenuItemClickListner(MenuItemClickListner menuItemClickListner) {
        this.menuItemClickListner = menuItemClickListner;
    }
}
