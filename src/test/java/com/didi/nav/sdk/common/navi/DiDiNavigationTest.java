package com.didi.nav.sdk.common.navi;

import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.navi.option.NavigationOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DiDiNavigationTest {

    @Test
    public void sessionOverAMapViewIsNotForcedToLocalNavWithoutAnEngine() {
        Context context = RuntimeEnvironment.getApplication();
        DiDiNavigation navigation = new DiDiNavigation(context, new MapView(context), new NavigationOptions());

        navigation.setGuidelineDest(new LatLng(39.9, 116.4));
        navigation.onMapOperation(true);
        navigation.clearData();

        assertFalse(navigation.isMandatoryLocalNav());
    }
}
