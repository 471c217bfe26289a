/*
 * Adapts a list of CarType objects to an AdapterView, showing each one's name in a
 * simple_list_view row and reusing rows through a CarTypeViewHolder stored as the row view's tag.
 */
package com.data.uber.goods.driver.app.activity.settings;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.data.uber.goods.driver.app.R;
import com.data.uber.goods.driver.app.model.settings.CarType;

import java.util.List;

public class CarTypeListAdapter extends BaseAdapter {
    /**
     * Kept as passed in, not copied, so the caller's list backs every count and row.
     */
    List<CarType>  carTypes;
    private LayoutInflater mInflater;

    public CarTypeListAdapter(Context context, List<CarType> carTypes) {
        this.carTypes =carTypes;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return carTypes.size();
    }

    @Override
    public Object getItem(int position) {
        return carTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an item's id changes when items before it are inserted or
        // removed.
        return position;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {

        CarTypeViewHolder holder;
        // A null convertView means no recycled row is available, so one is inflated and a holder
        // is attached as its tag; otherwise the holder is taken from the recycled row's tag, which
        // skips findViewById.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.simple_list_view, parent, false);
            holder = new CarTypeViewHolder();
            holder.itemText = convertView.findViewById(R.id.itemText);
            convertView.setTag(holder);
        } else {
            holder = (CarTypeViewHolder) convertView.getTag();
        }

        holder.itemText.setText(carTypes.get(position).getName());

        return convertView;
    }



}
