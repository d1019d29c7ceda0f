/*
 * Builds request maps for the verification endpoints and sends them through two RPC proxies
 * created from the same interface. Most calls attach the shared public parameters, and
 * code2UnionId goes to a separate host without them.
 */
package com.kf.universal.auth.api.verify;

import android.content.Context;
import android.text.TextUtils;

import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;
import com.kf.universal.base.utils.CommonParamUtils;

import java.util.HashMap;

public class VerifyServiceImpl implements VerifyService {

  /**
   * Numeric ids and product ids are sent as strings, and the int *_TYPE constants select which key
   * carries the identity value in verifyIdentity.
   */
  public static final String PRICE = "price";
  public static final String PUBLIC_PARAM = "publicParam";
  public static final String OP_TYPE_KEY = "op_type";
  public static final String CHANNEL_ID_KEY = "channel_id";
  public static final String UNIFIED_PRODUCT_ID = "unifiedProductId";
  public static final String APP_SOURCE = "appSource";
  public static final String SOURCE = "source";
  public static final String OPEN_KEY = "open_key";
  public static final int OPEN_KEY_TYPE = 3;
  public static final int OPEN_ID_TYPE = 1;
  public static final String OPEN_ID_KEY = "open_id";
  public static final String PARAMS = "params";
  public static final String APP_ID = "app_id";
  public static final int AUTH_CODE_TYPE = 2;
  public static final String CALLER = "caller";
  public static final String TOKEN_KEY = "token";
  public static final String CODE_KEY = "code";
  public static final String AUTH_CODE_KEY = "auth_code";
  public static final String BUSINESS_CHANNEL_LIST = "businessChannelList";

  private VerifyApi verifyApi;

  // 用于 code 换取 UnionId
  private VerifyApi commonApi;

  private Context context;

  /**
   * Both proxies come from the same VerifyApi interface and differ only in base URL, so each
   * endpoint's path is resolved against the host of the proxy that calls it.
   */
  public VerifyServiceImpl(Context context) {
    this.context = context;
    verifyApi = new RpcServiceFactory(context)
        .newRpcService(VerifyApi.class, "https://pay.service.example/web_wallet/passenger/pay");
    commonApi = new RpcServiceFactory(context)
        .newRpcService(VerifyApi.class, "https://common.service.example");
  }

  /**
   * Public parameters come from CommonParamUtils on each call, using the Context captured at
   * construction.
   */
  private HashMap<String, Object> buildPublicParam() {
    return CommonParamUtils.getPublicParams(context);
  }

  @Override
  public void getChannelList(RpcService.Callback<VerifyBean> callback) {
    // Nulls and zeros stand for the absent options. HashMap accepts the null values, so token and
    // appSource are put in the map as null entries, and productId is sent as "0".
    getChannelList(null, null, 0, false, 0, callback);
  }

  @Override
  public void getChannelList(String appSource, String token, int productId, boolean isSign,
                             int newVersion, RpcService.Callback<VerifyBean> callback) {
    // Here the request fields are added straight into the public-parameter map, so they travel at
    // the top level. The other calls nest the public parameters under the publicParam key instead.
    HashMap<String, Object> params = buildPublicParam();
    params.put(TOKEN_KEY, token);
    params.put(UNIFIED_PRODUCT_ID, String.valueOf(productId));
    params.put(APP_SOURCE, appSource);
    verifyApi.getChannelList(params, callback);
  }

  @Override
  public void bindChannel(int channelId, String token, RpcService.Callback<BindUrlBean> callback) {
    HashMap<String, Object> map = new HashMap<>();
    map.put(TOKEN_KEY, token);
    map.put(CHANNEL_ID_KEY, String.valueOf(channelId));
    map.put(PUBLIC_PARAM, buildPublicParam());
    verifyApi.bindChannel(map, callback);
  }

  @Override
  public void verifyIdentity(int channelId, String token, int productId, int type, String key,
                             RpcService.Callback<IdentityBean> callback) {
    HashMap<String, Object> map = new HashMap<>();
    map.put(TOKEN_KEY, token);
    map.put(CHANNEL_ID_KEY, String.valueOf(channelId));
    map.put(UNIFIED_PRODUCT_ID, String.valueOf(productId));
    // Maps the type to its value key: 1 gives open_id, 2 gives auth_code and 3 gives open_key. For
    // example, type 2 with key "abc" adds op_type "2" and auth_code "abc". Any other type leaves
    // keyName empty, so neither op_type nor the value is sent.
    String keyName = "";
    switch (type) {
      case OPEN_ID_TYPE:
        keyName = OPEN_ID_KEY;
        break;
      case AUTH_CODE_TYPE:
        keyName = AUTH_CODE_KEY;
        break;
      case OPEN_KEY_TYPE:
        keyName = OPEN_KEY;
        break;
      default:
        break;
    }
    if (!TextUtils.isEmpty(keyName)) {
      map.put(OP_TYPE_KEY, String.valueOf(type));
      map.put(keyName, key);
    }
    map.put(PUBLIC_PARAM, buildPublicParam());
    verifyApi.verifyIdentity(map, callback);
  }

  @Override
  public void verifyIdentityV2(int channelId, int productId, RpcService.Callback<IdentityBean> callback) {
    HashMap<String, Object> map = new HashMap<>();
    // The token is read from the common parameters rather than taken from the caller, which is why
    // this overload has no token argument.
    map.put(TOKEN_KEY, CommonParamUtils.getParam(context, TOKEN_KEY));
    map.put(CHANNEL_ID_KEY, String.valueOf(channelId));
    map.put(UNIFIED_PRODUCT_ID, String.valueOf(productId));
    map.put(PUBLIC_PARAM, buildPublicParam());
    verifyApi.verifyIdentityV2(map, callback);
  }

  /**
   * 授权获取unionId
   */
  @Override
  public void code2UnionId(String appId, String code, RpcService.Callback<UnionIdBean> callback) {
    HashMap<String, Object> map = new HashMap<>();
    map.put(CODE_KEY, code);
    // Source and caller are fixed strings identifying this flow to the common service, and no
    // public parameters are added.
    map.put(SOURCE, "weixin_mini");
    map.put(CALLER, "pay_verify");
    map.put(APP_ID, appId);
    // Uses commonApi, so the request goes to the common host rather than the pay host.
    commonApi.code2UnionId(map, callback);
  }
}
