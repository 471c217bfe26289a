/*
 * A screen that lists countries and returns the one tapped. onCreate sets up the layout and asks
 * CountryPresenter to load the list. When the list arrives, setCountryListOnView installs a
 * CountryListAdapter, and that adapter calls back into selectCountry. selectCountry packs the
 * result and closes the screen. The screen's locale comes from the stored "language_pref"
 * preference before any view is built.
 */
package com.data.uber.goods.driver.app.presenter.authentication;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.data.uber.goods.driver.app.R;
import com.data.uber.goods.driver.app.activity.BaseUIController;
import com.data.uber.goods.driver.app.model.authentication.CountryEntity;
import com.data.uber.goods.driver.app.util.LocaleHelper;
import com.data.uber.goods.driver.app.view.CountrySelect;
import com.data.uber.goods.driver.app.view.SelectCountryInterface;

import java.util.List;

/**
 * Nationality picker, started for a result. A pick returns RESULT_OK with "countryId" (decimal
 * text) and "countryName".
 */
public class EditProfilePagesActivity extends BaseUIController implements SelectCountryInterface, CountrySelect {
    private ListView countryList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the value is already in place while the base class's
        // onCreate runs.
        setLayoutType("topBarLayout");
        super.onCreate(savedInstanceState);
        addLayout(R.layout.activity_edit_profile_pages);
        setNavBarTitle(getString(R.string.select_nationality));
        countryList = findViewById(R.id.countryList);
        // The list fills in asynchronously; until the countries arrive the ListView has no adapter
        // and shows nothing.
        new CountryPresenter(this, this).getCountries();
    }

    @Override
    public void setCountryListOnView(List<CountryEntity> countries) {
        // The activity serves as both the view and the CountrySelect, so a tapped row comes back
        // to selectCountry below.
        countryList.setAdapter(new CountryListAdapter(this, countries, this));
    }

    @Override
    public void selectCountry(int id, String name) {
        Intent data = new Intent();
        // The int id travels as text, e.g. 12 becomes "12", so the receiver must parse it back
        // into a number.
        data.putExtra("countryId", String.valueOf(id));
        data.putExtra("countryName", name);
        setResult(RESULT_OK, data);
        // setResult comes before finish so the caller receives RESULT_OK with these extras.
        // Backing out without a pick leaves no result set here.
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(newBase);
        // Wraps the base context in the saved language, falling back to "en" when none is stored.
        super.attachBaseContext(LocaleHelper.setNewLocale(newBase, prefs.getString("language_pref", "en")));
    }
}
