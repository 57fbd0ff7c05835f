/*
 * Holds one chat line for the assistant screen: its text, who wrote it and the moment it was
 * built. The timestamp comes from the clock at construction, so two messages with the same text
 * and sender still differ unless they were created in the same millisecond.
 */
package com.melmerix.hub.logistics.model.aiassistant;

public class AssistantChatMessage {

	// Properties
	private final String content;
	private final AssistantMessageType type;
	private final long timestamp;

	// Constructor
	public AssistantChatMessage(String content, AssistantMessageType type) {
		this.content = content;
		this.type = type;
		// Taken from the wall clock at construction and part of equality, so it identifies a
		// message among others with identical text.
		this.timestamp = System.currentTimeMillis();
	}

	// Getters
	public String getContent() {
		return content;
	}

	public AssistantMessageType getType() {
		return type;
	}

	public long getTimestamp() {
		return timestamp;
	}

	// Override equals and hashCode for exact comparison
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		AssistantChatMessage that = (AssistantChatMessage) o;
		// Content and type are dereferenced or compared directly, so equals and hashCode expect a
		// non-null content.
		return timestamp == that.timestamp &&
				content.equals(that.content) &&
				type == that.type;
	}

	@Override
	public int hashCode() {
		int result = content.hashCode();
		result = 31 * result + type.hashCode();
		// Folds the 64-bit timestamp into 32 bits by XOR of its high and low halves, the same mix
		// Long.hashCode uses.
		result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
		return result;
	}
}
