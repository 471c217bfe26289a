/*
 * Backs a ListView with a list of countries. getCount, getItem and getItemId read straight from
 * the list it was given. getView reuses or inflates a row, writes the country name into it and
 * wires a click that reports the country's id and name to the CountrySelect. The list is held by
 * reference, so the adapter sees whatever the list contains when it redraws.
 */
package com.data.uber.goods.driver.app.presenter.authentication;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.data.uber.goods.driver.app.R;
import com.data.uber.goods.driver.app.model.authentication.CountryEntity;
import com.data.uber.goods.driver.app.view.CountrySelect;

import java.util.List;

/**
 * One row per country; tapping a row hands its id and name to the CountrySelect.
 */
public class CountryListAdapter extends BaseAdapter {
    private final List<CountryEntity> countries;
    private final CountrySelect countrySelect;
    private final LayoutInflater mInflater;

    public CountryListAdapter(Context context, List<CountryEntity> countries, CountrySelect countrySelect) {
        this.countries = countries;
        this.countrySelect = countrySelect;
        // Inflater built once from the given context and reused for every new row.
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return countries.size();
    }

    @Override
    public Object getItem(int position) {
        return countries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The country's own id stands in as the row id, not the row position.
        return countries.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when there is no recycled row to reuse. The third argument is false,
            // so the parent only sizes the row and does not get it attached.
            convertView = mInflater.inflate(R.layout.country_list_item, parent, false);
        }
        final CountryEntity country = countries.get(position);
        ((TextView) convertView).setText(country.getName());
        // Set on every bind, so a recycled row picks the country it now shows.
        convertView.setOnClickListener(v -> countrySelect.selectCountry(country.getId(), country.getName()));
        return convertView;
    }
}
