package com.didi.map.sug.business.service;

import com.didi.map.certificateencryption.RootCATransporter;
import com.didi.map.nettransformation.UrlRpcInterceptorV2;
import com.didi.map.sug.business.data.ReverseAddress;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.hundredfiftysevenbsfbpx;
import com.didichuxing.foundation.rpc.annotation.hundredfiftysevencgkpfkod;
import com.didichuxing.foundation.rpc.annotation.hundredfiftyseveneikbjg;

import java.util.HashMap;

@com.didichuxing.foundation.rpc.annotation.hundredfiftysevendrruu(hundredfiftyseventvcoeg = "/mapapi")
@hundredfiftysevenbsfbpx(hundredfiftysevenvhfhu = RootCATransporter.class)
@com.didichuxing.foundation.rpc.annotation.hundredfiftysevenspsmroz(hundredfiftyseventvcoeg = UrlRpcInterceptorV2.class)
public interface ReverseGeoRpc extends com.didichuxing.foundation.rpc.hundredfiftysevenbsfbpx {

    /**
     * 逆地址解析
     *
     * @param param 包含地址信息的补充信息
     */
    @com.didichuxing.foundation.net.rpc.http.hundredfiftyseventvcoeg.hundredfiftysevenvhfhu_2
    @com.didichuxing.foundation.rpc.annotation.hundredfiftysevendrruu(hundredfiftyseventvcoeg = "/reversegeo")
    @hundredfiftyseveneikbjg(hundredfiftyseventvcoeg = com.didichuxing.foundation.gson.hundredfiftysevenngomqtzdo.class)
    @com.didichuxing.foundation.rpc.annotation.hundredfiftysevenvhfhu_2(hundredfiftyseventvcoeg = com.didichuxing.foundation.gson.hundredfiftyseventvcoeg_2.class)
    void reverseGeo(@com.didichuxing.foundation.rpc.annotation.hundredfiftysevenzalbwlln(hundredfiftyseventvcoeg = "") HashMap<String, Object> param,
                    @hundredfiftysevencgkpfkod(hundredfiftyseventvcoeg = ThreadType.MAIN)
                    com.didichuxing.foundation.rpc.hundredfiftysevenbsfbpx.hundredfiftyseventvcoeg_2<ReverseAddress> callback);

    interface Marker {
    }
}
