package com.data.uber.goods.driver.app.activity.rating;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.data.uber.goods.driver.app.AppEngine;
import com.data.uber.goods.driver.app.R;
import com.data.uber.goods.driver.app.activity.BaseUIController;
import com.data.uber.goods.driver.app.model.rating.Rating;
import com.data.uber.goods.driver.app.presenter.rating.RatingPresenter;
import com.data.uber.goods.driver.app.util.LocaleHelper;
import com.data.uber.goods.driver.app.view.rating.RatingViewInterface;

/**
 * Rating Activity
 */

public class RatingActivity extends BaseUIController implements RatingViewInterface {

    @BindView(R.id.ratingSubmitBtn)
    Button ratingSubmitBtn;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;

    /**
     * activity communication channel & api layer
     */
    private RatingPresenter ratingPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        /**
         * call to set menu type & super class method and add layout to this activity
         */
        setLayoutType("drawerLayout");
        // Order is layout type first, then super.onCreate, then addLayout.
        super.onCreate(savedInstanceState);
        addLayout(R.layout.activity_rating);
        init();
        // Binding runs after addLayout so the rating views exist; a required view that is missing
        // makes bind throw.
        ButterKnife.bind(this);
    }

    /**
     * create the presenter
     */

    private void init(){
        ratingPresenter = new RatingPresenter(this, this);

    }

    /**
     * The star value is truncated to an int, so 3.5 stars submits 3. The trip is the stored
     * "tripId", as on the dashboard's rating panel; the screen has no comment field.
     */
    @OnClick(R.id.ratingSubmitBtn)
    public void submitRating(){
        Rating rating = new Rating();
        rating.setTrip(Integer.parseInt(AppEngine.getInstance().sharedPrefUtils.getPref("tripId", this)));
        rating.setRating((int) ratingBar.getRating());
        ratingPresenter.submitRating(rating);
    }

    /**
     * Call when system creating activity, pass up current activity context to
     * super class
     *
     * Getting selected language from preferences and pass it to localeHelper method
     * @param newBase
     */

    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so preferences are read from newBase. An unset
        // preference falls back to "en".
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(newBase);
        String language = sharedPrefs.getString("language_pref", "en");
        super.attachBaseContext(LocaleHelper.setNewLocale(newBase, language));
    }

}
