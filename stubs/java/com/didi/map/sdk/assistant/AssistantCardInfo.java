/* Stand-in for the voice assistant SDK: the content of the card the assistant shows (no speech server fills one here). */
package com.didi.map.sdk.assistant;

public class AssistantCardInfo {
}
