package com.kf.universal.auth.api.verify;

import com.didichuxing.foundation.net.rpc.http.hundredfiftysevenngomqtzdo;
import com.didichuxing.foundation.net.rpc.http.hundredfiftyseventvcoeg.hundredfiftysevenspsmroz;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.hundredfiftysevenbempq;
import com.didichuxing.foundation.rpc.annotation.hundredfiftysevencgkpfkod;
import com.didichuxing.foundation.rpc.annotation.hundredfiftysevendrruu;
import com.didichuxing.foundation.rpc.annotation.hundredfiftyseveneikbjg;
import com.didichuxing.foundation.rpc.annotation.hundredfiftyseventvcoeg_2;
import com.didichuxing.foundation.rpc.annotation.hundredfiftysevenvhfhu_2;
import com.didichuxing.foundation.rpc.annotation.hundredfiftysevenzalbwlln;
import com.didichuxing.foundation.rpc.hundredfiftysevenbsfbpx;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;

import java.util.Map;

@hundredfiftysevenbempq(hundredfiftyseventvcoeg = 30 * 1000L)
public interface VerifyApi extends hundredfiftysevenbsfbpx {

  /**
   * 获取渠道列表
   */
  @hundredfiftysevenspsmroz
  @hundredfiftysevendrruu(
      hundredfiftyseventvcoeg = "/v2/channel/list")
  @hundredfiftyseveneikbjg(hundredfiftyseventvcoeg = com.didichuxing.foundation.gson.hundredfiftysevenngomqtzdo.class)
  @hundredfiftysevenvhfhu_2(hundredfiftyseventvcoeg = com.didichuxing.foundation.gson.hundredfiftyseventvcoeg_2.class)
  Object getChannelList(
      @hundredfiftyseventvcoeg_2(hundredfiftyseventvcoeg = "") @hundredfiftysevenzalbwlln(hundredfiftyseventvcoeg = "") Map<String, Object> map,
      @hundredfiftysevencgkpfkod(hundredfiftyseventvcoeg = ThreadType.MAIN) hundredfiftysevenbsfbpx.hundredfiftyseventvcoeg_2<VerifyBean> callback);

  /**
   * 绑定渠道
   */
  @hundredfiftysevenspsmroz
  @hundredfiftysevendrruu(
      hundredfiftyseventvcoeg = "/channel/bind")
  @hundredfiftyseveneikbjg(hundredfiftyseventvcoeg = hundredfiftysevenngomqtzdo.class)
  @hundredfiftysevenvhfhu_2(hundredfiftyseventvcoeg = com.didichuxing.foundation.gson.hundredfiftyseventvcoeg_2.class)
  Object bindChannel(
      @hundredfiftyseventvcoeg_2(hundredfiftyseventvcoeg = "") Map<String, Object> map,
      @hundredfiftysevencgkpfkod(hundredfiftyseventvcoeg = ThreadType.MAIN) hundredfiftysevenbsfbpx.hundredfiftyseventvcoeg_2<BindUrlBean> callback);

  /**
   * 验证身份
   */
  @hundredfiftysevenspsmroz
  @hundredfiftysevendrruu(
      hundredfiftyseventvcoeg = "/channel/identity/verify")
  @hundredfiftyseveneikbjg(hundredfiftyseventvcoeg = hundredfiftysevenngomqtzdo.class)
  @hundredfiftysevenvhfhu_2(hundredfiftyseventvcoeg = com.didichuxing.foundation.gson.hundredfiftyseventvcoeg_2.class)
  Object verifyIdentity(
      @hundredfiftyseventvcoeg_2(hundredfiftyseventvcoeg = "") Map<String, Object> map,
      @hundredfiftysevencgkpfkod(hundredfiftyseventvcoeg = ThreadType.MAIN) hundredfiftysevenbsfbpx.hundredfiftyseventvcoeg_2<IdentityBean> callback);

  /**
   * 验证身份（v2 接口）
   */
  @hundredfiftysevenspsmroz
  @hundredfiftysevendrruu(
      hundredfiftyseventvcoeg = "/v2/channel/identity/verify")
  @hundredfiftyseveneikbjg(hundredfiftyseventvcoeg = hundredfiftysevenngomqtzdo.class)
  @hundredfiftysevenvhfhu_2(hundredfiftyseventvcoeg = com.didichuxing.foundation.gson.hundredfiftyseventvcoeg_2.class)
  Object verifyIdentityV2(
      @hundredfiftyseventvcoeg_2(hundredfiftyseventvcoeg = "") Map<String, Object> map,
      @hundredfiftysevencgkpfkod(hundredfiftyseventvcoeg = ThreadType.MAIN) hundredfiftysevenbsfbpx.hundredfiftyseventvcoeg_2<IdentityBean> callback);

  /**
   * 小程序授权code转换UnionId
   */
  @hundredfiftysevenspsmroz
  @hundredfiftysevendrruu(
      hundredfiftyseventvcoeg = "/webapp/platform/oauth2/code2UnionId")
  @hundredfiftyseveneikbjg(hundredfiftyseventvcoeg = hundredfiftysevenngomqtzdo.class)
  @hundredfiftysevenvhfhu_2(hundredfiftyseventvcoeg = com.didichuxing.foundation.gson.hundredfiftyseventvcoeg_2.class)
  Object code2UnionId(
      @hundredfiftyseventvcoeg_2(hundredfiftyseventvcoeg = "") Map<String, Object> map,
      @hundredfiftysevencgkpfkod(hundredfiftyseventvcoeg = ThreadType.MAIN) hundredfiftysevenbsfbpx.hundredfiftyseventvcoeg_2<UnionIdBean> callback);
}
