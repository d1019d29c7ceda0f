package com.didi.nav.sdk.driver.business.wait;

import com.didichuxing.map.maprouter.sdk.base.Passenger;

import java.util.List;

/** Contract between the wait-for-passenger page and its presenter. */
public class WaitContract {

    public interface View {
        /** The order's passengers whose locations are shown. */
        List<Passenger> getPassengerList();

        /** Whether the "back to best view" (zoom) button shows as active (the driver moved the map). */
        void updateZoomBtnStatus(boolean operating);

        void showMapView();

        void hideMapView();

        void hideZoomControls();
    }

    /** The page's cards changed height: the map keeps its best view inside them. */
    public interface PaddingCallback {
        void setTopPadding(int dimension);

        void setBottomPadding(int dimension);
    }
}
