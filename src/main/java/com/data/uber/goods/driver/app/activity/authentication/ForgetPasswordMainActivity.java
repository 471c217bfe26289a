/*
 * Hosts a three-step password reset: an email step, a code step and a new-password step, each a
 * fragment swapped into the R.id.viewPager container by selectFrag. The fragments call back into
 * selectFrag to move forward (0 to 1 when the email request succeeds, 1 to 2 once a numeric code
 * is entered). The values they collect travel through fields on the AppEngine constants object,
 * not through arguments. Only the first step goes in without a back-stack entry, so Back walks
 * through the earlier steps in order.
 */
package com.data.uber.goods.driver.app.activity.authentication;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import com.data.uber.goods.driver.app.AppEngine;
import com.data.uber.goods.driver.app.R;
import com.data.uber.goods.driver.app.activity.BaseUIController;
import com.data.uber.goods.driver.app.util.LocaleHelper;

public class ForgetPasswordMainActivity extends BaseUIController implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setLayoutType("emptyLayout");
        super.onCreate(savedInstanceState);
        addLayout(R.layout.forget_password_view_pager);
        // The first fragment goes in without animation and without a back-stack entry, so Back
        // from the email step closes the activity. A recreated screen keeps its restored step.
        if (savedInstanceState == null) {
            firstFragmentShown = true;
            selectFrag(0);
        }
        forgetPasswordViewPagerAdapter = new ForgetPasswordViewPagerAdapter(getSupportFragmentManager());
    }

    boolean firstFragmentShown;
    /**
     * Maps 0 to the email step, 1 to the code step and 2 to the new-password step; any other value
     * falls back to the email step. Each call builds a new fragment instance and wires it to this
     * activity through setContext before the transaction runs.
     */
    public void selectFrag(int position)  {

        Fragment fr;
        if (position==0)
        {
            fr = new ForgetPasswordRecoveryFragment().setContext(this, this);
        }
        else if (position==1)
        {
            fr = new ForgetPasswordConfirmFragment().setContext(this, this);
        }
        else if (position==2)
        {
            fr = new ForgetPasswordNewPasswordFragment().setContext(this, this);
        }
        else
        {
            fr = new ForgetPasswordRecoveryFragment().setContext(this, this);
        }

        FragmentManager fm = getFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();

        // The flag is cleared on first use, so a later selectFrag(0), for example from an
        // out-of-range position, is animated and stacked like any other step.
        if (firstFragmentShown) {
            fragmentTransaction.replace(R.id.viewPager, fr);
            firstFragmentShown = false;
        } else {


            // The first pair animates the forward move and the second pair plays when Back pops
            // the transaction, so returning slides the opposite way.
            fragmentTransaction.setCustomAnimations(R.animator.slide_in_left, R.animator.slide_out_right, R.animator.slide_in_right, R.animator.slide_out_left);
            fragmentTransaction.replace(R.id.viewPager, fr).addToBackStack(null);
        }

        fragmentTransaction.commit();

    }

    private ForgetPasswordViewPagerAdapter forgetPasswordViewPagerAdapter;

    /**
     * Any view that registers this activity as its listener acts as a back button, popping to the
     * previous step or closing the screen from the first one.
     */
    @Override
    public void onClick(View view) {
        onBackPressed();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The language preference defaults to "en" when unset and is applied before the base
        // context attaches, so resources load in that locale.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(newBase);
        String language = prefs.getString("language_pref", "en");
        super.attachBaseContext(LocaleHelper.setNewLocale(newBase, language));
    }
}
