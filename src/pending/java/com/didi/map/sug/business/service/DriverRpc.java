package com.didi.map.sug.business.service;

import com.didi.map.certificateencryption.RootCATransporter;
import com.didi.map.nettransformation.UrlRpcInterceptorV2;
import com.didi.map.sug.business.data.CityListData;
import com.didi.map.sug.business.data.QueryAddress;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.hundredfiftysevenbsfbpx;
import com.didichuxing.foundation.rpc.annotation.hundredfiftysevencgkpfkod;
import com.didichuxing.foundation.rpc.annotation.hundredfiftyseveneikbjg;

import java.util.HashMap;

@hundredfiftysevenbsfbpx(hundredfiftysevenvhfhu = RootCATransporter.class)
@com.didichuxing.foundation.rpc.annotation.hundredfiftysevenspsmroz(hundredfiftyseventvcoeg = UrlRpcInterceptorV2.class)
public interface DriverRpc extends com.didichuxing.foundation.rpc.hundredfiftysevenbsfbpx {

    // 师傅端城市列表
    @com.didichuxing.foundation.net.rpc.http.hundredfiftyseventvcoeg.hundredfiftysevenvhfhu_2
    @com.didichuxing.foundation.rpc.annotation.hundredfiftysevendrruu(hundredfiftyseventvcoeg = "/biz-api/v1/driver/dGetCityList/index")
    @hundredfiftyseveneikbjg(hundredfiftyseventvcoeg = com.didichuxing.foundation.gson.hundredfiftysevenngomqtzdo.class)
    @com.didichuxing.foundation.rpc.annotation.hundredfiftysevenvhfhu_2(hundredfiftyseventvcoeg = com.didichuxing.foundation.gson.hundredfiftyseventvcoeg_2.class)
    void getCityList(@com.didichuxing.foundation.rpc.annotation.hundredfiftysevenzalbwlln(hundredfiftyseventvcoeg = "") HashMap<String, Object> param,
                     @hundredfiftysevencgkpfkod(hundredfiftyseventvcoeg = ThreadType.MAIN)
                     com.didichuxing.foundation.rpc.hundredfiftysevenbsfbpx.hundredfiftyseventvcoeg_2<CityListData> callback);

    // POI搜索
    @com.didichuxing.foundation.net.rpc.http.hundredfiftyseventvcoeg.hundredfiftysevenvhfhu_2
    @com.didichuxing.foundation.rpc.annotation.hundredfiftysevendrruu(hundredfiftyseventvcoeg = "/mapapi/textsearch")
    @hundredfiftyseveneikbjg(hundredfiftyseventvcoeg = com.didichuxing.foundation.gson.hundredfiftysevenngomqtzdo.class)
    @com.didichuxing.foundation.rpc.annotation.hundredfiftysevenvhfhu_2(hundredfiftyseventvcoeg = com.didichuxing.foundation.gson.hundredfiftyseventvcoeg_2.class)
    void textSearch(@com.didichuxing.foundation.rpc.annotation.hundredfiftysevenzalbwlln(hundredfiftyseventvcoeg = "") HashMap<String, Object> param,
                    @hundredfiftysevencgkpfkod(hundredfiftyseventvcoeg = ThreadType.MAIN)
                    com.didichuxing.foundation.rpc.hundredfiftysevenbsfbpx.hundredfiftyseventvcoeg_2<QueryAddress> callback);

    // 城市列表(POI服务)
    @com.didichuxing.foundation.net.rpc.http.hundredfiftyseventvcoeg.hundredfiftysevenvhfhu_2
    @com.didichuxing.foundation.rpc.annotation.hundredfiftysevendrruu(hundredfiftyseventvcoeg = "/api/v2/getCities")
    @com.didichuxing.foundation.rpc.annotation.hundredfiftysevenvhfhu_2(hundredfiftyseventvcoeg = com.didichuxing.foundation.gson.hundredfiftyseventvcoeg_2.class)
    @hundredfiftyseveneikbjg(hundredfiftyseventvcoeg = com.didichuxing.foundation.gson.hundredfiftysevenngomqtzdo.class)
    void getCities(@com.didichuxing.foundation.rpc.annotation.hundredfiftysevenzalbwlln(hundredfiftyseventvcoeg = "") HashMap<String, Object> param,
                   @hundredfiftysevencgkpfkod(hundredfiftyseventvcoeg = ThreadType.MAIN)
                   com.didichuxing.foundation.rpc.hundredfiftysevenbsfbpx.hundredfiftyseventvcoeg_2<CityListData> callback);
}
