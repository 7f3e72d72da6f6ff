/*
 * Feeds a ListView with the locate row at position 0 and the sorted cities from position 1 on, so
 * every city index is shifted by one. setCities copies and sorts the list by letter, and
 * getLetterPosition relies on that order to jump to a section. getView compares each row's letter
 * with the row above to decide where section headers show. updateLocateState changes only the
 * first row's text and tap action, and both kinds of tap reach the one listener.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The located city's row, then the cities in sections by letter. Locate states: 111 locating,
 * 666 failed (a tap locates again), 888 located (a tap picks that city).
 */
public class CityListAdapter extends BaseAdapter {
    private final Context context;
    private final List<CityBean.DataBean> cities = new ArrayList<>();
    /**
     * Starts as locating, so the first row reads as locating until updateLocateState is called.
     */
    private int locateState = 111;
    private String locatedCity;
    private String locatedCityId;
    private OnCityClickListener onCityClickListener;

    public interface OnCityClickListener {
        void onCityClick(String name, String cityId);

        void onLocateClick();
    }

    public CityListAdapter(Context context, List<CityBean.DataBean> cities) {
        this.context = context;
        setCities(cities);
    }

    /**
     * Lists these cities by letter; the locate row keeps its state.
     */
    public void setCities(List<CityBean.DataBean> cities) {
        // Cities are copied into this adapter's own list, so later changes to the caller's list
        // are not seen.
        this.cities.clear();
        if (cities != null) this.cities.addAll(cities);
        // Sorting keeps each letter's cities together, which the header check in getView and the
        // scan in getLetterPosition both need; Collections.sort is stable, so cities keep the
        // caller's order within a letter.
        Collections.sort(this.cities, (a, b) -> a.getLetter().compareTo(b.getLetter()));
        notifyDataSetChanged();
    }

    public void setOnCityClickListener(OnCityClickListener onCityClickListener) {
        this.onCityClickListener = onCityClickListener;
    }

    public void updateLocateState(int state, String city, String cityId) {
        locateState = state;
        locatedCity = city;
        locatedCityId = cityId;
        notifyDataSetChanged();
    }

    /**
     * The row of "定位" or of a letter's first city; -1 for a letter no city has.
     */
    public int getLetterPosition(String letter) {
        // The locate row is always row 0.
        if ("定位".equals(letter)) return 0;
        for (int i = 0; i < cities.size(); i++) {
            // The +1 skips the locate row: with cities sorted A, A, B, letter B returns 3.
            if (cities.get(i).getLetter().equals(letter)) return i + 1;
        }
        return -1;
    }

    @Override
    public int getCount() {
        // One more than the cities for the locate row, so an empty city list still shows it.
        return cities.size() + 1;
    }

    @Override
    public CityBean.DataBean getItem(int position) {
        // Row 0 has no city and yields null.
        return position == 0 ? null : cities.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types stop ListView from handing a locate row's view to a city row or the
        // reverse.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_city_locate, parent, false);
            TextView located = view.findViewById(R.id.tv_located_city);
            // Any state other than 888 and 666 shows the locating text, so 111 is never checked
            // directly.
            located.setText(locateState == 888 ? locatedCity : locateState == 666 ? "定位失败，点击重试" : "正在定位…");
            // A tap while locating does nothing, and the listener is read at tap time.
            view.setOnClickListener(v -> {
                if (onCityClickListener == null) return;
                if (locateState == 888) {
                    onCityClickListener.onCityClick(locatedCity, locatedCityId);
                } else if (locateState == 666) {
                    onCityClickListener.onLocateClick();
                }
            });
            return view;
        }
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_city_listview, parent, false);
        CityBean.DataBean city = getItem(position);
        TextView letter = view.findViewById(R.id.tv_letter);
        // A header shows on the first city row and wherever the letter differs from the row above;
        // with A, A, B, rows 1 and 3 show it and row 2 hides it.
        boolean first = position == 1 || !getItem(position - 1).getLetter().equals(city.getLetter());
        letter.setVisibility(first ? View.VISIBLE : View.GONE);
        letter.setText(city.getLetter());
        ((TextView) view.findViewById(R.id.tv_name)).setText(city.getTitle());
        // Only the name view takes taps, not the whole row.
        view.findViewById(R.id.tv_name).setOnClickListener(v -> {
            if (onCityClickListener != null) onCityClickListener.onCityClick(city.getTitle(), city.getId());
        });
        return view;
    }
}
