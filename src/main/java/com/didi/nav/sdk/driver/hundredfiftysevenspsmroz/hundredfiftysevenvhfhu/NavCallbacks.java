package com.didi.nav.sdk.driver.hundredfiftysevenspsmroz.hundredfiftysevenvhfhu;

public interface NavCallbacks {


    interface Listener { }


    interface Observer extends com.didi.nav.sdk.driver.order.hundredfiftyseventvcoeg.hundredfiftysevenvhfhu_2.hundredfiftysevenvhfhu_3 { }



    interface OrderCallback { }
}
