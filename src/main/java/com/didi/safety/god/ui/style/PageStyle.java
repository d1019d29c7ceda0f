package com.didi.safety.god.ui.style;

/** The look of one page of the door-god flow (set by the host through DoorGodConfig). */
public class PageStyle {
}
