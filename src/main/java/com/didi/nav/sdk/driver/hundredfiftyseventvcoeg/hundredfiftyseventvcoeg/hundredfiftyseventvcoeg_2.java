package com.didi.nav.sdk.driver.hundredfiftyseventvcoeg.hundredfiftyseventvcoeg;

/** Contract of the trip navigator scene: its presenter and the trip it shows. */
public interface hundredfiftyseventvcoeg_2 {

    interface hundredfiftysevenngomqtzdo {
        void hundredfiftyseventvcoeg(boolean value);
    }

    interface hundredfiftysevenvhfhu_2 {
    }
}
