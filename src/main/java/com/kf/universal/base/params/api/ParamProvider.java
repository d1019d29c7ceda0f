/*
 * Supplies string key-value parameters and needs no Context.
 */
package com.kf.universal.base.params.api;

import java.util.HashMap;

public interface ParamProvider {


    HashMap<String, String> getParams();


}
