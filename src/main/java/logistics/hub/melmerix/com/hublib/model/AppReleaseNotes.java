/*
 * Holds one release note: an id, a date, a title, a description, version text and a read flag,
 * with a getter and setter for each. It extends DBFlow's BaseModel and implements Serializable. It
 * can be built empty and filled through setters, or filled at once through the six-argument
 * constructor.
 */
package logistics.hub.melmerix.com.hublib.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.Date;

/**
 * Tells Jackson to ignore any property named modelAdapter, both when writing and when reading
 * JSON.
 */
@JsonIgnoreProperties("modelAdapter")
public class AppReleaseNotes extends BaseModel implements Serializable {

    private Integer id;
    private Date date;
    private String title;
    private String description;
    private String version;
    private boolean read;

    /**
     * Jackson needs a no-argument constructor by default to create the object before applying
     * setters. Every field then starts null except read, which starts false.
     */
    public AppReleaseNotes() {
    }

    public AppReleaseNotes(Integer id, Date date, String title, String description, String version, boolean read) {
        this.id = id;
        this.date = date;
        this.title = title;
        this.description = description;
        this.version = version;
        this.read = read;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
