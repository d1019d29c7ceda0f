package com.didi.nav.sdk.common.presenter;

import static org.junit.Assert.assertFalse;

import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.navi.outer.navigation.NavigationRoute;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationPresenterTest {

    @Test
    public void withoutAnEngineAdapterGuidanceDoesNotStartAndStopReleasesTheSession() {
        NavigationPresenter presenter = new NavigationPresenter();

        assertFalse(presenter.startNav(new NavigationRoute("route-1")));
        assertFalse(presenter.startNavForType(1));
        presenter.setNavigationModel(NavigationAdapter.ViewMode.FULL_3D_NORTH);
        presenter.stopNav();

        assertFalse(presenter.isNavigating());
    }
}
