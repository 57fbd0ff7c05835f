package logistics.hub.smartx.com.hublib.model.json;

import logistics.hub.melmerix.com.hublib.model.json.JSonWorkOrderAuditItems;

import java.util.List;

import logistics.hub.smartx.com.hublib.model.JsonResult;

/***
 * Json de resposta dos itens de auditoria da Ordem de Servico.
 */
public class JSonWorkOrderAuditItemsResponse extends JsonResult {

    /**
     * Payload list of the response; stays null until set by the JSON parser or by setData.
     */
    private List<JSonWorkOrderAuditItems> data;

    public List<JSonWorkOrderAuditItems> getData() {
        return data;
    }

    public void setData(List<JSonWorkOrderAuditItems> data) {
        this.data = data;
    }
}
