/*
 * Defines the stored disposition (status) record: a numeric id, an optional short code, a name, a
 * color, an icon and a reserved flag, persisted through DBFlow and serialized with Jackson. The
 * class also holds fixed numeric status codes and message keys. getNamed turns a stored name that
 * equals one of those keys into a localized label from the app's string resources. Names that
 * match no key pass through unchanged. It then puts the code in brackets before the label when a
 * code is present.
 */
package logistics.hub.smartx.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import logistics.hub.smartx.com.hublib.R;
import logistics.hub.smartx.com.hublib.app.ApplicationSupport;
import logistics.hub.smartx.com.hublib.utils.StringUtils;

/**
 * Jackson skips the DBFlow modelAdapter property and the icon property when reading and writing
 * JSON. The icon is still stored in its database column.
 */
@JsonIgnoreProperties(value = { "modelAdapter", "icon" })
@SuppressWarnings("serial")
public class Disposition extends BaseModel implements Serializable {
    // Type identifier string for dispositions. No member of this class reads it.
    public static final String TYPE = "m-item-disposition";
    // Fixed numeric disposition codes. They are not tied to the id field or to getNamed in this
    // class; the matching on names in getNamed uses the string keys below instead.
    public static final Integer DISP_AVAILABLE = 1;
    public static final Integer DISP_CHECK_OUT = 2;
    public static final Integer DISP_RESERVED = 3;
    public static final Integer DISP_DISPOSED = 4;
    public static final Integer DISP_FLOW_DELIVERY = 5;
    public static final Integer DISP_FLOW_COLLECT = 6;
    public static final Integer DISP_FLOW_OUT_FOR_DELIVERY = 7;
    public static final Integer DISP_FLOW_TRANSFER = 8;

    // The second group of codes starts at 11, so no constants exist for 9 or 10.
    public static final Integer DISP_IN_USE = 11;
    public static final Integer DISP_SHIPPED = 12;
    public static final Integer DISP_DEPARTURE = 13;
    public static final Integer DISP_LOADING = 14;
    public static final Integer DISP_IN_TRANSPORT = 15;
    public static final Integer DISP_AT_THE_SUPPLIER = 16;
    public static final Integer DISP_LOADED = 17;
    public static final Integer DISP_ITEM_JOURNEY_AT_WORK = 18;
    public static final Integer DISP_ITEM_JOURNEY_AT_PAUSE = 19;
    public static final Integer DISP_ITEM_PARTIAL_LOAD = 20;
    public static final Integer DISP_LOST = 21;
    public static final Integer DISP_CHECK_IN = 22;
    public static final Integer DISP_CHECK_IN_DIVERGENT = 23;
    public static final Integer DISP_COMMISSIONED = 24;
    public static final Integer DISP_DECOMMISSIONED = 25;
    public static final Integer DISP_OUT_OF_REPAIR = 26;
    public static final Integer DISP_UNDER_MAINTENANCE = 27;
    public static final Integer DISP_OUT_OF_SERVICE = 28;
    public static final Integer DISP_PENDING_APPROVAL = 29;
    public static final Integer DISP_PENDING_DISPOSAL = 30;
    public static final Integer DISP_EXPIRED = 31;
    public static final Integer DISP_PRODUCED = 32;
    public static final Integer DISP_IN_PRODUCTION = 33;


    // Message keys that getNamed compares against the stored name, ignoring case. Several keys are
    // similar but different strings (for example the "ck-in" key and the "check.in" key), so each
    // one maps to its own resource.
    public static final String DISP_TEXT_CHECK_IN_STATUS = "gn.disposition.type.ck-in";
    public static final String DISP_TEXT_CHECK_OUT_STATUS = "gn.disposition.type.check.out";
    public static final String DISP_TEXT_SEARCH_STATUS = "gn.disposition.type.search";
    public static final String DISP_TEXT_RESERVED_STATUS = "gn.disposition.type.reserved";
    public static final String DISP_TEXT_DISPOSAL_STATUS = "gn.disposition.type.disposal";
    public static final String DISP_TEXT_AVAIABLE = "gn.disposition.type.available";
    public static final String DISP_TEXT_RESERVED = "gn.disposition.type.reserved";
    public static final String DISP_TEXT_DISPOSED = "gn.disposition.type.disposed";
    public static final String DISP_TEXT_OUTFORDELIVERY = "gn.disposition.type.out.for.delivery";
    public static final String DISP_TEXT_DELIVERD = "gn.disposition.type.delivery";
    public static final String DISP_TEXT_TRANSFER = "gn.disposition.type.intransfer";
    public static final String DISP_TEXT_TRANSFERED = "gn.disposition.type.transferred";
    public static final String DISP_TEXT_IN_USE = "gn.disposition.type.inuse";
    public static final String DISP_TEXT_SHIPPED = "gn.disposition.type.shipped";
    public static final String DISP_TEXT_DEPARTURE = "gn.disposition.type.departure";
    public static final String DISP_TEXT_LOADING = "gn.disposition.type.loading";
    public static final String DISP_TEXT_IN_TRANSPORT = "gn.disposition.type.in.transport";
    public static final String DISP_TEXT_AT_THE_SUPPLIER = "gn.disposition.type.at.the.supplier";
    public static final String DISP_TEXT_LOADED = "gn.disposition.type.loaded";
    public static final String DISP_TEXT_JOURNEY_AT_WORK = "gn.disposition.type.journey.atwork";
    public static final String DISP_TEXT_JOURNEY_AT_PAUSE = "gn.disposition.type.journey.atpause";
    public static final String DISP_TEXT_PARTIAL_LOAD = "gn.disposition.type.partial.load";
    public static final String DISP_TEXT_LOST = "gn.disposition.type.lost";
    public static final String DISP_TEXT_CHECKIN = "gn.disposition.type.check.in";
    public static final String DISP_TEXT_CHECKIN_DIVERGENT = "gn.disposition.type.check.in.divergent";
    public static final String DISP_TEXT_COMMISSIONED = "gn.disposition.type.commissioned";
    public static final String DISP_TEXT_DECOMMISSIONED = "gn.disposition.type.decommissioned";
    public static final String DISP_TEXT_OUT_OF_REPAIR = "gn.disposition.type.out.of.repair";
    public static final String DISP_TEXT_UNDER_MAINTENANCE = "gn.disposition.type.under.maintenance";
    public static final String DISP_TEXT_OUT_OF_SERVICE = "gn.disposition.type.out.of.service";
    public static final String DISP_TEXT_PENDING_APPROVAL = "gn.disposition.type.pending.approval";
    public static final String DISP_TEXT_PENDING_DISPOSAL = "gn.disposition.type.pending.disposal";
    public static final String DISP_TEXT_EXPIRED = "gn.disposition.type.expired";
    public static final String DISP_TEXT_PRODUCED = "gn.disposition.type.produced";
    public static final String DISP_TEXT_IN_PRODUCTION = "gn.disposition.type.in.production";


    // Five of the codes, grouped in a fixed-size list from Arrays.asList. Elements can be
    // replaced, but add or remove throws UnsupportedOperationException.
    public static final List<Integer> DISPOSITIONS_NOT_ALL = Arrays.asList(DISP_CHECK_OUT,DISP_RESERVED,DISP_DISPOSED,DISP_FLOW_DELIVERY,DISP_FLOW_COLLECT);

    // Primary key of the Disposition table. Inserts and updates replace any existing row with the
    // same id, as set in Disposition_Table.
    @Column
    @PrimaryKey
    private Integer id;

    @Column
    private String name;

    @Column
    private String code;

    @Column
    private String color;

    @Column
    private Integer iconId;

    // Still a database column, even though JSON ignores it.
    @Column
    private String icon;

    // A primitive, so it is false until set. A NULL database value is also read back as false.
    @Column
    private boolean reserved;

    // No-argument constructor used by Disposition_Table.newInstance when rows are loaded from a
    // cursor.
    public Disposition() {}

    // Assigns id, code and name; a non-empty code makes getNamed prefix the label with it in
    // brackets.
    public Disposition(Integer id, String code, String name) {
        this.id = id;
        this.code = code;
        this.name = name;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    // Builds the display label. The name must not be null, because equalsIgnoreCase is called on
    // it before anything else. Example: name "GN.DISPOSITION.TYPE.LOST" with code "A1" matches
    // DISP_TEXT_LOST and returns "[A1] " followed by the localized lost string. The same name with
    // an empty code returns only the localized string.
    public String getNamed() {
       String s = this.name;

       // The checks run in order and the first match wins. Each match reads a string resource
       // through the ApplicationSupport singleton, so the application instance must be available
       // when this is called.
       if(name.equalsIgnoreCase(DISP_TEXT_CHECK_IN_STATUS))
            s = ApplicationSupport.getInstance().getString(R.string.app_disposition_check_in_status);
       else
       if(name.equalsIgnoreCase(DISP_TEXT_CHECK_OUT_STATUS))
            s = ApplicationSupport.getInstance().getString(R.string.app_disposition_check_out_status);
       else
       if(name.equalsIgnoreCase(DISP_TEXT_SEARCH_STATUS))
           s = ApplicationSupport.getInstance().getString(R.string.app_disposition_search_status);
       else
      if(name.equalsIgnoreCase(DISP_TEXT_RESERVED_STATUS))
           s = ApplicationSupport.getInstance().getString(R.string.app_disposition_reserved_status);
       else
      if(name.equalsIgnoreCase(DISP_TEXT_DISPOSAL_STATUS))
           s = ApplicationSupport.getInstance().getString(R.string.app_disposition_disposal_status);
      else
        if(name.equalsIgnoreCase(DISP_TEXT_AVAIABLE))
           s = ApplicationSupport.getInstance().getString(R.string.app_disposition_avaiable_status);
      else
        if(name.equalsIgnoreCase(DISP_TEXT_RESERVED))
           s = ApplicationSupport.getInstance().getString(R.string.app_disposition_reserved_status);
      else
        if(name.equalsIgnoreCase(DISP_TEXT_DISPOSED))
           s = ApplicationSupport.getInstance().getString(R.string.app_disposition_disposed_status);
      else
        if(name.equalsIgnoreCase(DISP_TEXT_OUTFORDELIVERY))
           s = ApplicationSupport.getInstance().getString(R.string.app_disposition_out_for_delivery_status);
      else
        if(name.equalsIgnoreCase(DISP_TEXT_DELIVERD))
           s = ApplicationSupport.getInstance().getString(R.string.app_disposition_delivery_status);
      else
        if(name.equalsIgnoreCase(DISP_TEXT_TRANSFER))
           s = ApplicationSupport.getInstance().getString(R.string.app_disposition_transfer_status);
      else
        if(name.equalsIgnoreCase(DISP_TEXT_TRANSFERED))
           s = ApplicationSupport.getInstance().getString(R.string.app_disposition_transfered_status);
      else
        if(name.equalsIgnoreCase(DISP_TEXT_IN_USE))
           s = ApplicationSupport.getInstance().getString(R.string.app_disposition_in_use_status);
      else
        if(name.equalsIgnoreCase(DISP_TEXT_SHIPPED))
           s = ApplicationSupport.getInstance().getString(R.string.app_disposition_shipped);
      else
        if(name.equalsIgnoreCase(DISP_TEXT_DEPARTURE))
           s = ApplicationSupport.getInstance().getString(R.string.app_disposition_departure);
      else
        if(name.equalsIgnoreCase(DISP_TEXT_LOADING))
           s = ApplicationSupport.getInstance().getString(R.string.app_disposition_loading);
      else
        if(name.equalsIgnoreCase(DISP_TEXT_LOADED))
           s = ApplicationSupport.getInstance().getString(R.string.app_disposition_loaded);
      else
        if(name.equalsIgnoreCase(DISP_TEXT_IN_TRANSPORT))
           s = ApplicationSupport.getInstance().getString(R.string.app_disposition_in_transport);
      else
        if(name.equalsIgnoreCase(DISP_TEXT_AT_THE_SUPPLIER))
           s = ApplicationSupport.getInstance().getString(R.string.app_disposition_at_the_supplier);
      else
        if(name.equalsIgnoreCase(DISP_TEXT_JOURNEY_AT_WORK))
           s = ApplicationSupport.getInstance().getString(R.string.app_disposition_journey_atwork);
      else
        if(name.equalsIgnoreCase(DISP_TEXT_JOURNEY_AT_PAUSE))
           s = ApplicationSupport.getInstance().getString(R.string.app_disposition_journey_atpause);
      else
        if(name.equalsIgnoreCase(DISP_TEXT_PARTIAL_LOAD))
           s = ApplicationSupport.getInstance().getString(R.string.app_disposition_partial_load);
      else
        if(name.equalsIgnoreCase(DISP_TEXT_LOST))
           s = ApplicationSupport.getInstance().getString(R.string.app_disposition_lost);
      else
        if(name.equalsIgnoreCase(DISP_TEXT_CHECKIN))
           s = ApplicationSupport.getInstance().getString(R.string.app_disposition_checkin);
      else
        if(name.equalsIgnoreCase(DISP_TEXT_CHECKIN_DIVERGENT))
           s = ApplicationSupport.getInstance().getString(R.string.app_disposition_checkin_divergent);
      else
        if(name.equalsIgnoreCase(DISP_TEXT_COMMISSIONED))
           s = ApplicationSupport.getInstance().getString(R.string.app_disposition_commissioned);
      else
        if(name.equalsIgnoreCase(DISP_TEXT_DECOMMISSIONED))
           s = ApplicationSupport.getInstance().getString(R.string.app_disposition_decommissioned);
      else
        if(name.equalsIgnoreCase(DISP_TEXT_OUT_OF_REPAIR))
           s = ApplicationSupport.getInstance().getString(R.string.app_disposition_out_of_repair);
      else
        if(name.equalsIgnoreCase(DISP_TEXT_UNDER_MAINTENANCE))
           s = ApplicationSupport.getInstance().getString(R.string.app_disposition_under_maintenance);
      else
        if(name.equalsIgnoreCase(DISP_TEXT_OUT_OF_SERVICE))
           s = ApplicationSupport.getInstance().getString(R.string.app_disposition_out_of_service);
      else
        if(name.equalsIgnoreCase(DISP_TEXT_PENDING_APPROVAL))
           s = ApplicationSupport.getInstance().getString(R.string.app_disposition_pending_approval);
      else
        if(name.equalsIgnoreCase(DISP_TEXT_PENDING_DISPOSAL))
           s = ApplicationSupport.getInstance().getString(R.string.app_disposition_pending_disposal);
      else
        if(name.equalsIgnoreCase(DISP_TEXT_EXPIRED))
           s = ApplicationSupport.getInstance().getString(R.string.app_disposition_expired);
      else
        if(name.equalsIgnoreCase(DISP_TEXT_PRODUCED))
           s = ApplicationSupport.getInstance().getString(R.string.app_disposition_produced);
      else
        if(name.equalsIgnoreCase(DISP_TEXT_IN_PRODUCTION))
           s = ApplicationSupport.getInstance().getString(R.string.app_disposition_in_production);

       // When StringUtils.isEmpty reports the code as empty, the label is returned alone, without
       // brackets.
       if(StringUtils.isEmpty(code))
           return  String.format("%s", s);

      // Otherwise the raw code goes in square brackets before the label, separated by one space.
      return String.format("[%s] %s", this.code, s);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Integer getIconId() {
        return iconId;
    }

    public void setIconId(Integer iconId) {
        this.iconId = iconId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean isReserved() {
        return reserved;
    }

    public void setReserved(boolean reserved) {
        this.reserved = reserved;
    }
}
