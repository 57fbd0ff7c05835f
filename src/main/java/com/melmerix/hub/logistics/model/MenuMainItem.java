package com.melmerix.hub.logistics.model;

/**
 * One entry of the main menu: an id, an icon, a title resource and the count of unread messages.
 */
public class MenuMainItem {

    private Integer id;
    private int icon;
    private int title;
    /**
     * The constructor leaves this at 0.
     */
    private int messages;

    /**
     * id is an Integer and may be null; icon and title are plain ints and cannot be.
     */
    public MenuMainItem(Integer id, int icon, int title) {
        this.id = id;
        this.icon = icon;
        this.title = title;
    }

    public Integer getId() {
        return id;
    }

    public int getIcon() {
        return icon;
    }

    public int getTitle() {
        return title;
    }

    public int getMessages() {
        return messages;
    }
}
