package com.didi.nav.sdk.driver.hundredfiftyseventvcoeg.hundredfiftyseventvcoeg;

public class TripNavigator extends com.didi.nav.sdk.driver.order.trip.hundredfiftysevenfxhtoizn
        implements hundredfiftyseventvcoeg_2.hundredfiftysevenngomqtzdo {

    @Override
    protected Object hundredfiftysevenvhfhu() {
        return orderCallback();
    }

    public TripNavigator(com.didi.nav.sdk.hundredfiftysevenfxhtoizn.hundredfiftyseventvcoeg_2 api) {
        super(api);
    }

    /** The inherited callback field, typed for this trip. */
    protected hundredfiftyseventvcoeg_2.hundredfiftysevenvhfhu_2 orderCallback() {
        return (hundredfiftyseventvcoeg_2.hundredfiftysevenvhfhu_2) hundredfiftysevenvhfhu;
    }

    @Override
    public void hundredfiftyseventvcoeg(boolean value) {
        hundredfiftysevenkagzcbx(value);
    }
}
