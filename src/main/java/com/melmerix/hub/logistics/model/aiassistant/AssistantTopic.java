/*
 * Lists the subjects the assistant can be asked about, each carrying the Portuguese label that
 * getDisplayName returns for display.
 */
package com.melmerix.hub.logistics.model.aiassistant;

public enum AssistantTopic {
	SYSTEM("Sobre o Sistema"),
	ASSETS("Seu Parque de Ativos"),
	SENSORS("Monitoramento com Sensores");

	private final String displayName;

	AssistantTopic(String displayName) {
		this.displayName = displayName;
	}

	public String getDisplayName() { return displayName; }
}
