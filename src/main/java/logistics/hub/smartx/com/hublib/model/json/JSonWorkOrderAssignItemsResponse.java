/*
 * Models an API response for the items assigned to a work order, adding a list of item entries to
 * what JsonResult holds, read and replaced through its getter and setter.
 */
package logistics.hub.smartx.com.hublib.model.json;

import logistics.hub.melmerix.com.hublib.model.json.JSonWorkOrderAssignItems;

import java.util.List;

import logistics.hub.smartx.com.hublib.model.JsonResult;

/***
 * Json de resposta dos itens atribuidos a Ordem de Servico.
 */
public class JSonWorkOrderAssignItemsResponse extends JsonResult {

    private List<JSonWorkOrderAssignItems> data;

    public List<JSonWorkOrderAssignItems> getData() {
        return data;
    }

    public void setData(List<JSonWorkOrderAssignItems> data) {
        this.data = data;
    }
}
