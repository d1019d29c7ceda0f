/*
 * Declares the remote verification endpoints as an RPC service interface, which the RPC factory
 * turns into a proxy bound to a base URL. Each method posts one parameter map to a path under that
 * base URL, and the response is deserialized with Gson into the bean type given by its callback.
 * The channel-list call serializes its map with Gson and marks it as both query and body
 * parameters. All the other calls form-encode the map and pass it as query parameters. Every
 * callback is delivered on the main thread, so callers may touch UI directly inside it.
 */
package com.kf.universal.auth.api.verify;

import com.didichuxing.foundation.net.rpc.http.FormSerializer;
import com.didichuxing.foundation.net.rpc.http.annotation.Post;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.Timeout;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.RpcService;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;

import java.util.Map;

/**
 * The interface-level timeout, 30 * 1000L = 30000, applies to every method here. The paths are
 * relative, so the same interface can be bound to different hosts, and the implementation below
 * does exactly that.
 */
@Timeout(value = 30 * 1000L)
public interface VerifyApi extends RpcService {

  /**
   * 获取渠道列表
   */
  @Post
  @Path(
      value = "/v2/channel/list")
  @Serialization(value = com.didichuxing.foundation.gson.GsonSerializer.class)
  @Deserialization(value = com.didichuxing.foundation.gson.GsonDeserializer.class)
  Object getChannelList(
      @QueryParameter(value = "") @BodyParameter(value = "") Map<String, Object> map,
      @TargetThread(value = ThreadType.MAIN) RpcService.Callback<VerifyBean> callback);

  /**
   * 绑定渠道
   */
  @Post
  @Path(
      value = "/channel/bind")
  @Serialization(value = FormSerializer.class)
  @Deserialization(value = com.didichuxing.foundation.gson.GsonDeserializer.class)
  Object bindChannel(
      @QueryParameter(value = "") Map<String, Object> map,
      @TargetThread(value = ThreadType.MAIN) RpcService.Callback<BindUrlBean> callback);

  /**
   * 验证身份
   */
  @Post
  @Path(
      value = "/channel/identity/verify")
  @Serialization(value = FormSerializer.class)
  @Deserialization(value = com.didichuxing.foundation.gson.GsonDeserializer.class)
  Object verifyIdentity(
      @QueryParameter(value = "") Map<String, Object> map,
      @TargetThread(value = ThreadType.MAIN) RpcService.Callback<IdentityBean> callback);

  /**
   * 验证身份（v2 接口）
   */
  @Post
  @Path(
      value = "/v2/channel/identity/verify")
  @Serialization(value = FormSerializer.class)
  @Deserialization(value = com.didichuxing.foundation.gson.GsonDeserializer.class)
  Object verifyIdentityV2(
      @QueryParameter(value = "") Map<String, Object> map,
      @TargetThread(value = ThreadType.MAIN) RpcService.Callback<IdentityBean> callback);

  /**
   * 小程序授权code转换UnionId
   */
  @Post
  @Path(
      value = "/webapp/platform/oauth2/code2UnionId")
  @Serialization(value = FormSerializer.class)
  @Deserialization(value = com.didichuxing.foundation.gson.GsonDeserializer.class)
  Object code2UnionId(
      @QueryParameter(value = "") Map<String, Object> map,
      @TargetThread(value = ThreadType.MAIN) RpcService.Callback<UnionIdBean> callback);
}
