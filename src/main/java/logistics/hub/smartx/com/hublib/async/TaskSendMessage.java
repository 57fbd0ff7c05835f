/*
 * Sends a command message for a device to the smart-tag commands endpoint and hands back the
 * Message parsed from the server reply. doInBackground builds a Message from the device id and the
 * message type's description, tag and attributes. It serializes the Message through
 * AppParams.setMapperItem and JsonModel.toAPI, then posts it with a Basic Authorization header.
 * The parsed reply, or null after any exception, goes to the listener through the single-argument
 * OnFinishRequest; the hasError overload does nothing.
 */
package logistics.hub.smartx.com.hublib.async;

import android.content.Context;
import android.util.Base64;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.config.AppParams;
import logistics.hub.smartx.com.hublib.config.AppURLs;
import logistics.hub.smartx.com.hublib.http.AsyncService;
import logistics.hub.smartx.com.hublib.http.HttpService;
import logistics.hub.melmerix.com.hublib.model.JsonModel;
import logistics.hub.smartx.com.hublib.model.app.Message;
import logistics.hub.smartx.com.hublib.model.app.MessageType;
import logistics.hub.smartx.com.hublib.utils.JacksonMapper;

/**
 * An asyncronous services which send a custom message.
 **/
public class TaskSendMessage extends AsyncService<Message, Void> {

    /**
     * The listener receives the parsed reply, or null when building, sending or parsing the
     * request failed.
     */
    public interface ITaskSendMessage {
        abstract void OnTaskSendMessage(Message sentMessage);
    }

    private ITaskSendMessage response;
    private String message;
    /**
     * Passed with message to MessageType.getAttributes to build the request's attributes.
     */
    private String value2;
    /**
     * Kept as a string and converted with Integer.parseInt when the request is built; a
     * non-numeric value throws, and the task reports null.
     */
    private String deviceId;
    /**
     * Supplies the description, the type tag and the attributes of the request; a null type makes
     * the request step throw and report null.
     */
    private MessageType type;

    /**
     * Call constructor.
     *
     * @param context           Context of Actvity.
     * @param messageResourceId ID of string to display.
     * @param message           Message text to send.
     * @param value2            Second attribute value of the message.
     * @param deviceId          Device identification number.
     * @param type              MessageType
     * @param response          ITaskSendMessage
     * @see ITaskSendMessage
     */
    public TaskSendMessage(Context context, int messageResourceId,
                           String message,
                           String value2,
                           String deviceId,
                           MessageType type,
                           ITaskSendMessage response) {
        super(context, messageResourceId);
        this.response = response;
        this.message = message;
        this.value2 = value2;
        this.deviceId = deviceId;
        this.type = type;

    }

    @Override
    protected Message doInBackground(Void... voids) {
        try {
            String host = AppURLs.apiBaseUrlSmartTag("/api/commands/send");
            // findAsset is sent under the custom tag, while every other type sends its own name;
            // the description and attributes still come from findAsset itself.
            String typeTag = (type == MessageType.findAsset ? MessageType.custom.toString() : type.toString());
            Message msg = null;

            // Built with 0 as the first argument. A deviceId of "42" becomes the int 42, while ""
            // or "abc" throws NumberFormatException and the method returns null.
            Message request = new Message(0,
                    Integer.parseInt(deviceId),
                    type.getDescription(getContext()),
                    typeTag,
                    type.getAttributes(message, value2));

            // The JsonModel returned by setMapperItem, not the wrapper passed in, is the one
            // serialized on the next line.
            JsonModel jm = AppParams.setMapperItem(new JsonModel(request));
            String parameters = jm.toAPI();

            // NO_WRAP keeps the Base64 output free of line breaks, which would otherwise end up
            // inside the header value.
            String basicAuth = "Basic " + Base64.encodeToString("API_USER:API_PASSWORD".getBytes(), Base64.NO_WRAP);
            List<HttpService.HeaderRequest> Headers = new ArrayList<>();
            Headers.add(new HttpService.HeaderRequest("Authorization", basicAuth));

            // Unlike the tasks that use apiBaseTokenUrl, this call passes its own header list.
            String result = HttpService.POST(host, Headers, parameters);
            ObjectMapper mapper = JacksonMapper.Mapper.INSTANCE.getObjectMapper();
            msg = mapper.readValue(result, Message.class);

            return ((msg != null) ? msg : null);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception ends here and yields null, whether it comes from parseInt, the POST or
            // the parse.
            return null;
        }
    }

    @Override
    protected void OnFinishRequest(Message result) {
        if (this.response != null) {
            this.response.OnTaskSendMessage(result);
        }
    }

    @Override
    protected void OnFinishRequest(Message result, boolean hasError) {}
}
