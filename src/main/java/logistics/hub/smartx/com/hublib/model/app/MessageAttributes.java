/*
 * Bean with an id, a frequency, message, data and phone texts, and an index, each with a getter
 * and setter. Message holds one of these.
 */
package logistics.hub.smartx.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

@JsonIgnoreProperties("modelAdapter")
public class MessageAttributes extends BaseModel implements Serializable {

    private Integer id;
    private Integer frequency;
    private String message;
    private String data;
    private String phone;
    private Integer index;

    /**
     * Empty constructor for frameworks that build the bean and then call the setters.
     */
    public MessageAttributes() {
    }

    /**
     * The argument order (message, frequency, data, index, phone) differs from the field order.
     * Swapping data and phone, or frequency and index, still compiles, so check call sites; id
     * stays null.
     */
    public MessageAttributes(String message, Integer frequency, String data, Integer index, String phone) {
        this.message = message;
        this.frequency = frequency;
        this.data = data;
        this.index = index;
        this.phone = phone;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getFrequency() {
        return frequency;
    }

    public void setFrequency(Integer frequency) {
        this.frequency = frequency;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }
}
