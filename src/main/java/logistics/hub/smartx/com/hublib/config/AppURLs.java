/*
 * Builds the full addresses the app calls by joining a scheme, a host and one of the path
 * templates declared as constants. BASE_URL and SMART_TAG_BASE_URL pick a bare host from the app
 * setting and fall back to a built-in host. apiBaseUrl, apiBaseTokenUrl and apiBaseUrlSmartTag
 * take the scheme from SettingDAO.getSetting() and let a non-empty debug URL on the current user
 * replace the host. Most templates carry a %1$s placeholder, but only apiBaseTokenUrl fills it,
 * with the user's trimmed web key; the other builders just concatenate. The assistant address uses
 * its own fixed base and ignores settings and user.
 */
package logistics.hub.smartx.com.hublib.config;

import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.melmerix.com.hublib.data.dao.SettingDAO;
import logistics.hub.melmerix.com.hublib.model.app.Setting;
import logistics.hub.melmerix.com.hublib.model.app.User;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

/**
 * URLs of the web services.
 */
public class AppURLs {

    //##################################################### BASE #####################################################//

    private static final String _BASE_URL_HTTP = "www.logistics-app.example";
    /**
     * Unlike _BASE_URL_HTTP, this base already includes its scheme, so apiAssistantBaseUrl appends
     * a path to it directly without choosing a protocol.
     */
    private static final String _BASE_URL_CHAT_ASSISTANT = "https://nodered.logistics-app.example";

    /**
     * Returns a bare host with no scheme, which the builders below prefix. The custom address is
     * used only when the setting exists, its default-server flag is non-zero and the address is
     * non-empty. Every other case, including an exception while reading the setting, yields the
     * built-in host.
     */
    public static String BASE_URL() {
        String webAddress = _BASE_URL_HTTP;
        try {
            Setting setting = ApplicationSupport.getInstance().getAppSetting();

            if (setting != null) {
                // A value of 0 selects the built-in server, whatever custom address is stored.
                if (setting.getDefaultServer() == 0)
                    return _BASE_URL_HTTP;
                // An empty custom address falls back to the built-in host even when the custom
                // server is selected. The check runs before trimming, so how a blank-only address
                // is treated depends on StringUtils.isEmpty.
                if (StringUtils.isEmpty(setting.getCustomServerAddress()))
                    return _BASE_URL_HTTP;
                // Trimmed because the result is concatenated straight between the scheme and the
                // path, so stray spaces would end up inside the address.
                webAddress = setting.getCustomServerAddress().trim();
            }
        } catch (Exception e) {
            // A failure while reading the setting is logged and swallowed, so callers get a host
            // string instead of the exception.
            e.printStackTrace();
            webAddress = _BASE_URL_HTTP;
        }
        return webAddress;
    }

    public static String apiBaseUrl(String url) {
        User user = ApplicationSupport.getInstance().getUser_2();
        Setting setting = SettingDAO.getSetting();
        String protocol;
        // This is only the initial choice; when a setting exists, the check below replaces it. The
        // net rule is that no setting gives https; otherwise either https flag gives https, and
        // neither gives http.
        if (setting == null || setting.isUseCustomServerHttps())
            protocol = "https://";
        else
            protocol = "http://";

        String domain;
        // A non-empty debug URL on the user replaces the configured host entirely, custom server
        // included. It is used untrimmed and must carry no scheme of its own, since one is
        // prefixed.
        if (user == null) {
            domain = AppURLs.BASE_URL();
        } else if (StringUtils.isEmpty(user.getDebugUrl())) {
            domain = AppURLs.BASE_URL();
        } else {
            domain = user.getDebugUrl();
        }
        // The scheme comes from SettingDAO.getSetting(), while BASE_URL reads ApplicationSupport's
        // app setting, so host and scheme can come from two different objects.
        if (setting != null) {
            if (setting.isUseCustomServerHttps() || setting.isUseHttpsProtocolCustomServer())
                protocol = "https://";
            else
                protocol = "http://";
        }
        // No separator is inserted, so url must start with a slash, as the path constants in this
        // class do.
        return protocol + domain + url;
    }

    /**
     * Uses the same scheme and host rules as apiBaseUrl, but the result goes through String.format
     * with the user's web key as the only argument, filling each %1$s. Templates with %2$s, such
     * as WS_ITEMS_STOCK_ZONE_LIST, get no second argument here, and String.format would throw
     * MissingFormatArgumentException. Templates without placeholders, like WS_MOBILE_LOGIN, come
     * back unchanged because String.format ignores extra arguments.
     */
    public static String apiBaseTokenUrl(String url) {
        User user = ApplicationSupport.getInstance().getUser_2();
        Setting setting = SettingDAO.getSetting();
        String protocol;
        if (setting == null || setting.isUseCustomServerHttps())
            protocol = "https://";
        else
            protocol = "http://";

        String domain;
        if (setting != null) {
            if (setting.isUseCustomServerHttps() || setting.isUseHttpsProtocolCustomServer())
                protocol = "https://";
            else
                protocol = "http://";
        }
        // The scheme is folded into domain before formatting, so the whole address, host or debug
        // URL included, becomes part of the format string; a % sign in either would be read as a
        // format specifier.
        if (user == null) {
            domain = protocol + AppURLs.BASE_URL();
        } else if (StringUtils.isEmpty(user.getDebugUrl())) {
            domain = protocol + AppURLs.BASE_URL();
        } else {
            domain = protocol + user.getDebugUrl();
        }
        // With no user, or a user without a web key, the key stays empty and %1$s is replaced by
        // nothing, leaving an empty path segment such as /ws//mobile.
        String key = "";
        if (user != null && user.getWebKey() != null) {
            key = user.getWebKey().getKey().trim();
        }
        // Example: a web key of " abc " is trimmed to "abc", so WS_UPDATE_ITEMS yields scheme +
        // host + /ws/abc/mobile/items/update.
        return String.format(domain + url, key);
    }

    //########################################## Cache from WebService ###############################################//
    public static final String WS_IMAGE_PATH = "/cache/%1$s.jpg";

    //##################################################### Login ####################################################//
    public static final String WS_MOBILE_LOGIN = "/ws/mobile/user/login";
    public static final String WS_MOBILE_USER_CHANGE_PASSWORD = "/ws/mobile/user/changepwd";

    //##################################################### Merges ####################################################//
    public static final String WS_MOBILE_MERGE_CONFIG = "/ws/%1$s/mobile/data/merge/mobileConfig";
    public static final String WS_MOBILE_MERGE_ITEMS = "/ws/%1$s/mobile/data/merge/all";
    public static final String WS_MOBILE_MERGE_ITEMS_IDS = "/ws/%1$s/mobile/data/merge/items";
    public static final String WS_MOBILE_MERGE_OBJECTS_BY_IDS = "/ws/%1$s/mobile/data/merge/mobileConfigItemsByIds";

    /**
     * Relatorios gerenciais
     */
    public static final String WS_MOBILE_TELEMETRY_MONITOR = "/ws/%1$s/report/telemetryMonitor";
    public static final String WS_MOBILE_TELEMETRY_MONITOR_SENSOR = "/ws/%1$s/report/telemetryMonitor/sensor";

    ///##################################################### Update Items ###############################################//
    public static final String WS_UPDATE_ITEMS = "/ws/%1$s/mobile/items/update";
    public static final String WS_MOBILE_ITEM_NOTIFICATION_SAVE = "/ws/%1$s/mobile/objNotification/save";
    public static final String WS_MOBILE_ITEM_NOTIFICATION_LIST = "/ws/%1$s/mobile/objNotification/getNotifications";
    public static final String WS_MOBILE_ITEM_NOTIFICATION_LIST_USERS = "/ws/%1$s/mobile/objNotification/list";
    public static final String WS_MOBILE_ITEM_NOTIFICATION_LIST_USERS_OPENED = "/ws/%1$s/mobile/objNotification/listOpened";
    public static final String WS_MOBILE_ITEM_NOTIFICATION_LIST_USERS_CLOSED = "/ws/%1$s/mobile/objNotification/listClosed";
    public static final String WS_MOBILE_ITEM_NOTIFICATION_LIST_USERS_OPENED_CLOSED = "/ws/%1$s/mobile/objNotification/listOpenedAndClosed";
    public static final String WS_MOBILE_ITEM_NOTIFICATION_LIST_ERP = "/ws/%1$s/mobile/objNotification/getNotificationsErp";
    public static final String WS_MOBILE_FIND_ITEMS_BY_TAG = "/ws/%1$s/mobile/find/tags";
    public static final String WS_ITEM_ASSOCIATE_TAG = "/api/%1$s/tags/associate";
    public static final String WS_ITEM_CREATE_TAG = "/api/%1$s/tags/create";
    public static final String WS_ITEM_CREATE_AND_ASSOCIATE_TAG = "/api/%1$s/tags/createAndAssociate";
    public static final String WS_ITEM_CREATE_AND_DISASSOCIATE_TAG = "/api/%1$s/tags/disassociateList";
    public static final String WS_ITEM_CREATE_AND_DISASSOCIATE_TAG_EPC_LABEL = "/api/%1$s/tags/disassociateByEpcAndLabel";
    public static final String WS_ITEM_CREATE_AND_ASSOCIATE_BEACON = "/api/%1$s/beacons/createAndAssociate";

    public static final String WS_ITEM_HISTORICAL_ROUTE = "/api/%1$s/item/listGPSDataByItemIdAndDateInterval";
    /**
     * ZONE RISK
     */
    public static final String WS_ZONE_RISK_UPDATE = "/api/%1$s/locationZoneRisk/update";

    //##################################################### Update Token ####################################################//
    public static final String WS_TOKEN_UPDATE = "/ws/%1$s/mobile/data/update/token";

    //##################################################### Users - changeStatus ####################################################//
    public static final String WS_ACTION_CHANGE_STATUS_UPDATE = "/ws/%1$s/mobile/action/statusUpdate";

    /**
     * FlowManager
     * DELIVERY
     */
    public static final String WS_FLOWMANAGER_DELIVERY = "/ws/%1$s/mobile/delivery/list/0";
    public static final String WS_FLOWMANAGER_DELIVERY_UPDATE = "/ws/%1$s/mobile/delivery/update";
    public static final String WS_FLOWMANAGER_DELIVERY_CLOSE = "/ws/%1$s/mobile/delivery/closeDelivery";
    public static final String WS_FLOWMANAGER_DELIVERY_ASSIGN_ITEMS = "/ws/%1$s/mobile/delivery/assignItems";
    /**
     * Ends with a slash, so anything appended after formatting becomes the final path segment.
     */
    public static final String WS_FLOWMANAGER_DELIVERY_UNIQUE = "/ws/%1$s/mobile/delivery/unique/";

    //TRANSFER
    public static final String WS_FLOWMANAGER_TRANSFER_UPDATE = "/ws/%1$s/mobile/transfer/update";
    public static final String WS_FLOWMANAGER_COLLECT_UPDATE = "/ws/%1$s/mobile/collect/update";
    public static final String WS_FLOWMANAGER_PROOF_OF_RECEIPT_UPDATE = "/ws/%1$s/mobile/proofReceipt/update";
    public static final String WS_FLOWMANAGER_WORKORDER_ASSIGN_ITEMS = "/ws/%1$s/mobile/workorder/assignItems";
    public static final String WS_FLOWMANAGER_WORKORDER_AUDIT_ITEMS = "/ws/%1$s/mobile/workorder/auditItems";

    /**
     * FlowManager Audit
     */
    public static final String WS_FLOWMANAGER_FIXED_JOB = "/ws/%1$s/mobile/audit/list";
    /**
     * This path and the _UNIQUE and _XLS paths below all end with a slash, so a value appended
     * after formatting becomes the last segment.
     */
    public static final String WS_FLOWMANAGER_FIXED_JOB_UPDATE = "/ws/%1$s/mobile/workflow/update/";
    public static final String WS_FLOWMANAGER_FIXED_JOB_UNIQUE = "/ws/%1$s/mobile/audit/unique/";
    public static final String WS_FLOWMANAGER_FIXED_JOB_XLS = "/ws/%1$s/mobile/audit/export/allItems/xls/";
    public static final String WS_AUDIT_UPDATE = "/ws/%1$s/mobile/audit/update";
    public static final String WS_AUDIT_LARGE_UPDATE = "/ws/%1$s/mobile/audit/update/large";

    /**
     * FlowManager Workorder
     */
    public static final String WS_FLOWMANAGER_WORKORDER_LIST = "/ws/%1$s/mobile/workorder/list/0";
    /**
     * Shares its path with WS_FLOWMANAGER_WORKORDER_LIST, which ends in a fixed 0 segment; this
     * variant ends at the slash so a different final segment can be appended.
     */
    public static final String WS_FLOWMANAGER_WORKORDER_UNIQUE = "/ws/%1$s/mobile/workorder/list/";
    public static final String WS_FLOWMANAGER_WORKORDER_WORKAREA_CREATE = "/ws/%1$s/mobile/workorder/workarea/update";

    /**
     * RECEIPT VALIDATION
     */
    public static final String WS_FLOWMANAGER_RECEIPT_VALIDATION_LIST = "/api/%1$s/receiptValidation/list";
    public static final String WS_FLOWMANAGER_RECEIPT_VALIDATION_UPDATE = "/api/%1$s/receiptValidation/update";

    /**
     * ITEMS STOCK
     */
    public static final String WS_ITEMS_STOCK_UPDATE = "/api/%1$s/stock/inOutUpdate";
    public static final String WS_ITEMS_STOCK_LIST = "/api/%1$s/stock/listItemsStock";
    public static final String WS_ITEMS_STOCK_LIST_UPDATE = "/api/%1$s/stock/update";
    public static final String WS_ITEMS_STOCK_FIND_SKU = "/api/%1$s/stock/findItemsStockBySku";
    /**
     * Carries a second placeholder, %2$s, and needs a format call with two arguments, since
     * apiBaseTokenUrl supplies only one.
     */
    public static final String WS_ITEMS_STOCK_ZONE_LIST = "/api/%1$s/stock/listItemsStockByLocation/%2$s";

    /**
     * SHIPPING
     */
    public static final String WS_SHIPPING_FIND_ITEMS_GROUPED_BY_CATEGORY = "/api/%1$s/shipping/find/tags";
    public static final String WS_SHIPPING_FIND_AVAILABLE_ITEMS_CATEGORY = "/api/%1$s/shipping/findAvailableItemByCategoryCode";
    public static final String WS_SHIPPING_CREATE_SHIPPING = "/api/%1$s/shipping/create";
    public static final String WS_SHIPPING_FIND_RESERVE_SHIPPING = "/api/%1$s/shipping/reserveShipping";
    public static final String WS_SHIPPING_CANCEL_RESERVE_SHIPPING = "/api/%1$s/shipping/cancelReserveShipping";
    public static final String WS_SHIPPING_FIND_AVAILABLE_NFECODE = "/api/%1$s/shipping/findNFEAvaiable";
    public static final String WS_SHIPPING_FIND_AVAILABLE_SHIPPING = "/api/%1$s/shipping/findNFEAvailableShipping";
    public static final String WS_SHIPPING_FIND_AVAILABLE_VECHICLE = "/api/%1$s/shipping/listVehicleTags";
    public static final String WS_SHIPPING_LIST_AVAILABLE_SHIPPING = "/api/%1$s/shipping/listNFEShippingByNumber";

    /**
     * ROUTE BOOK
     */
    public static final String WS_ROUTEBOOK_RESERVE_ROUTE = "/api/%1$s/routebook/reserveRoute";
    public static final String WS_ROUTEBOOK_CANCEL_RESERVE_ROUTE = "/api/%1$s/routebook/cancelReserveRoute";
    public static final String WS_ROUTEBOOK_FINISH_ROUTE = "/api/%1$s/routebook/finishRoute";
    public static final String WS_ROUTEBOOK_LIST_AVAILABLE = "/api/%1$s/routebook/listAvailable";
    /**
     * Like WS_ITEMS_STOCK_ZONE_LIST, this template needs two format arguments; apiBaseTokenUrl
     * alone would throw on the missing second one.
     */
    public static final String WS_ROUTEBOOK_LIST_AVAILABLE_BY_DOCK = "/api/%1$s/routebook/listAvailableDock/%2$s";

    /**
     * MAINTENANCE
     */
    public static final String WS_MAINTENANCE_LIST = "/api/%1$s/maintenance/listFiltered";
    public static final String WS_MAINTENANCE_ITEM_LIST = "/api/%1$s/maintenance/listFilteredByItem";
    public static final String WS_MAINTENANCE_ITEMS_LIST = "/api/%1$s/maintenance/listFilteredByItems";
    public static final String WS_MAINTENANCE_SAVE_WORKLIST = "/api/%1$s/maintenance/saveMaintenanceWorkFields";
    /**
     * %2$s sits in the middle of the path, so it must be substituted by formatting; appending a
     * value cannot fill it.
     */
    public static final String WS_MAINTENANCE_COMMENTS_LIST = "/api/%1$s/maintenance/%2$s/listComments";
    public static final String WS_MAINTENANCE_SAVE_COMMENTS = "/api/%1$s/maintenance/saveComment";

    /**
     * FACE CREDENTIAL
     */
    public static final String WS_FACE_GROUP_LIST = "/api/%1$s/faceDeviceGroup/list";
    public static final String WS_FACE_GROUP_ASSOC_ITEM_LIST = "/api/%1$s/faceDeviceGroup/assocItemAccessGroup";
    public static final String WS_FACE_GROUP_REMOVE_ASSOC_ITEM_LIST = "/api/%1$s/faceDeviceGroup/removeAssocItemAccessGroup";
    /**
     * Unlike the other constants, this is a complete address with its own scheme and host; handing
     * it to any builder here would prepend a second scheme and host.
     */
    public static final String WS_FACE_CREDENTIAL_CREATE = "https://api-sandbox.machineair.com.br/v1/users";

    /**
     * Production Order
     */
    public static final String WS_PRODUCTION_ORDER_FIND = "/api/%1$s/productionOrder/findProductionOrder";
    public static final String WS_PRODUCTION_ORDER_STOCK_ITEM_ADD = "/api/%1$s/productionOrder/productionOrderStockItemAdd";
    public static final String WS_PRODUCTION_ORDER_STOCK_UPDATE = "/api/%1$s/productionOrder/productionOrderStock/update";
    public static final String WS_PRODUCTION_ORDER_STOCK_ITEM_REMOVE = "/api/%1$s/productionOrder/productionOrderStockItem/delete";
    public static final String WS_PRODUCTION_ORDER_FINISH = "/api/%1$s/productionOrder/productionOrderFinish";

    /**
     * Gate Portal
     */
    public static final String WS_ACTION_CHECK_IN = "/api/%1$s/confirmCheckIn";
    public static final String WS_ACTION_CHECK_IN_RECEIPT = "/api/%1$s/confirmCheckInReceipt";
    public static final String WS_ACTION_CHECK_OUT = "/api/%1$s/confirmCheckOut";
    public static final String WS_ACTION_CHECK_OUT_RECEIPT = "/api/%1$s/confirmCheckOutReceipt";

    /**
     * SEND MESSAGE
     */
    public static final String WS_SEND_MESSAGE = "/api/commands/send";
    ///--------------------------------------------------SMART TAG----------------------------------------------------//

    private static final String _BASE_URL_HTTP_SMART_TAG = "msgapi.logistics-app.example";

    /**
     * Mirrors BASE_URL for the smart tag server, using its own default-server flag and custom
     * address. A zero flag, an empty address, a missing setting or an exception all give the
     * built-in smart tag host.
     */
    public static String SMART_TAG_BASE_URL() {
        String webAddress = _BASE_URL_HTTP_SMART_TAG;
        try {
            Setting setting = ApplicationSupport.getInstance().getAppSetting();

            if (setting != null) {
                if (setting.getDefaultServerSmartTag() == 0)
                    return _BASE_URL_HTTP_SMART_TAG;
                if (StringUtils.isEmpty(setting.getCustomServerAddressSmartTag()))
                    return _BASE_URL_HTTP_SMART_TAG;
                webAddress = setting.getCustomServerAddressSmartTag().trim();
            }
        } catch (Exception e) {
            e.printStackTrace();
            webAddress = _BASE_URL_HTTP_SMART_TAG;
        }
        return webAddress;
    }

    /**
     * Uses the same scheme rules as apiBaseUrl, with SMART_TAG_BASE_URL as the fallback host and
     * plain concatenation, so placeholders in url stay unfilled. The https flags are the same ones
     * that govern the main server, so the two servers cannot use different schemes.
     */
    public static String apiBaseUrlSmartTag(String url) {
        User user = ApplicationSupport.getInstance().getUser_2();
        Setting setting = SettingDAO.getSetting();
        String protocol;
        if (setting == null || setting.isUseCustomServerHttps())
            protocol = "https://";
        else
            protocol = "http://";

        // A user's debug URL overrides the smart tag host as well, so with one set, smart tag
        // paths go to the same host as apiBaseUrl paths.
        String domain;
        if (user == null) {
            domain = AppURLs.SMART_TAG_BASE_URL();
        } else if (StringUtils.isEmpty(user.getDebugUrl())) {
            domain = AppURLs.SMART_TAG_BASE_URL();
        } else {
            domain = user.getDebugUrl();
        }
        if (setting != null) {
            if (setting.isUseCustomServerHttps() || setting.isUseHttpsProtocolCustomServer())
                protocol = "https://";
            else
                protocol = "http://";
        }
        return protocol + domain + url;
    }

    /**
     * //Assistente virtual
     */
    public static final String WS_ASSISTANT_SEND_SYSTEM_QUESTION = "/questions-smartxhub";
    public static final String WS_ASSISTANT_SEND_ASSET_QUESTION = "/questions-claude-mysql-assets";
    public static final String WS_ASSISTANT_SEND_SENSOR_QUESTION = "/questions-claude-mysql-sensors";
    /**
     * apiAssistantBaseUrl only concatenates, so the caller must substitute this %1$s before or
     * after building the address.
     */
    public static final String WS_ASSISTANT_CHECK_ANSWER_STATUS = "/answer/status/%1$s";

    /**
     * Ignores settings, user and debug URL: the result is always the fixed assistant base plus
     * url, with no scheme selection and no formatting.
     */
    public static String apiAssistantBaseUrl(String url) {
        return _BASE_URL_CHAT_ASSISTANT + url;
    }
}
