/*
 * Groups the event name strings used by the assistant into navigation, recommendation/suggestion
 * and exception sets, and decides through isValid which names count as valid. Names from the first
 * two groups plus shutdown are accepted; every other string, including the remaining exception
 * names, is rejected.
 */
package com.didi.map.sdk.assistant.event;

public class EventValidator {

    public static class RecSugEvents {

        public static final String sugFuncStart = "sug_func_start";
        public static final String sugExaFuncStart = "sug_exa_func_start";
        public static final String recFuncStar = "rec_func_star";
    }

    public static class NaviEvents {


        public static final String naviPoiFuncStart = "navi_poi_func_start";
        public static final String naviFuncStart = "navi_func_start";
        public static final String naviFuncStop = "navi_func_stop";
        public static final String naviVoiceOn = "navi_voice_on";
        public static final String naviVoiceOff = "navi_voice_off";
        public static final String naviVoiceMax = "navi_voice_max";
        public static final String etaFuncStart = "eta_func_start";
        public static final String edaFuncStart = "eda_func_start";
        public static final String naviViewFull = "navi_view_full";
        public static final String naviViewPart = "navi_view_part";
        public static final String naviViewSwitch = "navi_view_switch";
        public static final String naviBroadcastNext = "navi_broadcast_next";
        public static final String naviRouteSwitch = "navi_route_switch";
        public static final String naviPositionCorrect = "navi_position_correct";
        public static final String naviTrafficOn = "navi_traffic_on";
        public static final String naviTrafficOff = "navi_traffic_off";
        public static final String naviModeSwitch = "navi_mode_switch";

    }

    public static class ExceptionEvents {

        /**
         * exception and exceptionNetUnavailable are not cases in isValid, so it returns false for
         * them.
         */
        public static final String exception = "exception";
        public static final String shutdown = "shutdown";

        public static final String ignore = "ignore";

        public static final String exceptionNetUnavailable = "exception_net_unavailable";

    }

    /**
     * Matches the name against the constants by string equality in a switch; a null event throws
     * NullPointerException, because switching on a String calls its hashCode. The cases fall
     * through, so all 21 names down to shutdown share the single true result.
     */
    public static boolean isValid(String event) {
        switch (event) {
            case NaviEvents.naviPoiFuncStart:
            case NaviEvents.naviFuncStart:
            case NaviEvents.naviFuncStop:
            case NaviEvents.naviVoiceOn:
            case NaviEvents.naviVoiceOff:
            case NaviEvents.naviVoiceMax:
            case NaviEvents.etaFuncStart:
            case NaviEvents.edaFuncStart:
            case NaviEvents.naviViewFull:
            case NaviEvents.naviViewPart:
            case NaviEvents.naviViewSwitch:
            case NaviEvents.naviBroadcastNext:
            case NaviEvents.naviRouteSwitch:
            case NaviEvents.naviPositionCorrect:
            case NaviEvents.naviTrafficOn:
            case NaviEvents.naviTrafficOff:
            case NaviEvents.naviModeSwitch:

            case RecSugEvents.sugFuncStart:
            case RecSugEvents.sugExaFuncStart:
            case RecSugEvents.recFuncStar:

            case ExceptionEvents.shutdown:
                return true;
            // ignore is listed explicitly but behaves like default: isValid("ignore") and
            // isValid("exception") both return false, while isValid("navi_func_start") returns
            // true.
            case ExceptionEvents.ignore:
            default:
                return false;
        }
    }

}
