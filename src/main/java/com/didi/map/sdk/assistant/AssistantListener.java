/*
 * Declares no methods, so implementing it requires nothing.
 */
package com.didi.map.sdk.assistant;

public interface AssistantListener {
}
