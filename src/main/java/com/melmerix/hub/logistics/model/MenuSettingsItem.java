package com.melmerix.hub.logistics.model;

/**
 * One row of the settings list: an icon, a title resource, a subtitle and whether it can be used.
 */
public class MenuSettingsItem {

    private Integer id;
    private Integer icon;
    private Integer title;
    private String subTitle;
    private boolean active;

    /**
     * All values are stored as given. id, icon and title are boxed, so a null passed in comes back
     * as null from the getters, not 0.
     */
    public MenuSettingsItem(Integer id, Integer icon, Integer title, String subTitle, boolean active) {
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.subTitle = subTitle;
        this.active = active;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIcon() {
        return icon;
    }

    public Integer getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public boolean isActive() {
        return active;
    }
}
