/*
 * Describes one shipping number with its NFE code ids, NFE numbers, NFECode objects and two
 * category counters, starting from empty lists and zero counts.
 */
package logistics.hub.melmerix.com.hublib.model.appVO;

import java.util.ArrayList;
import java.util.List;

import logistics.hub.smartx.com.hublib.model.app.NFECode;

public class Vo_ShippingAvailableDocument {
    private String shippingNumber;
    /**
     * The three NFE lists are held separately, and nothing here keeps them the same length or in
     * matching order.
     */
    private List<Integer> nfeCodeIds;
    private List<String> nfeNumber;
    private List<NFECode> nfeCodeList;
    private Integer totalCategories;
    private Integer totalCategoriesItems;

    /**
     * Lists begin empty and counters at zero, so callers can add entries or read totals without
     * null checks; a setter given null removes that guarantee.
     */
    public Vo_ShippingAvailableDocument() {
        nfeCodeIds = new ArrayList<>();
        nfeNumber = new ArrayList<>();
        nfeCodeList = new ArrayList<>();
        // The chained assignment sets both counters to 0; sharing the same Integer is harmless
        // because Integer values cannot change.
        totalCategories = totalCategoriesItems = 0;
    }

    public String getShippingNumber() {
        return shippingNumber;
    }

    public void setShippingNumber(String shippingNumber) {
        this.shippingNumber = shippingNumber;
    }

    public List<Integer> getNfeCodeIds() {
        return nfeCodeIds;
    }

    public void setNfeCodeIds(List<Integer> nfeCodeIds) {
        this.nfeCodeIds = nfeCodeIds;
    }

    public Integer getTotalCategories() {
        return totalCategories;
    }

    public void setTotalCategories(Integer totalCategories) {
        this.totalCategories = totalCategories;
    }

    public Integer getTotalCategoriesItems() {
        return totalCategoriesItems;
    }

    public void setTotalCategoriesItems(Integer totalCategoriesItems) {
        this.totalCategoriesItems = totalCategoriesItems;
    }

    public List<String> getNfeNumber() {
        return nfeNumber;
    }

    public void setNfeNumber(List<String> nfeNumber) {
        this.nfeNumber = nfeNumber;
    }

    public List<NFECode> getNfeCodeList() {
        return nfeCodeList;
    }

    public void setNfeCodeList(List<NFECode> nfeCodeList) {
        this.nfeCodeList = nfeCodeList;
    }
}
