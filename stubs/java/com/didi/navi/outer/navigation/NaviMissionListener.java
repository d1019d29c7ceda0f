/* Stand-in for the navigation engine's mission (in-route verification) callback and the mission it hands over. */
package com.didi.navi.outer.navigation;

import com.didi.map.outer.model.LatLng;

import java.util.List;

public interface NaviMissionListener {

    void needShowMission(NaviMissionInfo info);

    void needHideMission();

    class NaviMissionInfo {
        public long missionId;
        public int missionType;
        public String missionTitle;
        public String missionTitlePicUrl;
        public LatLng missionPos;
        public List<Button> buttonList;
    }

    class Button {
        public String buttonTitle;
        public long buttonType;
        public String buttonPicUrl;
        public long buttonValue;
    }
}
