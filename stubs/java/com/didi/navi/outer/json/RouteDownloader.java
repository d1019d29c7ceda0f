/* Stand-in for the navigation engine's route download hook: the engine asks for the request and hands back the reply. */
package com.didi.navi.outer.json;

public interface RouteDownloader {
    DriverRouteParamReq doParamGet();

    void doRouteGet(byte[] bytes) throws Exception;
}
