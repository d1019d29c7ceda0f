/*
 * Response envelope of errno and errmsg, with data held as an untyped JsonElement rather than a
 * fixed model.
 */
package com.kf.universal.base.http.model;

import com.google.gson.JsonElement;

import java.io.Serializable;

/**
 * 收银台接口的统一返回：errno 为 0 时 data 是业务数据。
 */
public class BaseResponse implements Serializable {
    public int errno;
    public String errmsg;
    public JsonElement data;
}
