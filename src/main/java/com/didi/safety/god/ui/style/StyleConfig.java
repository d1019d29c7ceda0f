package com.didi.safety.god.ui.style;

/** The door-god flow's overall UI style (set by the host through DoorGodConfig). */
public class StyleConfig {
}
