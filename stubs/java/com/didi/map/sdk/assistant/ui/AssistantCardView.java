/* Stand-in for the voice assistant SDK: the card view the assistant shows its answer in. */
package com.didi.map.sdk.assistant.ui;

public class AssistantCardView {
}
