/*
 * Holds one permission row (an id, a company id, a code and a comma-joined param string) and
 * declares the code strings the app compares against getCode(). Permission_Table stores only id,
 * companyId, code and param, so the params list exists only in memory. It is kept in step with
 * param lazily, inside the getters rather than the setters: reading getParam() rebuilds params
 * from param, and reading getParams() rebuilds param from params, so whichever getter runs last
 * decides which side wins. Saving through the table adapter calls getCode() and getParam(), so the
 * stored code is the trimUpper form and each save also refreshes params.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import logistics.hub.smartx.com.hublib.utils.StringUtils;

/**
 * Jackson ignores a property named modelAdapter when reading or writing this class as JSON.
 */
@JsonIgnoreProperties("modelAdapter")
public class Permission extends BaseModel implements Serializable {

    private Long id;

    private Long companyId;

    private String code;

    private String param;

    public static final String COMP_TAGS_RFID = "CP0001";
    public static final String COMP_TAGS_LABEL = "CP0002";
    public static final String COMP_TAGS_BEACON = "CP0003";
    public static final String COMP_TAGS_NFC = "CP0004";
    public static final String COMP_TAGS_BARCODE = "CP0005";
    public static final String COMP_TAGS_MANUAL = "CP0006";

    public static final String DEVICE_NORDALIO = "D001";
    public static final String DEVICE_DOTH = "D002";
    public static final String DEVICE_IP30 = "D003";
    public static final String DEVICE_RFD8500 = "D004";
    public static final String DEVICE_ALIEN = "D005";
    /**
     * Built with Arrays.asList, so the list has a fixed size: contains() lookups work, but add or
     * remove throws UnsupportedOperationException.
     */
    public static final List<String> DEVICES_RFID = Arrays.asList(DEVICE_NORDALIO,DEVICE_DOTH,DEVICE_IP30,DEVICE_RFD8500,DEVICE_ALIEN);

    public static final String MAIN_HIDE_ID_AUX = "CP0020_023";
    public static final String MAIN_HIDE_GROUP = "CP0020_024";
    public static final String MAIN_HIDE_DEPARTMENT = "CP0020_025";
    public static final String MAIN_HIDE_COST_CENTER = "CP0020_026";
    public static final String MAIN_HIDE_CUSTODY_OWNER = "CP0020_027";
    public static final String MAIN_HIDE_CUSTODY_ASSIGNED = "CP0020_028";
    public static final String MAIN_HIDE_HOME_LOCAL = "CP0020_029";
    public static final String MAIN_HIDE_HOME_CURRENT_LOCAL = "CP0020_030";
    public static final String MAIN_MY_ITEMS = "CP0020_001";
    public static final String MAIN_MY_STOCK = "CP0021_001";
    public static final String MAIN_FLOW_DELIVERY = "CP0030_001";
    public static final String MAIN_FLOW_COLLECT = "CP0031_001";
    public static final String MAIN_FLOW_CHECKOUT = "CP0032_001";
    public static final String MAIN_FLOW_TASKS = "CP0033_001";
    /**
     * This is the bare code with no underscore suffix, the leading part of MAIN_FLOW_TASKS; an
     * exact equals check against one of them never matches the other.
     */
    public static final String MAIN_FLOW_MASTER = "CP0033";
    public static final String MAIN_ACT_CHECKOUT = "CP0040_001";
    public static final String MAIN_ACT_RESERVE = "CP0041_001";
    public static final String MAIN_ACT_TRANS_TEMP = "CP0042_001";
    public static final String MAIN_ACT_TRANS_DEF = "CP0043_001";
    public static final String MAIN_ACT_SEARCHED = "CP0044_001";
    public static final String MAIN_ACT_DISPOSAL = "CP0045_001";
    public static final String MAIN_ACT_REQUEST = "CP0046_001";
    public static final String MAIN_ACT_COMMENT = "CP0047_001";
    public static final String MAIN_ACT_MAINTENANCE = "CP0048_001";
    public static final String MAIN_GEOLOCATION = "CP0023_001";
    public static final String MAIN_ITEMS_EDIT_ITEM = "CP0020_005";
    public static final String MAIN_ITEMS_DELETE_ITEM = "CP0020_004";
    public static final String MAIN_ITEMS_EDIT_TAG_RFID = "CP0020_006";
    public static final String MAIN_ITEMS_EDIT_TAG_LABEL = "CP0020_007";
    public static final String MAIN_ITEMS_EDIT_SMART_TAG = "CP0020_008";

    public static final String MAIN_SEARCH_PHYSICAL = "MB0100_001";
    public static final String MAIN_SEARCH_LOCATE = "MB0100_002";
    public static final String MAIN_SEARCH_SEARCHED = "MB0100_003";
    public static final String MAIN_PI_SINGLE_LOC = "MB0100_004";
    public static final String MAIN_PI_MULTI_LOC = "MB0100_005";
    public static final String MAIN_PI_BLIND = "MB0100_006";
    public static final String MAIN_PI_QUICK = "MB0100_007";
    public static final String MAIN_PI_SCAN = "MB0100_008";
    public static final String MAIN_REPORT_ANALYTICS = "MB0100_009";
    public static final String MAIN_REPORT_GATEWAY = "MB0100_010";
    public static final String MAIN_TOOLS_DISCOVERY = "MB0100_011";
    public static final String MAIN_ROLE_CAN_USE_RFID_SCAN = "MB0100_012";
    public static final String MAIN_ROLE_CAN_USE_SMARTTAG_SCAN = "MB0100_013";
    public static final String MAIN_ROLE_CAN_USE_BARCODE_SCAN = "MB0100_014";
    public static final String MAIN_ROLE_CAN_USE_NFC_SCAN = "MB0100_015";
    public static final String MAIN_ROLE_CAN_USE_MANUAL_INPUT = "MB0100_016";
    public static final String MAIN_MOVE_AUTO_INVENTORY = "MB0100_020";

    /**
     * In-memory list form of param with no column in Permission_Table; after loadFromCursor it is
     * still the empty list created here, and it is only filled once getParam() runs.
     */
    private List<String> params = new ArrayList<String>();
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getCode() {
        // Returns the stored code passed through StringUtils.trimUpper rather than the raw field,
        // so comparisons with the constants above and the value written to the database both use
        // that form; setCode keeps the raw input.
        return StringUtils.trimUpper(code);
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getParam() {
        // Side effect: a non-null, non-empty param replaces params with the list
        // StringUtils.stringToListString builds from it with a comma separator; a null or empty
        // param leaves params as it was, so old entries survive setParam(null).
        if(param != null && !StringUtils.isEmpty(param)){
            params = StringUtils.stringToListString(param,",");
        }
        return param;
    }

    /**
     * Only stores the string and does not touch params. So setParam followed directly by
     * getParams() returns the old list, and if that list is non-empty, getParams() overwrites the
     * new param with it.
     */
    public void setParam(String param) {
        this.param = param;
    }

    public List<String> getParams() {
        // Mirror of getParam: a non-empty params overwrites param with its entries joined by
        // commas, while an empty or null list leaves param alone, so setParams with an empty list
        // does not clear param.
        if(params != null  && !params.isEmpty()) {
            param = StringUtils.arrayStringToString(params, ",");
        }
        return params;
    }

    /**
     * Stores the list reference as given; param is not rebuilt until getParams() runs.
     */
    public void setParams(List<String> params) {
        this.params = params;
    }
}
