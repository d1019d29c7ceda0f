package com.didi.nav.sdk.driver.carpool.wait;

import com.didi.nav.sdk.driver.order.base.OrderContract;
import com.didichuxing.map.maprouter.sdk.base.PassengerLocation;

import java.util.List;

/** Contract between the carpool wait page and its presenter. */
public class CarpoolWaitContract {

    public interface Presenter {
        /** Seconds left to wait for the passenger. */
        void updateRemainTime(int remainTime);

        /** Seconds left to wait for the earliest of the passengers. */
        void updateMinRemainTime(int minRemainTime);

        void onOrangeButtonClick();

        void onResetZoomClick();
    }

    public interface View extends OrderContract.View {
        void updateZoomBtnStatus(boolean operating);

        List<PassengerLocation> getPassengerLocations();

        void clear();

        void onMsgViewShown();

        void onMsgViewHidden();
    }
}
