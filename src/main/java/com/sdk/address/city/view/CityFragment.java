/*
 * Shows a filterable list of cities and reports the one tapped. The data lives in cities, either
 * supplied by setCities or loaded from the address API when empty; filterView rebuilds shownCities
 * from it, putting the current city first, and copies the names into the list adapter. Because
 * shownCities and the adapter are filled in the same order, a tapped position indexes shownCities
 * directly. Filtering works before the view exists; the adapter is refreshed once onCreateView
 * creates it.
 */
package com.sdk.address.city.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.sdk.address.AddressApiFactory;
import com.sdk.address.R;
import com.sdk.poibase.ResultCallback;
import com.sdk.poibase.model.city.RpcCity;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 城市列表：显示传入的城市（未传入时按产品线从服务端拉取），城市输入框的文字按名称过滤，点选回调所选城市
 */
public class CityFragment extends Fragment {

    public interface CitySelectedListener {
        void onCitySelected(RpcCity city);
    }

    private int productId;
    private boolean firstClassCity;
    private boolean gatherHotCity;
    private boolean showCityIndexControlView;
    private String accessKeyId;
    private RpcCity currentCity;
    /**
     * Never null: setCities swaps a null list for an empty one, which is also the signal that a
     * load is needed.
     */
    private ArrayList<RpcCity> cities = new ArrayList<>();
    /**
     * Mirrors the adapter row by row; item clicks read it by position.
     */
    private final ArrayList<RpcCity> shownCities = new ArrayList<>();
    /**
     * Last trimmed filter, kept so new data and a new view are filtered the same way.
     */
    private String filter = "";
    private CitySelectedListener citySelectedListener;
    private ArrayAdapter<String> adapter;

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setFirstClassCity(boolean firstClassCity) {
        this.firstClassCity = firstClassCity;
    }

    public void setGatherHotCity(boolean gatherHotCity) {
        this.gatherHotCity = gatherHotCity;
    }

    public void setShowCityIndexControlView(boolean show) {
        this.showCityIndexControlView = show;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    /**
     * 当前城市，排在列表最前
     */
    public void setCity(RpcCity city) {
        this.currentCity = city;
    }

    public void setCities(ArrayList<RpcCity> cities) {
        // A null list also triggers a server load, but only while attached; otherwise onCreateView
        // loads because the list is empty.
        this.cities = cities == null ? new ArrayList<RpcCity>() : cities;
        filterView(filter);
        if (cities == null && isAdded()) {
            loadCities();
        }
    }

    /**
     * 未传入城市时，按产品线拉取服务端的城市
     */
    private void loadCities() {
        // Failures are ignored, so the list stays empty and the empty view remains visible.
        AddressApiFactory.create(requireContext()).queryCities(requireContext(), productId, !firstClassCity, false, 0,
                new ResultCallback<ArrayList<RpcCity>>() {
                    @Override
                    public void onSuccess(ArrayList<RpcCity> result) {
                        // A result is applied only if the list is still empty, so cities supplied
                        // through setCities in the meantime are not replaced.
                        if (result != null && cities.isEmpty()) {
                            cities = result;
                            filterView(filter);
                        }
                    }

                    @Override
                    public void onFailure(IOException e) {
                    }
                });
    }

    public void setCitySelectedListener(CitySelectedListener listener) {
        this.citySelectedListener = listener;
    }

    public void filterView(String query) {
        // A null query becomes the empty string, and contains with an empty string is always true,
        // so every named city is shown.
        filter = query == null ? "" : query.trim();
        shownCities.clear();
        // The current city is listed first whenever its name matches; filter "hou" keeps
        // "Hangzhou" and "Suzhou".
        if (currentCity != null && currentCity.name != null && currentCity.name.contains(filter)) {
            shownCities.add(currentCity);
        }
        for (RpcCity city : cities) {
            // Entries with the current city's cityId are skipped so it does not appear twice; null
            // cities and names are left out.
            if (city != null && city.name != null && city.name.contains(filter)
                    && (currentCity == null || city.cityId != currentCity.cityId)) {
                shownCities.add(city);
            }
        }
        // Before onCreateView the adapter is null, so only shownCities is updated.
        if (adapter != null) {
            adapter.clear();
            for (RpcCity city : shownCities) {
                adapter.add(city.name);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.poi_one_address_city_list, container, false);
        ListView listView = (ListView) root.findViewById(android.R.id.list);
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (citySelectedListener != null) {
                    // Position maps into shownCities because the adapter was filled from it in the
                    // same order.
                    citySelectedListener.onCitySelected(shownCities.get(position));
                }
            }
        });
        listView.setEmptyView(root.findViewById(android.R.id.empty));
        // Applies any filter set before the view existed to the new adapter.
        filterView(filter);
        if (cities.isEmpty()) {
            loadCities();
        }
        return root;
    }
}
