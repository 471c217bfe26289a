/*
 * Holds no state and does nothing.
 */
package com.data.uber.goods.driver.app.activity.authentication;

import android.support.v4.app.FragmentManager;

/**
 * Kept by ForgetPasswordMainActivity, which builds it from the support fragment manager. Nothing
 * pages through it: the activity swaps the three steps into R.id.viewPager itself.
 */
public class ForgetPasswordViewPagerAdapter {

    /**
     * The fragment manager is neither stored nor used.
     */
    public ForgetPasswordViewPagerAdapter(FragmentManager fragmentManager) {
    }
}
