/*
 * Holds one route book record as a plain bean that Jackson fills from JSON and that Java
 * serialization and DBFlow's BaseModel can carry. Every field is reached only through its getter
 * and setter pair, and no method checks, derives or links values, so any consistency between
 * fields is up to the callers. Boxed Integer fields stay null until set, while the primitive
 * boolean flags start false.
 */
package logistics.hub.melmerix.com.hublib.model.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import logistics.hub.smartx.com.hublib.utils.jackson.CustomDateDeserializer;

/**
 * Jackson ignores any property named modelAdapter both when writing and when reading this class,
 * so that name never travels in its JSON.
 */
@JsonIgnoreProperties("modelAdapter")
public class RouteBook extends BaseModel implements Serializable {

    /**
     * Integer rather than int, so an id that was never set reads back as null; unboxing that null
     * into an int throws NullPointerException.
     */
    private Integer id;

    private Integer companyId;

    /**
     * The custom deserializer applies only when reading; writing this date uses the mapper's
     * default Date handling.
     */
    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date createdDate;

    private String createdBy;

    /**
     * Read through the same deserializer as createdDate; nothing in this class stamps the created
     * or modified values, they hold whatever was set or parsed.
     */
    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date modifiedDate;

    private String modifiedBy;

    private String shippingCode;

    private String route;

    private String dock;

    private String description;

    private String custody;

    /**
     * idCustodyInternal and idCategoryInternal are boxed ids stored beside the text fields before
     * them; no code here keeps a text value and its id in step.
     */
    private Integer idCustodyInternal;

    private String material;

    private Integer idCategoryInternal;

    private String natureNF;

    private String pallet;

    private String cover;

    /**
     * The counts from here on come in total and Loaded pairs (module, box, pallet, cover); the
     * class never compares them, so a loaded value above its total, a negative value or null is
     * stored as given.
     */
    private Integer amountModule;

    private Integer amountModuleLoaded;

    private Integer amountBox;

    private Integer amountBoxLoaded;

    private Integer amountPallet;

    private Integer amountPalletLoaded;

    private Integer amountCover;

    private Integer amountCoverLoaded;

    /**
     * amountMaxDaily and amountMaterialLoaded have no partner field and are just as unchecked.
     */
    private Integer amountMaxDaily;

    private Integer amountMaterialLoaded;

    private String carrierNumber;

    private String incoterms;

    private String typeShipping;

    private String status;

    private String userName;

    /**
     * The third and last date read through CustomDateDeserializer.
     */
    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date routeBookDate;

    /**
     * Stored as one String, unlike finishItemList below, so nothing here splits or validates its
     * content.
     */
    private String orderPackList;

    /**
     * The field is named isTag but its accessors are isTag() and setTag(); because Jackson by
     * default sees private fields only through such accessors, the JSON property is tag, not
     * isTag, unless the mapper's visibility settings are changed.
     */
    private boolean isTag;

    /**
     * Through isHasError() and setHasError(), Jackson names this property hasError.
     */
    private boolean hasError;

    /**
     * This and the two justification fields after it are independent of hasError:
     * setHasError(false) does not clear them.
     */
    private String errorBoxJustification;

    private String errorA1Justification;

    private String errorA2Justification;

    /**
     * With Java serialization, the list instance held here must itself be serializable for the
     * whole object to serialize.
     */
    private List<Integer> finishItemList;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public Date getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(Date modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public String getShippingCode() {
        return shippingCode;
    }

    public void setShippingCode(String shippingCode) {
        this.shippingCode = shippingCode;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public String getDock() {
        return dock;
    }

    public void setDock(String dock) {
        this.dock = dock;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCustody() {
        return custody;
    }

    public void setCustody(String custody) {
        this.custody = custody;
    }

    public Integer getIdCustodyInternal() {
        return idCustodyInternal;
    }

    public void setIdCustodyInternal(Integer idCustodyInternal) {
        this.idCustodyInternal = idCustodyInternal;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public Integer getIdCategoryInternal() {
        return idCategoryInternal;
    }

    public void setIdCategoryInternal(Integer idCategoryInternal) {
        this.idCategoryInternal = idCategoryInternal;
    }

    public String getNatureNF() {
        return natureNF;
    }

    public void setNatureNF(String natureNF) {
        this.natureNF = natureNF;
    }

    public String getPallet() {
        return pallet;
    }

    public void setPallet(String pallet) {
        this.pallet = pallet;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public Integer getAmountModule() {
        return amountModule;
    }

    public void setAmountModule(Integer amountModule) {
        this.amountModule = amountModule;
    }

    public Integer getAmountModuleLoaded() {
        return amountModuleLoaded;
    }

    public void setAmountModuleLoaded(Integer amountModuleLoaded) {
        this.amountModuleLoaded = amountModuleLoaded;
    }

    public Integer getAmountBox() {
        return amountBox;
    }

    public void setAmountBox(Integer amountBox) {
        this.amountBox = amountBox;
    }

    public Integer getAmountBoxLoaded() {
        return amountBoxLoaded;
    }

    public void setAmountBoxLoaded(Integer amountBoxLoaded) {
        this.amountBoxLoaded = amountBoxLoaded;
    }

    public Integer getAmountPallet() {
        return amountPallet;
    }

    public void setAmountPallet(Integer amountPallet) {
        this.amountPallet = amountPallet;
    }

    public Integer getAmountPalletLoaded() {
        return amountPalletLoaded;
    }

    public void setAmountPalletLoaded(Integer amountPalletLoaded) {
        this.amountPalletLoaded = amountPalletLoaded;
    }

    public Integer getAmountCover() {
        return amountCover;
    }

    public void setAmountCover(Integer amountCover) {
        this.amountCover = amountCover;
    }

    public Integer getAmountCoverLoaded() {
        return amountCoverLoaded;
    }

    public void setAmountCoverLoaded(Integer amountCoverLoaded) {
        this.amountCoverLoaded = amountCoverLoaded;
    }

    public Integer getAmountMaxDaily() {
        return amountMaxDaily;
    }

    public void setAmountMaxDaily(Integer amountMaxDaily) {
        this.amountMaxDaily = amountMaxDaily;
    }

    public Integer getAmountMaterialLoaded() {
        return amountMaterialLoaded;
    }

    public void setAmountMaterialLoaded(Integer amountMaterialLoaded) {
        this.amountMaterialLoaded = amountMaterialLoaded;
    }

    public String getCarrierNumber() {
        return carrierNumber;
    }

    public void setCarrierNumber(String carrierNumber) {
        this.carrierNumber = carrierNumber;
    }

    public String getIncoterms() {
        return incoterms;
    }

    public void setIncoterms(String incoterms) {
        this.incoterms = incoterms;
    }

    public String getTypeShipping() {
        return typeShipping;
    }

    public void setTypeShipping(String typeShipping) {
        this.typeShipping = typeShipping;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Date getRouteBookDate() {
        return routeBookDate;
    }

    public void setRouteBookDate(Date routeBookDate) {
        this.routeBookDate = routeBookDate;
    }

    public String getOrderPackList() {
        return orderPackList;
    }

    public void setOrderPackList(String orderPackList) {
        this.orderPackList = orderPackList;
    }

    public boolean isTag() {
        return isTag;
    }

    public void setTag(boolean tag) {
        isTag = tag;
    }

    public boolean isHasError() {
        return hasError;
    }

    public void setHasError(boolean hasError) {
        this.hasError = hasError;
    }

    public String getErrorBoxJustification() {
        return errorBoxJustification;
    }

    public void setErrorBoxJustification(String errorBoxJustification) {
        this.errorBoxJustification = errorBoxJustification;
    }

    public String getErrorA1Justification() {
        return errorA1Justification;
    }

    public void setErrorA1Justification(String errorA1Justification) {
        this.errorA1Justification = errorA1Justification;
    }

    public String getErrorA2Justification() {
        return errorA2Justification;
    }

    public void setErrorA2Justification(String errorA2Justification) {
        this.errorA2Justification = errorA2Justification;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that modifies it changes this
     * object; it is null until set.
     */
    public List<Integer> getFinishItemList() {
        return finishItemList;
    }

    /**
     * Keeps the caller's reference, so later changes the caller makes to that list show through
     * getFinishItemList.
     */
    public void setFinishItemList(List<Integer> finishItemList) {
        this.finishItemList = finishItemList;
    }
}
