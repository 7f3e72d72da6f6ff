/*
 * Shows the cities a search found in the row layout of the city list, always hiding the letter
 * header. The list is kept by reference, not copied, and changeData swaps it and redraws. A null
 * list counts as empty.
 */
package com.hd.user.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hd.user.R;
import com.hd.user.home.bean.CityBean;

import java.util.List;

/**
 * The cities a search found.
 */
public class CityResultAdapter extends BaseAdapter {
    private final Context context;
    private List<CityBean.DataBean> results;

    public CityResultAdapter(Context context, List<CityBean.DataBean> results) {
        this.context = context;
        this.results = results;
    }

    public void changeData(List<CityBean.DataBean> results) {
        this.results = results;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With a null list the count is 0, so the list view never asks getItem for a row.
        return results == null ? 0 : results.size();
    }

    @Override
    public CityBean.DataBean getItem(int position) {
        return results.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_city_listview, parent, false);
        // Hidden on every bind because the row layout, shared with the city list, can show a
        // header.
        view.findViewById(R.id.tv_letter).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tv_name)).setText(getItem(position).getTitle());
        return view;
    }
}
