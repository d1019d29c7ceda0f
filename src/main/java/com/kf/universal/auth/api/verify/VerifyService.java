/*
 * Caller-facing contract for channel listing, binding, identity verification and code-to-UnionId
 * exchange. Callers pass plain typed arguments, and the implementation turns them into the request
 * maps that the RPC interface needs.
 */
package com.kf.universal.auth.api.verify;

import com.didichuxing.foundation.rpc.RpcService;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;

/**
 * Every method returns void, so the callback is the only channel for the result or failure of a
 * call.
 */
public interface VerifyService {

  /**
   * 获取渠道列表
   */
  void getChannelList(RpcService.Callback<VerifyBean> callback);

  /**
   * 获取渠道列表定制方法
   */
  void getChannelList(String appSource, String token, int productId, boolean isSign, int newVersion,
      RpcService.Callback<VerifyBean> callback);

  /**
   * 绑定渠道
   */
  void bindChannel(int channelId, String token,
      RpcService.Callback<BindUrlBean> callback);

  /**
   * 验证渠道
   */
  void verifyIdentity(int channelId, String token, int productId, int type, String value,
      RpcService.Callback<IdentityBean> callback);

  /**
   * 验证渠道（v2 接口）
   */
  void verifyIdentityV2(int channelId, int productId,
      RpcService.Callback<IdentityBean> callback);

  /**
   * 授权获取unionId
   */
  void code2UnionId(String appId, String code,
      RpcService.Callback<UnionIdBean> callback);
}
