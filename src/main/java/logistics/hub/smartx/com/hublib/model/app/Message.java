/*
 * Bean holding an id, a device id, description text, a type string and one nested
 * MessageAttributes object.
 */
package logistics.hub.smartx.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

/**
 * Jackson skips the modelAdapter property from DBFlow's BaseModel, here and in the nested
 * attributes.
 */
@JsonIgnoreProperties("modelAdapter")
public class Message extends BaseModel implements Serializable {

    private Integer id;
    private Integer deviceId;
    private String descriptionMessage;
    private String type;
    private MessageAttributes attributes;

    /**
     * No-argument constructor for frameworks that create the bean empty and then fill it.
     */
    public Message() {
    }

    public Message(Integer id, Integer deviceId, String descriptionMessage, String type, MessageAttributes attributes) {
        this.id = id;
        this.deviceId = deviceId;
        this.descriptionMessage = descriptionMessage;
        this.type = type;
        this.attributes = attributes;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    public String getDescriptionMessage() {
        return descriptionMessage;
    }

    public void setDescriptionMessage(String descriptionMessage) {
        this.descriptionMessage = descriptionMessage;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * attributes has no setter, so in Java code it can be set only through the five-argument
     * constructor.
     */
    public MessageAttributes getAttributes() {
        return attributes;
    }
}
