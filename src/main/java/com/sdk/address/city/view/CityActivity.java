/*
 * Hosts one CityFragment as the whole content, registers its selection listener before adding it,
 * and on a pick returns the chosen RpcCity under EXTRA_CITY_RESULT with RESULT_OK and closes.
 */
package com.sdk.address.city.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.sdk.poibase.model.city.RpcCity;

/**
 * 城市选择页：城市列表由 CityFragment 从服务端拉取，点选的城市以 "ExtraCityResult" 返回
 */
public class CityActivity extends FragmentActivity {
    public static final String EXTRA_CITY_RESULT = "ExtraCityResult";

    /**
     * Created together with the activity, so the listener set in onCreate is attached to the same
     * fragment that is then added.
     */
    private final CityFragment cityFragment = new CityFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cityFragment.setCitySelectedListener(new CityFragment.CitySelectedListener() {
            @Override
            public void onCitySelected(RpcCity city) {
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_CITY_RESULT, city));
                finish();
            }
        });
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, cityFragment).commit();
    }
}
