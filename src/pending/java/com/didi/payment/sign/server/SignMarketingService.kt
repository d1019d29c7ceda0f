package com.didi.payment.sign.server

import com.didichuxing.foundation.rpc.RpcService
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.didichuxing.foundation.rpc.annotation.hundredfiftysevencgkpfkod
import com.didichuxing.foundation.rpc.annotation.hundredfiftysevendrruu
import com.didichuxing.foundation.rpc.annotation.hundredfiftyseveneikbjg
import com.didichuxing.foundation.rpc.annotation.hundredfiftysevenvhfhu_2
import com.didichuxing.foundation.rpc.annotation.hundredfiftysevenzalbwlln

/**
 * 获取签约营销信息
 */
interface SignMarketingService :RpcService {

    @hundredfiftysevendrruu(hundredfiftyseventvcoeg = "/freepay/info")
    @hundredfiftysevenvhfhu_2(hundredfiftyseventvcoeg = com.didichuxing.foundation.hundredfiftyseventvcoeg.hundredfiftysevenbsfbpx::class)
    @hundredfiftyseveneikbjg(hundredfiftyseventvcoeg = com.didichuxing.foundation.gson.hundredfiftysevenngomqtzdo::class)
    fun getSignMarketingData(@hundredfiftysevenzalbwlln(hundredfiftyseventvcoeg = "") params:Map<String,Any?>?, @hundredfiftysevencgkpfkod(hundredfiftyseventvcoeg = ThreadType.MAIN) callback:RpcService.Callback<String>)

}
