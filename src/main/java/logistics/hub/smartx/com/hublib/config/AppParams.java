/*
 * Holds the library's shared constants and lookups: Activity-style result codes, server error
 * codes, a language-aware string reader and the property lists used for items, beacons and tags.
 * parseError turns a server error code into a message by mapping each code constant to a string
 * resource, read through getStringByLocale in the language chosen by LanguageUtils rather than the
 * device language. Both lookups get their Context from ApplicationSupport.getInstance(), so that
 * object must exist before they are called. setMapperItem registers per-type property lists on a
 * JsonModel and returns the same object so the call can be chained.
 */
package logistics.hub.smartx.com.hublib.config;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.melmerix.com.hublib.model.JsonModel;
import logistics.hub.smartx.com.hublib.utils.LanguageUtils;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

public class AppParams {

    // Activity Results
    public final static int RESULT_OK = -1;
    /**
     * These values equal Activity.RESULT_OK (-1) and Activity.RESULT_CANCELED (0), so they can be
     * compared directly with result codes the platform delivers.
     */
    public final static int RESULT_CANCELED = 0;
    /**
     * 1 is Activity.RESULT_FIRST_USER, the first value the platform leaves free for custom
     * results, so it does not clash with OK or CANCELED.
     */
    public final static int RESULT_ERROR = 1;

    // Default Color
    public final static String DEFAULT_COLOR = "FFFFFF";

    // Common Errors
    public final static String ERROR_KEY_INVALID = "MB001";
    /**
     * parseError compares codes as exact strings, and their lengths differ between groups (MB001
     * versus MB0080 below), so a code must be used exactly as written, without padding or
     * reformatting.
     */
    public final static String ERROR_KEY_DISABLED = "MB002";
    public final static String ERROR_KEY_NOT_FOUND = "MB003";
    public final static String ERROR_TOKEN_NOT_FOUND = "MB004";
    public final static String ERROR_RECEIVED_DATA = "MB0080";
    public final static String ERROR_INVALID_DATA = "MB0081";
    public final static String ERROR_DEVICE_INVALID = "MB0082";
    public final static String ERROR_ANTENNA_INVALID = "MB0083";
    public final static String ERROR_ZONE_INVALID = "MB0084";
    public final static String ERROR_NO_DATA = "MB0099";

    // Connector
    public final static String ERROR_TAG_ALREADY_ASSOCIATED = "TG006";
    /**
     * TG006 and BC006 have no entry in the parseError map, so parseError returns "not mapped" for
     * them.
     */
    public final static String ERROR_BEACON_ALREADY_ASSOCIATED = "BC006";

    // Connector Errors ( Tag )
    public final static String ERROR_TAG_INVALID = "TGC001";
    public final static String ERROR_TAG_OBJ_INVALID = "TG002";
    public final static String ERROR_TAG_NOTFOUND = "TG003";
    public final static String ERROR_TAG_CIA_INVALID = "TG004";
    public final static String ERROR_TAG_NEW_EXISTS = "TG005";

    // Connector Errors ( Beacon )
    public final static String ERROR_BEACON_INVALID = "BC001";
    public final static String ERROR_BEACON_OBJ_INVALID = "BC002";
    public final static String ERROR_BEACONS_NOTFOUND = "BC003";
    public final static String ERROR_BEACON_CIA_INVALID = "BC004";
    public final static String ERROR_BEACON_NEW_EXISTS = "BC005";

    // Connector Errors ( Obj )
    public final static String ERROR_OBJECT_NOTFOUND = "OB001";
    public final static String ERROR_OBJECT_INVALID = "OB002";
    public final static String ERROR_OBJECT_INVALID_IMAGE = "OB003";
    public final static String ERROR_OBJECT_INV_LOCATION = "OB004";
    public final static String ERROR_OBJECT_INV_MASS_DATA = "OB005";
    public final static String ERROR_OBJECT_NEW_INVALID_PARAMS = "OB006";
    public final static String ERROR_OBJECT_NEW_INVALID = "OB007";
    public final static String ERROR_OBJECT_NEW_EXISTS = "OB008";
    public final static String ERROR_OBJECT_RELATED_INV = "OB009";
    public final static String ERROR_OBJECT_EDIT_INVALID = "OB010";
    public final static String ERROR_OBJECT_DUPLICATE_SERIAL_NUMBER = "OB011";
    public final static String ERROR_OBJECT_DUPLICATE_CODE = "OB012";

    // Connector Errors ( Stock )
    public final static String ERROR_STOCK_INVALID_PARAMS = "ST001";
    public final static String ERROR_STOCK_INVALID = "ST002";

    //  Audit
    public final static String ERROR_AUDIT_LIST_ERROR = "AL001";
    public final static String ERROR_AUDIT_LIST_NOTFOUND = "AL002";

    // Inventory
    public final static String ERROR_INVENTORY_ERROR = "IV001";
    public final static String ERROR_INVENTORY_NO_ITEM = "IV002";
    public final static String ERROR_INVENTORY_NO_PARAM = "IV003";

    // User
    public final static String ERROR_USER_NOT_FOUND = "USR001";
    public final static String ERROR_USER_PWD_INV = "USR002";
    public final static String ERROR_USER_DISABLED = "USR003";
    public final static String ERROR_USER_NOT_ALLOWED = "USR004";

    // Actions
    public final static String ERROR_ACTION_UNAVAILABLE = "AC001";
    public final static String ERROR_ACTION_NO_CKOUT = "AC002";
    public final static String ERROR_ACTION_INV_CKOUT = "AC003";
    public final static String ERROR_ACTION_RES_INV = "AC004";
    public final static String ERROR_ACTION_REQ_INV = "AC005";
    public final static String ERROR_ACTION_MAN_INV = "AC007";
    public final static String ERROR_ACTION_DISPOSAL_INV = "AC008";
    public final static String ERROR_ACTION_NOT_ALLOWED = "AC010";
    public final static String ERROR_ACTION_NOT_VALID = "AC011";
    public final static String ERROR_ACTION_LOCKED_FLOW = "AC012";
    public final static String ERROR_ACTION_NO_RESERVE = "AC013";
    public final static String ERROR_ACTION_INV_TRANS = "AC014";
    public final static String ERROR_ACTION_INV_SEARCHED = "AC015";

    /**
     * Reads a string resource in the app's chosen language instead of the device language: it sets
     * the base context's Configuration locale to LanguageUtils.getLanguage() and builds a new
     * Resources over the same assets with that configuration, so normal resource fallback applies
     * for that language. For example, if getLanguage() gives "es", an id present in values-es
     * returns that text, while an id only in the default values returns the default text.
     */
    public static String getStringByLocale(int stringResource) {
        Context context;
        try {
            // The Context comes from ApplicationSupport.getInstance(), so no caller Context is
            // needed, but the instance must exist; if it does not, the resulting exception is
            // caught below.
            context = ApplicationSupport.getInstance().getBaseContext();
            Configuration config = context.getResources().getConfiguration();
            Locale locale = new Locale(LanguageUtils.getLanguage());
            // Assigning the locale field is what switches the language for the Resources built
            // just below.
            config.locale = locale;
            // Only strings are read through these Resources, so empty display metrics do not
            // change the result.
            DisplayMetrics dm = new DisplayMetrics();
            Resources resources = new Resources(context.getAssets(), dm, config);
            // getString throws Resources.NotFoundException for an id absent from every resource
            // set, which the catch turns into an empty string.
            return resources.getString(stringResource);
        } catch (Throwable th) {
            th.printStackTrace();
            return "";
        }
    }

    /**
     * Maps a server error code to a localized message. Input that StringUtils.isEmpty rejects
     * returns "" at once; a known code such as "USR002" returns the text of R.string.error_USR002;
     * any other code, for example "XX999", returns the literal "not mapped".
     */
    public static String parseError(String errorCode) {
        if (StringUtils.isEmpty(errorCode))
            return "";
        Context context = ApplicationSupport.getInstance().getBaseContext();
        // The map is rebuilt on every call and each message is read through getStringByLocale, so
        // a language change in LanguageUtils shows on the next call; each call builds one
        // Resources object per entry.
        Map<String, String> map = new HashMap<>();

        // Common Errors
        map.put(ERROR_KEY_INVALID, getStringByLocale(R.string.error_MB001));
        map.put(ERROR_KEY_DISABLED, getStringByLocale(R.string.error_MB002));
        map.put(ERROR_KEY_NOT_FOUND, getStringByLocale(R.string.error_MB003));
        map.put(ERROR_TOKEN_NOT_FOUND, getStringByLocale(R.string.error_MB004));
        map.put(ERROR_RECEIVED_DATA, getStringByLocale(R.string.error_MB0080));
        map.put(ERROR_INVALID_DATA, getStringByLocale(R.string.error_MB0081));
        map.put(ERROR_DEVICE_INVALID, getStringByLocale(R.string.error_MB0082));
        map.put(ERROR_ANTENNA_INVALID, getStringByLocale(R.string.error_MB0083));
        map.put(ERROR_ZONE_INVALID, getStringByLocale(R.string.error_MB0084));
        map.put(ERROR_NO_DATA, getStringByLocale(R.string.error_MB0099));

        // Connector Errors ( Beacon )
        map.put(ERROR_BEACON_INVALID, getStringByLocale(R.string.error_BC001));
        map.put(ERROR_BEACON_OBJ_INVALID, getStringByLocale(R.string.error_BC002));
        map.put(ERROR_BEACONS_NOTFOUND, getStringByLocale(R.string.error_BC003));
        map.put(ERROR_BEACON_CIA_INVALID, getStringByLocale(R.string.error_BC004));
        map.put(ERROR_BEACON_NEW_EXISTS, getStringByLocale(R.string.error_BC005));

        // Connector Errors ( Tag )
        map.put(ERROR_TAG_INVALID, getStringByLocale(R.string.error_TGC001));
        map.put(ERROR_TAG_OBJ_INVALID, getStringByLocale(R.string.error_TG002));
        map.put(ERROR_TAG_NOTFOUND, getStringByLocale(R.string.error_TG003));
        map.put(ERROR_TAG_CIA_INVALID, getStringByLocale(R.string.error_TG004));
        map.put(ERROR_TAG_NEW_EXISTS, getStringByLocale(R.string.error_TG005));

        // Connector Errors ( Obj )
        map.put(ERROR_OBJECT_NOTFOUND, getStringByLocale(R.string.error_OB001));
        map.put(ERROR_OBJECT_INVALID, getStringByLocale(R.string.error_OB002));
        map.put(ERROR_OBJECT_INVALID_IMAGE, getStringByLocale(R.string.error_OB003));
        map.put(ERROR_OBJECT_INV_LOCATION, getStringByLocale(R.string.error_OB004));
        map.put(ERROR_OBJECT_INV_MASS_DATA, getStringByLocale(R.string.error_OB005));
        map.put(ERROR_OBJECT_NEW_INVALID_PARAMS, getStringByLocale(R.string.error_OB006));
        map.put(ERROR_OBJECT_NEW_INVALID, getStringByLocale(R.string.error_OB007));
        map.put(ERROR_OBJECT_NEW_EXISTS, getStringByLocale(R.string.error_OB008));
        map.put(ERROR_OBJECT_RELATED_INV, getStringByLocale(R.string.error_OB009));
        map.put(ERROR_OBJECT_EDIT_INVALID, getStringByLocale(R.string.error_OB010));
        map.put(ERROR_OBJECT_DUPLICATE_SERIAL_NUMBER, getStringByLocale(R.string.error_OB011));
        map.put(ERROR_OBJECT_DUPLICATE_CODE, getStringByLocale(R.string.error_OB012));

        // Connector Errors ( Stock )
        map.put(ERROR_STOCK_INVALID_PARAMS, getStringByLocale(R.string.error_ST001));
        map.put(ERROR_STOCK_INVALID, getStringByLocale(R.string.error_ST002));

        // Audit
        map.put(ERROR_AUDIT_LIST_ERROR, getStringByLocale(R.string.error_AL001));
        map.put(ERROR_AUDIT_LIST_NOTFOUND, getStringByLocale(R.string.error_AL002));

        // Inventory
        map.put(ERROR_INVENTORY_ERROR, getStringByLocale(R.string.error_IV001));
        map.put(ERROR_INVENTORY_NO_ITEM, getStringByLocale(R.string.error_IV002));
        map.put(ERROR_INVENTORY_NO_PARAM, getStringByLocale(R.string.error_IV003));

        // User
        map.put(ERROR_USER_NOT_FOUND, getStringByLocale(R.string.error_USR001));
        map.put(ERROR_USER_PWD_INV, getStringByLocale(R.string.error_USR002));
        map.put(ERROR_USER_DISABLED, getStringByLocale(R.string.error_USR003));
        map.put(ERROR_USER_NOT_ALLOWED, getStringByLocale(R.string.error_USR004));

        // Actions
        map.put(ERROR_ACTION_UNAVAILABLE, getStringByLocale(R.string.error_AC001));
        map.put(ERROR_ACTION_NO_CKOUT, getStringByLocale(R.string.error_AC002));
        map.put(ERROR_ACTION_INV_CKOUT, getStringByLocale(R.string.error_AC003));
        map.put(ERROR_ACTION_RES_INV, getStringByLocale(R.string.error_AC004));
        map.put(ERROR_ACTION_REQ_INV, getStringByLocale(R.string.error_AC005));
        map.put(ERROR_ACTION_MAN_INV, getStringByLocale(R.string.error_AC007));
        map.put(ERROR_ACTION_DISPOSAL_INV, getStringByLocale(R.string.error_AC008));
        map.put(ERROR_ACTION_NOT_ALLOWED, getStringByLocale(R.string.error_AC010));
        map.put(ERROR_ACTION_NOT_VALID, getStringByLocale(R.string.error_AC011));
        map.put(ERROR_ACTION_LOCKED_FLOW, getStringByLocale(R.string.error_AC012));
        map.put(ERROR_ACTION_NO_RESERVE, getStringByLocale(R.string.error_AC013));
        map.put(ERROR_ACTION_INV_TRANS, getStringByLocale(R.string.error_AC014));
        map.put(ERROR_ACTION_INV_SEARCHED, getStringByLocale(R.string.error_AC015));

        // A message that getStringByLocale failed to load is stored as "" rather than null, so it
        // comes back as an empty string, not "not mapped"; only codes missing from the map give
        // null here.
        if (map.get(errorCode) == null)
            return "not mapped";
        return map.get(errorCode);
    }

    /**
     * Registers on the given JsonModel one property-name list for each of the keys "item",
     * "beacon" and "tag" through addFilterOutAllExcept; each list names the properties kept for
     * that key. The model is changed in place, so a new field on an item, beacon or tag needs its
     * name added to the matching list here.
     */
    public static JsonModel setMapperItem(JsonModel jsonModel) {
        // Object
        jsonModel.addFilterOutAllExcept("item", new String[]{
                "id", "property", "code", "name", "named", "serial", "active",
                "createdBy", "createDate", "modifiedBy", "modifiedDate", "lastSeen", "notes",
                "pathImage", "pathHome", "pathCurrent", "hasBles", "hasTags", "hasNotImage",
                "hasWaning", "warningMsg", "hasAlert", "alertMsg", "searched", "marker",
                "tokens", "recent", "image", "imageHash", "images",
                "lastSeenBy",
                "objBeacons",
                "objTags", "objType", "objCategory", "objGroup", "objDepartment",
                "objCondition", "objDisposition", "objCostCenter", "objCustodyAssig",
                "objCustodyOwner",

                "purInService", "purMonths", "purDate", "purFrom", "purCurrency", "purCostCur",
                "purCost", "purReplaceCur", "purReplace", "purchaseDate",
                "purOrder",
                "disposal",

                "depEnabled", "depreciation", "depInService", "depMonths",
                "depCost", "depCostCur", "depSelvage", "depSelvageCur", "depStop", "depStopDate",
                "searched", "latitude", "longitude",

                "zonePendingId",
                "brand", "model", "nextService", "warrantyExpiration", "elements", "areaHome", "areaCurrent",

                "zoneHome", "zoneCurrent", "objType",

                "warCode", "warStartDate",
                "warEndDate", "warContact", "warMainStartDate", "warMainEndDate",

                "insuCode", "insuCia",
                "insuStartDate", "insuEndDate",
                "insuCost", "insuCostCur", "insured", "insuPolicy", "insuMonths",
                "insuDate", "insuCurrency", "insuCost",

                "objTypeId", "objCategoryId", "objGroupId", "objDepartmentId", "objConditionId",
                "objDispositionId", "objCustodyAssigId", "objCustodyOwnerId", "objCostCenterId",
                "zoneHomeId", "zoneCurrentId", "containerId",
                "objCustomFields",

                "flexibleFieldValue1", "flexibleFieldValue2", "flexibleFieldValue3",
                "flexibleFieldValue4", "flexibleFieldValue5", "flexibleFieldValue6",
                "flexibleFieldValue7", "flexibleFieldValue8", "flexibleFieldValue9",
                "flexibleFieldValue10", "flexibleFieldValue11", "flexibleFieldValue12",
                "flexibleFieldValue13", "flexibleFieldValue14", "flexibleFieldValue15",
                "flexibleFieldValue16", "flexibleFieldValue17", "flexibleFieldValue18",
                "flexibleFieldValue19", "flexibleFieldValue20",

                "criticalityIndex",
                "classification",
                "technicalLocation",
                "lot",
                "expirationDate",

                "auditAudited", "auditAuditedDate", "auditAuditedBy",
                "objImageUpdate",
                "tplId",

                "moveIsPending", "changeIsPending", "found", "deleted", "objNew", "searched", "routeId", "customFields"
        });


        // Beacons
        jsonModel.addFilterOutAllExcept("beacon", new String[]{
                "id", "major", "minor", "objId",
                "count", "uuid", "distance", "found", "macAddress", "manufacturer",
                "name", "rssi", "serviceUuid", "txPower", "typeCode",
                "latitude", "longitude",
                "modifiedBy", "deleted",
                "readDate", "firstSeen", "lastSeen"
        });

        // Tags
        jsonModel.addFilterOutAllExcept("tag", new String[]{
                "id", "objId", "statusId", "status",
                "type", "epc", "epcAscii", "autoEpc",
                "latitude", "longitude", "tid", "label", "deleted",
                "firstSeen", "count", "readDate", "lastSeen"
        });

        // Returns the same instance that was passed in, now carrying all three lists, so the call
        // can be chained.
        return jsonModel;
    }
}
