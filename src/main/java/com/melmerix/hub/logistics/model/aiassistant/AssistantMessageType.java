/*
 * Marks whether a chat message was written by the user or by the assistant.
 */
package com.melmerix.hub.logistics.model.aiassistant;

public enum AssistantMessageType {
	USER,
	ASSISTANT
}
