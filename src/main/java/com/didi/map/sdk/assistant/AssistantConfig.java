/*
 * Declares no members, so instances carry no configuration data.
 */
package com.didi.map.sdk.assistant;

public class AssistantConfig {
}
