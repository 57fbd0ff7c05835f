/*
 * Defines the eight device commands a user can send and gives each a lowercase wire name that
 * matches its constant name. fromString turns a received name back into a constant, getTitle and
 * getDescription look up the localized strings shown for a command, and getAttributes packs the
 * user's up to two text inputs into a new MessageAttributes for that command. Each switch covers
 * all eight constants, so a new constant also needs a case in all three of them.
 */
package logistics.hub.smartx.com.hublib.model.app;

import android.content.Context;

import logistics.hub.smartx.com.hublib.R;

public enum MessageType {
    positionPeriodic("positionPeriodic", 0),
    message("message", 1),
    custom("custom", 2),
    positionSingle("positionSingle", 3),
    powerOff("powerOff", 4),
    rebootDevice("rebootDevice", 5),
    sosNumber("sosNumber", 6),
    findAsset("findAsset", 7);

    /**
     * Holds the same text as the constant name, so toString returns it and fromString matches
     * against it.
     */
    private String stringValue;
    private int intValue;

    MessageType(String toString, int value) {
        stringValue = toString;
        intValue = value;
    }

    @Override
    public String toString() {
        return stringValue;
    }

    /**
     * Compares names ignoring case, so "POWEROFF" returns powerOff; an unknown name or null
     * returns null rather than throwing, and callers must check for it.
     */
    public static MessageType fromString(String type){
        for (MessageType item: values()) {
            if(item.stringValue.equalsIgnoreCase(type)){
                return item;
            }
        }
        return null;
    }

    /**
     * Needs a Context to resolve the string resource, so the title follows the device language.
     */
    public String getTitle(Context context){
        switch (this){
            case sosNumber:
                return context.getString(R.string.sendMessageSosNumberTitle);
            case message:
                return context.getString(R.string.sendMessageMessage);
            case custom:
                return context.getString(R.string.sendMessageCustomCommandTitle);
            case findAsset:
                return context.getString(R.string.sendMessageFindAssetTitle);
            case rebootDevice:
                return context.getString(R.string.sendMessageRebootTitle);
            case positionPeriodic:
                return context.getString(R.string.sendMessagePositionPeriodicTitle);
            case positionSingle:
                return context.getString(R.string.sendMessagePositionSingleTitle);
            case powerOff:
                return context.getString(R.string.sendMessagePowerOffTitle);
            // Reached only if a constant is added without a case here; it then yields an empty
            // title instead of failing.
            default:
                return "";
        }
    }

    public String getDescription(Context context){
        switch (this){
            case sosNumber:
                return context.getString(R.string.sendMessageSosNumberDescription);
            case message:
                return context.getString(R.string.sendMessageMessageDescription);
            case custom:
                return context.getString(R.string.sendMessageCustomCommandDescription);
            case findAsset:
                return context.getString(R.string.sendMessageFindAssetDescription);
            case rebootDevice:
                return context.getString(R.string.sendMessageRebootDescription);
            case positionPeriodic:
                return context.getString(R.string.sendMessagePositionPeriodicDescription);
            case positionSingle:
                return context.getString(R.string.sendMessagePositionSingleDescription);
            case powerOff:
                return context.getString(R.string.sendMessagePowerOffDescription);
            default:
                return "";
        }
    }

    /**
     * Only custom, findAsset, message, positionPeriodic and sosNumber read arg1, and only
     * sosNumber reads arg2; the other three commands return attributes with every argument null.
     */
    public MessageAttributes getAttributes(String arg1, String arg2) {
        switch (this) {
            case positionSingle:
                return new MessageAttributes(null, null, null, null, null);
            case custom:
                return new MessageAttributes(null, null, arg1, null, null);
            case positionPeriodic:
                // Integer.parseInt throws NumberFormatException when arg1 is null or not a whole
                // number, for example "5 min".
                return new MessageAttributes(null, Integer.parseInt(arg1), null, null, null);
            case rebootDevice:
                return new MessageAttributes(null, null, null, null, null);
            case message:
                return new MessageAttributes(arg1, null, null, null, null);
            case powerOff:
                return new MessageAttributes(null, null, null, null, null);
            case sosNumber:
                // arg1 must parse as an int, and arg2 is passed through as text without any check.
                return new MessageAttributes(null, null, null, Integer.parseInt(arg1), arg2);
            case findAsset:
                return new MessageAttributes(null, null, arg1, null, null);
            default:
                return null;
        }
    }
}
