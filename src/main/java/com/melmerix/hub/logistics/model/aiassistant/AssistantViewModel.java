/*
 * Keeps the assistant chat state for the UI as three LiveData values: the message list, a loading
 * flag and an error text. A question is sent through an async task for assets or sensors, and the
 * task calls back into this view model, which appends the reply as an ASSISTANT message and clears
 * the loading flag. setActivity must be called before sending, because the stored activity is what
 * each task receives. Callers append the user's own message with addMessage; the send methods do
 * not add it.
 */
package com.melmerix.hub.logistics.model.aiassistant;

import android.app.Activity;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.async.TaskAssistantSendAssetQuestion;
import logistics.hub.smartx.com.hublib.async.TaskAssistantSendSensorQuestion;
import logistics.hub.melmerix.com.hublib.model.json.JSonAssistantAssetResponse;
import logistics.hub.melmerix.com.hublib.model.json.JSonAssistantQuestionRequest;
import logistics.hub.melmerix.com.hublib.model.json.JSonAssistantSensorResponse;

public class AssistantViewModel extends ViewModel implements
		TaskAssistantSendAssetQuestion.ITaskAssistantSendAssetQuestion,
		TaskAssistantSendSensorQuestion.ITaskAssistantSendSensorQuestion {

	/**
	 * Handed to every task; stays null until setActivity is called.
	 */
	private Activity activity;

	// LiveData for reactive UI updates
	private MutableLiveData<List<AssistantChatMessage>> chatMessages = new MutableLiveData<>(new ArrayList<>());
	private MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
	/**
	 * Starts as an empty string, not null, and is not reset when a later request succeeds.
	 */
	private MutableLiveData<String> error = new MutableLiveData<>("");

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	// LiveData getters
	public LiveData<List<AssistantChatMessage>> getChatMessages() {
		return chatMessages;
	}

	public LiveData<Boolean> getIsLoading() {
		return isLoading;
	}

	public LiveData<String> getError() {
		return error;
	}

	/**
	 * Builds a new list with the old entries plus the message and sets it, so observers receive a
	 * different list instance on each change. setValue requires the main thread.
	 */
	public void addMessage(AssistantChatMessage message) {
		List<AssistantChatMessage> currentMessages = chatMessages.getValue();
		if (currentMessages == null) {
			currentMessages = new ArrayList<>();
		}
		List<AssistantChatMessage> updatedMessages = new ArrayList<>(currentMessages);
		updatedMessages.add(message);
		chatMessages.setValue(updatedMessages);
	}

	/**
	 * Raises the loading flag and runs the asset task on the shared thread pool; only the text
	 * goes into the request, and the reply arrives in OnSendAssetQuestionResponse.
	 */
	public void sendAssetsQuestion(String userMessage, int assetId) {
		// Set loading state
		isLoading.setValue(true);

		// Create request
		JSonAssistantQuestionRequest request = new JSonAssistantQuestionRequest(userMessage);

		// Execute the task
		TaskAssistantSendAssetQuestion task = new TaskAssistantSendAssetQuestion(activity, request, this);
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * Same flow as sendAssetsQuestion, but through the sensor task, replying in
	 * OnSendSensorQuestionResponse.
	 */
	public void sendSensorsQuestion(String userMessage, int assetId) {
		// Set loading state
		isLoading.setValue(true);

		// Create request
		JSonAssistantQuestionRequest request = new JSonAssistantQuestionRequest(userMessage);

		// Execute the task
		TaskAssistantSendSensorQuestion task = new TaskAssistantSendSensorQuestion(activity, request, this);
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * Maps an IOException to a connection message and any other throwable to its own message, then
	 * clears loading; postValue lets this run from a background thread.
	 */
	private void handleException(Throwable e) {
		String errorMessage;
		if (e instanceof IOException) {
			errorMessage = "Erro de conexão. Verifique sua internet.";
		} else {
			errorMessage = "Erro: " + e.getMessage();
		}
		error.postValue(errorMessage);
		isLoading.postValue(false);
	}

	/**
	 * Uses setValue, so it has to be invoked on the main thread. Either branch ends with loading
	 * false.
	 */
	@Override
	public void OnSendAssetQuestionResponse(JSonAssistantAssetResponse response) {
		// A null response clears isLoading and reports an error.
		if (response != null) {
			AssistantChatMessage aiMessage = new AssistantChatMessage(
					response.getMessage(),
					AssistantMessageType.ASSISTANT
			);
			addMessage(aiMessage);
			isLoading.setValue(false);
		} else {
			error.setValue("Erro: sem resposta do servidor.");
			isLoading.setValue(false);
		}
	}

	@Override
	public void OnSendSensorQuestionResponse(JSonAssistantSensorResponse response) {
		if (response != null) {
			AssistantChatMessage aiMessage = new AssistantChatMessage(
					response.getMessage(),
					AssistantMessageType.ASSISTANT
			);
			addMessage(aiMessage);
			isLoading.setValue(false);
		} else {
			error.setValue("Erro: sem resposta do servidor.");
			isLoading.setValue(false);
		}
	}
}
