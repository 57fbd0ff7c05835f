// Server stand-in: a small in-memory replacement of the logistics server the app calls (/ws, /api and /cache), seeded from stubs/server/seed.json.
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Answers every route the app's server tasks call. All state is one JSON tree: the seed file, then
 * whatever the app sends (items, flows, tags, stock moves, reservations...). Every reply is computed
 * from that tree and wrapped in the envelope {success, errorCode, errorConsole, data}.
 * Keyed routes (/ws/KEY/..., /api/KEY/...) resolve KEY to a user's web key or are refused (MB003).
 * The smart-tag host's POST /api/commands/send takes no key: it keeps the command (under "commands")
 * with an id of its own and answers that command as it is, without the envelope.
 * Start: LogisticsServer PORT [SEED_FILE]; port 0 takes a free port.
 */
public class LogisticsServer {

    private static final ObjectMapper JSON = new ObjectMapper();
    private static final String[] DATE_PATTERNS = {"yyyy-MM-dd HH:mm:ss Z", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
    /** Master-data lists, stored and sent under their ciaInfo names. */
    private static final String[] CIA_LISTS = {"types", "categories", "categoriesCustomFields", "groups", "departments",
            "conditions", "dispositions", "costCenters", "custodies", "notificationClasses", "notificationPriorities",
            "notificationObjParts", "jobTypes", "jobClasses", "maintenanceType"};
    /** Flow statuses after which a flow is no longer listed. */
    private static final List<String> CLOSED = Arrays.asList("finished", "delivered");
    /** Flow types the audit and work-order lists serve; the delivery list serves the other open flows. */
    private static final String FIXED_JOB = "T", WORK_ORDER = "W", RECEIPT_VALIDATION = "R";
    /** Dispositions of an item taken into a production order and freed from it (the app's Disposition.DISP_RESERVED and DISP_AVAILABLE). */
    private static final int RESERVED = 3, AVAILABLE = 1;

    private final ObjectNode db;
    private HttpServer http;

    public LogisticsServer(File seed) throws IOException {
        db = (ObjectNode) JSON.readTree(seed);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File seed = new File(args.length > 1 ? args[1] : "stubs/server/seed.json");
        int bound = new LogisticsServer(seed).start(port);
        System.out.println("Logistics server stand-in on port " + bound + " (seed " + seed + ")");
    }

    /** Starts listening on every interface; returns the port (a free one when port is 0). */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this::handle);
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        byte[] reply;
        int status = 200;
        String type = "application/json; charset=UTF-8";
        try {
            byte[] in = exchange.getRequestBody().readAllBytes();
            JsonNode body = null;
            if (in.length > 0) {
                String text = new String(in, StandardCharsets.UTF_8);
                try {
                    body = JSON.readTree(text);
                } catch (IOException notJson) {
                    try { // the large audit upload comes as a Base64 file of the JSON
                        body = JSON.readTree(Base64.getMimeDecoder().decode(text.trim()));
                    } catch (Exception plainText) {
                        body = new TextNode(text);
                    }
                }
            }
            if (path.startsWith("/cache/")) {
                synchronized (db) {
                    String image = db.path("images").path(path.substring(7).replace(".jpg", "")).asText(null);
                    reply = image == null ? new byte[0] : Base64.getDecoder().decode(image);
                }
                status = reply.length == 0 ? 404 : 200;
                type = "image/jpeg";
            } else {
                JsonNode result;
                synchronized (db) {
                    result = route(exchange.getRequestMethod(), path, body);
                }
                if (result == null) {
                    status = 404;
                    result = error("MB0081", "No route " + exchange.getRequestMethod() + " " + path);
                }
                reply = JSON.writeValueAsBytes(result);
            }
        } catch (Exception e) {
            status = 500;
            reply = JSON.writeValueAsBytes(error("MB0081", String.valueOf(e)));
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    // ------------------------------------------------------------------ routes

    private JsonNode route(String method, String path, JsonNode body) throws Exception {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/"))
            if (!part.isEmpty()) parts.add(URLDecoder.decode(part, "UTF-8"));
        if (parts.size() < 3 || !(parts.get(0).equals("ws") || parts.get(0).equals("api")))
            return null;
        if (method.equals("POST") && body == null) return error("MB0080", "No data received");
        String r = String.join("/", parts.subList(1, parts.size()));
        if (r.equals("mobile/user/login")) return login(body);
        if (r.equals("mobile/user/changepwd")) return changePassword(body);
        if (r.equals("commands/send")) { // the smart-tag host: no web key, no envelope
            ObjectNode command = ((ObjectNode) body).deepCopy();
            command.put("id", nextId(list("commands")));
            list("commands").add(command);
            return command;
        }

        ObjectNode user = userByKey(parts.get(1));
        if (user == null) return error("MB003", "Web key not found: " + parts.get(1));
        if (!user.path("webKey").path("active").asBoolean(true)) return error("MB002", "Web key disabled");

        r = String.join("/", parts.subList(2, parts.size()));
        String last = parts.get(parts.size() - 1);
        if (r.startsWith("mobile/delivery/unique/") || r.startsWith("mobile/audit/unique/")) {
            ObjectNode flow = byId("flows", last);
            return flow == null ? error("MB0099", "Flow not found: " + last) : ok(flowOut(flow));
        }
        if (r.startsWith("mobile/workorder/list/"))
            return ok(last.equals("0") ? openFlows(user, t -> t.equals(WORK_ORDER))
                    : filter(openFlows(user, t -> t.equals(WORK_ORDER)), f -> f.path("id").asText().equals(last)));
        if (r.startsWith("stock/listItemsStockByLocation/")) return ok(stockLocations(last));
        if (r.startsWith("routebook/listAvailableDock/"))
            return ok(filter(list("routeBooks"), b -> b.path("status").asText().equals("A") && b.path("dock").asText().equalsIgnoreCase(last)));
        if (r.startsWith("maintenance/listFilteredByItem/"))
            return ok(filter(list("maintenances"), m -> m.path("itemId").asText().equals(last)));
        if (r.startsWith("maintenance/") && r.endsWith("/listComments")) return ok(comments(parts.get(3)));

        switch (r) {
            // sync
            case "mobile/data/update/token":
                user.put("token", body.path("token").asText());
                return ok(null);
            case "mobile/data/merge/mobileConfig":
                return mobileConfig(body.path("siteIds"));
            case "mobile/data/merge/mobileConfigItemsByIds":
                return ok(filter(list("items"), i -> contains(body.path("itemsIds"), i.path("id"))));
            case "mobile/data/merge/all":
                return ok(merge(body, filter(list("items"), i -> body.size() == 0 || contains(body, site(i)))));
            case "mobile/data/merge/items":
                return ok(merge(null, filter(list("items"), i -> contains(body, i.path("id")))));
            case "mobile/find/tags":
                return findTags(body);
            case "mobile/items/update":
                return updateItems(user, body);
            // notifications
            case "mobile/objNotification/save":
                return saveNotifications(user, body);
            case "mobile/objNotification/getNotifications":
            case "mobile/objNotification/getNotificationsErp":
                return ok(filter(list("notifications"), n -> contains(body, n.path("id"))));
            case "mobile/objNotification/list":
                return ok(notifications(user, null));
            case "mobile/objNotification/listOpened":
                return ok(notifications(user, false));
            case "mobile/objNotification/listClosed":
                return ok(notifications(user, true));
            case "mobile/objNotification/listOpenedAndClosed": {
                ObjectNode both = JSON.createObjectNode();
                both.set("OPENED_LIST", notifications(user, false));
                both.set("CLOSED_LIST", notifications(user, true));
                return ok(both);
            }
            // flows
            case "mobile/delivery/list/0":
                return ok(openFlows(user, t -> !t.equals(FIXED_JOB) && !t.equals(WORK_ORDER) && !t.equals(RECEIPT_VALIDATION)));
            case "mobile/audit/list":
                return ok(openFlows(user, t -> t.equals(FIXED_JOB)));
            case "receiptValidation/list":
                return ok(openFlows(user, t -> t.equals(RECEIPT_VALIDATION)));
            case "mobile/delivery/update":
                return finishFlows(user, body, "delivered", false);
            case "mobile/collect/update":
            case "mobile/transfer/update":
            case "mobile/proofReceipt/update":
            case "mobile/workflow/update":
            case "mobile/action/statusUpdate":
            case "receiptValidation/update":
                return finishFlows(user, body, "finished", false);
            case "mobile/audit/update/large":
                return finishFlows(user, body, "finished", true);
            case "mobile/delivery/assignItems":
                return assignDeliveryItems(user, body);
            case "mobile/delivery/closeDelivery": {
                ObjectNode flow = byId("flows", body.path("id").asText());
                if (flow == null) return error("MB0099", "Flow not found");
                flow.put("status", "delivered");
                flow.put("finishedDate", now());
                flow.put("finishedUser", user.path("userName").asText());
                return ok(JSON.createArrayNode());
            }
            case "mobile/workorder/assignItems":
                return assignWorkOrderItems(user, body);
            case "mobile/workorder/auditItems":
                return auditWorkOrderItems(user, body);
            case "mobile/workorder/workarea/update": {
                ObjectNode area = list("freeWorkAreas").addObject();
                area.put("id", nextId(workAreas()));
                area.set("companyId", user.get("companyId"));
                area.put("code", "WA-" + area.path("id").asText());
                area.put("name", "Work area " + area.path("id").asText());
                area.put("newRecord", true);
                return ok(area);
            }
            // tags and beacons
            case "tags/create":
            case "tags/createAndAssociate":
                return createTag(body, r.endsWith("Associate"));
            case "tags/disassociateList":
                return disassociateTags(body, null);
            case "tags/disassociateByEpcAndLabel":
                return disassociateTags(null, body);
            case "beacons/createAndAssociate":
                return createBeacon(body);
            case "item/listGPSDataByItemIdAndDateInterval":
                return gpsHistory(body);
            case "locationZoneRisk/update": {
                ObjectNode zone = zone(body.path("id"));
                if (zone == null) return error("MB0084", "Zone not found");
                for (String field : new String[]{"riskZone", "riskExclusionZone", "riskDangerZone", "riskCautionZone", "riskInService", "latitude", "longitude", "mobileZone"})
                    if (body.has(field)) zone.set(field, body.get(field));
                return ok(zone);
            }
            // stock
            case "stock/listItemsStock":
                return ok(stockItems(s -> true));
            case "stock/findItemsStockBySku": {
                ArrayNode found = stockItems(s -> s.path("sku").asText().equalsIgnoreCase(body.path("itemSKU").asText()));
                return found.size() == 0 ? error("ST002", "SKU not found") : ok(found.get(0));
            }
            case "stock/inOutUpdate":
                return moveStock(array(body), true);
            case "stock/update":
                return moveStock(array(body), false);
            // shipping
            case "shipping/find/tags":
                return shippingFindTags(body);
            case "shipping/findAvailableItemByCategoryCode":
                return availableByCategory(body);
            case "shipping/create":
                return createShipment(user, body);
            case "shipping/reserveShipping":
                return reserveShipping(user, body);
            case "shipping/cancelReserveShipping":
                for (JsonNode nfe : list("nfeCodes"))
                    if (isReservedBy(nfe, user) && named(body.path("nfeIds"), body.path("shippingNumber"), nfe))
                        ((ObjectNode) nfe).remove(Arrays.asList("reservedToUserId", "reservedUserName", "reservedDate"));
                return ok(null);
            case "shipping/listNFEShippingByNumber":
                return ok(nfeOut(filter(list("nfeCodes"), n -> available(n, user) && n.path("shipmentNumber").asText().equals(body.path("shippingNumber").asText()))));
            case "shipping/findNFEAvaiable":
                return ok(nfeOut(filter(list("nfeCodes"), n -> available(n, user))));
            case "shipping/findNFEAvailableShipping": {
                ObjectNode byNumber = JSON.createObjectNode();
                for (JsonNode nfe : nfeOut(filter(list("nfeCodes"), n -> available(n, user))))
                    byNumber.withArrayProperty(nfe.path("shipmentNumber").asText()).add(nfe);
                return ok(byNumber);
            }
            case "shipping/listVehicleTags":
                return vehicleTags();
            // route books
            case "routebook/listAvailable":
                return ok(filter(list("routeBooks"), b -> b.path("status").asText().equals("A")));
            case "routebook/reserveRoute":
                return reserveRoute(user, body);
            case "routebook/cancelReserveRoute": // the body is the route's shipping code as it is
                for (JsonNode book : list("routeBooks"))
                    if (book.path("reservedToUserId").asText().equals(user.path("id").asText())
                            && book.path("shippingCode").asText().equals(body.asText().trim())) {
                        ((ObjectNode) book).put("status", "A");
                        ((ObjectNode) book).remove(Arrays.asList("reservedToUserId", "userName", "reservedOn"));
                    }
                return ok(null);
            case "routebook/finishRoute":
                return finishRoutes(user, body);
            // maintenance
            case "maintenance/listFiltered":
                return ok(filter(list("maintenances"), m -> !m.path("maintenanceFinished").asBoolean()));
            case "maintenance/listFilteredByItems":
                return ok(filter(list("maintenances"), m -> contains(body, m.path("itemId"))));
            case "maintenance/saveMaintenanceWorkFields": {
                ObjectNode stored = byId("maintenances", body.path("id").asText());
                if (stored == null) return error("MB0099", "Maintenance not found");
                stored.setAll((ObjectNode) body);
                if (stored.path("maintenanceStatus").asInt() == 4 && !stored.hasNonNull("executedDate")) {
                    stored.put("executedDate", now());
                    stored.put("executedBy", user.path("userName").asText());
                    stored.put("maintenanceFinished", true);
                }
                stored.put("modifiedDate", now());
                stored.put("modifiedBy", user.path("userName").asText());
                return ok(stored);
            }
            case "maintenance/saveComment": {
                ObjectNode comment = ((ObjectNode) body).deepCopy();
                comment.put("id", nextId(list("maintenanceComments")));
                if (!comment.hasNonNull("createdBy")) comment.put("createdBy", user.path("userName").asText());
                if (!comment.hasNonNull("createdDate")) comment.put("createdDate", now());
                list("maintenanceComments").add(comment);
                return ok(comments(comment.path("maintenanceId").asText()));
            }
            // face credential groups
            case "faceDeviceGroup/list": {
                ObjectNode groups = JSON.createObjectNode();
                groups.set("deviceService", list("deviceServices"));
                groups.set("deviceGroups", list("deviceGroups"));
                return ok(groups);
            }
            case "faceDeviceGroup/assocItemAccessGroup":
                return associateFaceGroup(body);
            case "faceDeviceGroup/removeAssocItemAccessGroup": {
                ObjectNode item = byId("items", body.path("itemId").asText());
                ObjectNode removed = item == null ? null : remove(item.withArrayProperty("faceDeviceGroupObject"),
                        g -> g.path("faceDeviceGroupId").asText().equals(body.path("faceDeviceGroupId").asText()));
                return removed == null ? error("MB0099", "Association not found") : ok(removed);
            }
            // production orders
            case "productionOrder/findProductionOrder":
                return ok(filter(list("productionOrders"), o -> o.path("code").asText().equalsIgnoreCase(body.path("orderCode").asText())));
            case "productionOrder/productionOrderStockItemAdd":
                return addProductionStockItems(user, body);
            case "productionOrder/productionOrderStockItem/delete": {
                ObjectNode removed = remove(list("productionOrderStockItems"), i -> i.path("id").asText().equals(body.path("id").asText()));
                ObjectNode item = removed == null ? null : byId("items", removed.path("objId").asText());
                if (item != null) item.put("objDispositionId", AVAILABLE);
                return removed == null ? error("MB0099", "Stock item not found") : ok(removed);
            }
            case "productionOrder/productionOrderStock/update":
                return ok(upsert("productionOrderStocks", body, user));
            case "productionOrder/productionOrderFinish": {
                ObjectNode order = byId("productionOrders", body.path("id").asText());
                if (order == null) return error("MB0099", "Production order not found");
                order.setAll((ObjectNode) body);
                order.put("orderStatus", 3);
                order.put("orderEndDate", now());
                return ok(order);
            }
            // gate portal
            case "confirmCheckIn":
            case "confirmCheckOut":
                return checkInOut(user, body, r.equals("confirmCheckOut"));
            // reports
            case "report/telemetryMonitor":
                return telemetry(body);
            case "report/telemetryMonitor/sensor":
                return ok(filter(list("sensorReadings"), s -> s.path("macAddress").asText().equalsIgnoreCase(body.path("sensor_device").asText())
                        && s.has(body.path("sensor_type").asText()) && inRange(s.path("date"), body.path("sensor_date_start"), body.path("sensor_date_end"))));
            default:
                return null;
        }
    }

    // ------------------------------------------------------------------ users

    private JsonNode login(JsonNode body) {
        ObjectNode user = null;
        for (JsonNode u : list("users"))
            if (u.path("login").asText().equalsIgnoreCase(body.path("login").asText())) user = (ObjectNode) u;
        if (user == null) return error("USR001", "User not found");
        if (!user.path("active").asBoolean(true)) return error("USR003", "User disabled");
        if (!user.path("password").asText().equals(body.path("password").asText())) return error("USR002", "Invalid password");
        user.set("token", body.get("token"));
        user.set("appVersion", body.get("appVersion"));

        ObjectNode data = JSON.createObjectNode();
        for (String field : new String[]{"id", "login", "userName", "email", "role", "type", "firstName", "lastName",
                "lastPassword", "lastPasswordUpdate", "timeZone", "webKey", "itemPermission"})
            data.set(field, user.get(field));
        ObjectNode company = db.get("company").deepCopy();
        ObjectNode flowConfig = (ObjectNode) company.get("companyFlowConfig");
        if (flowConfig != null) {
            flowConfig.set("collectZone", zone(flowConfig.path("collectZoneId")));
            flowConfig.set("collectCustody", byId("custodies", flowConfig.path("collectCustodyId").asText()));
            flowConfig.set("collectDisposition", byId("dispositions", flowConfig.path("collectDispositionId").asText()));
            flowConfig.set("collectCondition", byId("conditions", flowConfig.path("collectConditionId").asText()));
        }
        data.set("company", company);
        data.set("department", byId("departments", user.path("departmentId").asText()));
        data.set("reasons", list("reasons"));
        ArrayNode permissions = data.putArray("permissions");
        for (JsonNode code : db.path("rolePermissions").path(user.path("role").asText())) {
            ObjectNode permission = permissions.addObject();
            permission.put("id", permissions.size());
            permission.set("companyId", company.get("id"));
            permission.set("code", code);
        }
        data.set("locals", list("sites"));
        data.set("deviceServices", list("deviceServices"));
        data.set("deviceGroups", list("deviceGroups"));
        return ok(data);
    }

    private JsonNode changePassword(JsonNode body) {
        ObjectNode user = userByKey(body.path("webKey").asText());
        if (user == null) return error("MB003", "Web key not found");
        if (!user.path("password").asText().equals(body.path("oldPassword").asText())) return error("USR002", "Invalid password");
        user.put("lastPassword", user.path("password").asText());
        user.set("password", body.get("newPassword"));
        user.put("lastPasswordUpdate", now());
        return ok(null);
    }

    private ObjectNode userByKey(String key) {
        for (JsonNode user : list("users"))
            if (user.path("webKey").path("key").asText().equals(key)) return (ObjectNode) user;
        return null;
    }

    // ------------------------------------------------------------------ items and sync

    private JsonNode mobileConfig(JsonNode siteIds) {
        ObjectNode config = JSON.createObjectNode();
        config.set("ciaInfo", ciaInfo(siteIds));
        ArrayNode ids = JSON.createArrayNode();
        for (JsonNode item : list("items"))
            if (siteIds.size() == 0 || contains(siteIds, site(item))) ids.add(item.get("id"));
        ObjectNode objects = config.putObject("ciaObjList");
        objects.put("itemsTotalCount", list("items").size());
        objects.put("itemsListSize", ids.size());
        objects.set("itemsListIds", ids);
        return ok(config);
    }

    private ObjectNode ciaInfo(JsonNode siteIds) {
        ObjectNode info = JSON.createObjectNode();
        for (String name : CIA_LISTS) info.set(name, list(name));
        info.set("massReasons", list("reasons"));
        info.set("itemLocations", siteIds == null || siteIds.size() == 0 ? list("sites")
                : filter(list("sites"), s -> contains(siteIds, s.path("id"))));
        return info;
    }

    private ObjectNode merge(JsonNode siteIds, ArrayNode items) {
        ObjectNode merge = JSON.createObjectNode();
        merge.set("ciaInfo", ciaInfo(siteIds));
        merge.set("objs", items);
        return merge;
    }

    private JsonNode findTags(JsonNode epcs) {
        ArrayNode found = JSON.createArrayNode();
        ArrayNode items = filter(list("items"), i -> {
            boolean match = false;
            for (JsonNode tag : i.path("objTags"))
                if (epcs.has(tag.path("epc").asText())) {
                    found.add(tag.path("epc").asText());
                    match = true;
                }
            return match;
        });
        ObjectNode merge = merge(null, items);
        merge.set("tagsListFound", found);
        return ok(merge);
    }

    /** Upserts the items the app sends; each gets its own result, the envelope fails with the first item error. */
    private JsonNode updateItems(ObjectNode user, JsonNode body) {
        ArrayNode results = JSON.createArrayNode();
        String firstError = null;
        for (JsonNode sent : array(body)) {
            ObjectNode item = ((ObjectNode) sent).deepCopy();
            ObjectNode result = results.addObject();
            result.set("objId", item.get("id"));
            result.set("objCode", item.get("code"));
            ArrayNode tags = result.putArray("tags"), beacons = result.putArray("beacons");
            String error = saveItem(user, item, tags, beacons);
            result.put("success", error == null);
            if (error == null) {
                result.set("objId", item.get("id"));
                result.set("objCode", item.get("code"));
                result.set("mItem", item);
            } else {
                result.put("objError", error);
                if (firstError == null) firstError = error;
            }
        }
        ObjectNode reply = firstError == null ? ok(results) : error(firstError, "Item not saved");
        reply.set("data", results);
        return reply;
    }

    private String saveItem(ObjectNode user, ObjectNode item, ArrayNode tags, ArrayNode beacons) {
        ArrayNode items = list("items");
        ObjectNode stored = item.path("objNew").asBoolean() ? null : byId("items", item.path("id").asText());
        boolean isNew = stored == null && (item.path("objNew").asBoolean() || item.path("localItem").asBoolean());
        if (!isNew && stored == null) return "OB001";
        if (item.path("deleted").asBoolean()) {
            items.remove(indexOf(items, stored));
            return null;
        }
        String code = item.path("code").asText("").trim();
        long id = isNew ? nextId(items) : item.path("id").asLong();
        if (code.isEmpty()) code = "IT-" + id;
        for (JsonNode other : items) {
            if (other == stored) continue;
            if (other.path("code").asText().equalsIgnoreCase(code)) return "OB012";
            if (!item.path("serial").asText("").isEmpty() && other.path("serial").asText().equalsIgnoreCase(item.path("serial").asText()))
                return "OB011";
        }
        for (JsonNode tag : item.path("objTags")) {
            ObjectNode owner = tagOwner(tag.path("epc").asText());
            if (!tag.path("deleted").asBoolean() && owner != null && owner != stored) return "TG006";
        }
        for (JsonNode beacon : item.path("objBeacons")) {
            ObjectNode owner = beaconOwner(beacon.path("macAddress").asText());
            if (!beacon.path("deleted").asBoolean() && owner != null && owner != stored) return "BC006";
        }
        item.put("id", id);
        item.put("code", code);
        for (String flag : new String[]{"objNew", "objUpdate", "objImageUpdate", "localItem"}) item.put(flag, false);
        item.put("lastUpdate", now());
        item.put("image", storeImage(item.path("image").asText(null)));

        // an update starts from the stored tags and beacons: what is sent is added or replaces, what is sent deleted goes
        ArrayNode keptTags = stored == null ? JSON.createArrayNode() : stored.withArrayProperty("objTags").deepCopy();
        for (JsonNode tag : item.path("objTags")) {
            ObjectNode old = remove(keptTags, t -> t.path("epc").asText().equals(tag.path("epc").asText()));
            if (tag.path("deleted").asBoolean()) continue;
            ObjectNode copy = ((ObjectNode) tag).deepCopy();
            copy.put("id", old != null ? old.path("id").asLong() : nextId(allTags()) + keptTags.size());
            copy.put("objId", id);
            if (!copy.hasNonNull("status")) copy.put("status", old != null ? old.path("status").asText("active") : "active");
            keptTags.add(copy);
            remove(list("tags"), t -> t.path("epc").asText().equals(copy.path("epc").asText()));
            tags.addObject().put("id", copy.path("id").asLong()).put("epc", copy.path("epc").asText()).put("objId", id);
        }
        item.set("objTags", keptTags);
        ArrayNode keptBeacons = stored == null ? JSON.createArrayNode() : stored.withArrayProperty("objBeacons").deepCopy();
        for (JsonNode beacon : item.path("objBeacons")) {
            ObjectNode old = remove(keptBeacons, b -> b.path("macAddress").asText().equals(beacon.path("macAddress").asText()));
            if (beacon.path("deleted").asBoolean()) continue;
            ObjectNode copy = ((ObjectNode) beacon).deepCopy();
            copy.put("id", old != null ? old.path("id").asLong() : nextId(children(items, "objBeacons")) + keptBeacons.size());
            copy.put("objId", id);
            keptBeacons.add(copy);
            beacons.addObject().put("id", copy.path("id").asLong()).put("macAddress", copy.path("macAddress").asText()).put("objId", id);
        }
        item.set("objBeacons", keptBeacons);
        ArrayNode keptImages = JSON.createArrayNode();
        for (JsonNode image : item.path("images")) {
            if (image.path("deleted").asBoolean()) continue;
            ObjectNode copy = ((ObjectNode) image).deepCopy();
            copy.put("image", storeImage(image.path("image").asText(null)));
            copy.put("objId", id);
            copy.put("new", false);
            keptImages.add(copy);
        }
        item.set("images", keptImages);
        for (JsonNode field : item.path("customFields")) ((ObjectNode) field).put("itemId", id);

        if (item.hasNonNull("latitude") && item.hasNonNull("longitude") && item.hasNonNull("lastSeen")) {
            ObjectNode point = list("gps").addObject();
            point.put("itemId", id);
            point.set("latitude", item.get("latitude"));
            point.set("longitude", item.get("longitude"));
            point.set("lastSeen", item.get("lastSeen"));
        }
        if (stored == null) items.add(item);
        else items.set(indexOf(items, stored), stored.deepCopy().setAll(item)); // fields the app's item filter leaves out stay
        return null;
    }

    /** A picture sent as base64 is kept under a short key served at /cache/KEY.jpg; a key is kept as it is. */
    private String storeImage(String image) {
        if (image == null || image.length() <= 30) return image;
        String data = image.replaceFirst("^data:image/[a-z]+;base64,", "");
        ObjectNode images = db.withObjectProperty("images");
        String key = "img" + (images.size() + 1);
        images.put(key, data);
        return key;
    }

    private List<JsonNode> allTags() {
        List<JsonNode> tags = children(list("items"), "objTags");
        list("tags").forEach(tags::add);
        return tags;
    }

    private ObjectNode tagOwner(String epc) {
        for (JsonNode item : list("items"))
            if (find(item.path("objTags"), "epc", new TextNode(epc)) != null) return (ObjectNode) item;
        return null;
    }

    private ObjectNode beaconOwner(String mac) {
        for (JsonNode item : list("items"))
            if (find(item.path("objBeacons"), "macAddress", new TextNode(mac)) != null) return (ObjectNode) item;
        return null;
    }

    private JsonNode createTag(JsonNode tag, boolean associate) {
        String epc = tag.path("epc").asText("");
        if (epc.isEmpty()) return error("TGC001", "Tag without EPC");
        ObjectNode owner = tagOwner(epc);
        if (owner != null) return error("TG006", "Tag already associated to item " + owner.path("code").asText());
        if (find(list("tags"), "epc", tag.path("epc")) != null) return error("TG005", "Tag already exists");
        ObjectNode item = associate ? byId("items", tag.path("objId").asText()) : null;
        if (associate && item == null) return error("TG002", "Item not found");
        ObjectNode copy = ((ObjectNode) tag).deepCopy();
        copy.put("id", nextId(allTags()));
        if (!copy.hasNonNull("status")) copy.put("status", "active"); // a new tag is active
        if (item != null) item.withArrayProperty("objTags").add(copy);
        else list("tags").add(copy);
        return ok(copy);
    }

    /** Removes tags from their items, by {itemId, tagId} pairs or by one {itemId, epc, label} (found by its label); replies with the removed tags. */
    private JsonNode disassociateTags(JsonNode pairs, JsonNode byEpc) {
        ArrayNode removed = JSON.createArrayNode();
        for (JsonNode request : pairs != null ? pairs : array(byEpc)) {
            ObjectNode item = byId("items", request.path("itemId").asText());
            if (item == null) return error("TG002", "Item not found");
            ArrayNode tags = item.withArrayProperty("objTags");
            ObjectNode tag = pairs != null ? find(tags, "id", request.path("tagId")) : find(tags, "label", request.path("label"));
            if (tag == null) return error("TG003", "Tag not found");
            removed.add(tags.remove(indexOf(tags, tag)));
        }
        return ok(removed);
    }

    private JsonNode createBeacon(JsonNode beacon) {
        ObjectNode owner = beaconOwner(beacon.path("macAddress").asText());
        if (owner != null) return error("BC006", "Beacon already associated to item " + owner.path("code").asText());
        ObjectNode item = byId("items", beacon.path("objId").asText());
        if (item == null) return error("BC002", "Item not found");
        ObjectNode copy = ((ObjectNode) beacon).deepCopy();
        copy.put("id", nextId(children(list("items"), "objBeacons")));
        item.withArrayProperty("objBeacons").add(copy);
        return ok(copy);
    }

    private JsonNode gpsHistory(JsonNode request) {
        ArrayNode points = filter(list("gps"), p -> p.path("itemId").asText().equals(request.path("itemId").asText())
                && inRange(p.path("lastSeen"), request.path("intervalStartDate"), request.path("intervalEndDate")));
        int limit = request.path("limit").asInt(500);
        while (points.size() > limit) points.remove(0);
        return points.size() == 0 ? error("MB0099", "No positions in the interval") : ok(points);
    }

    // ------------------------------------------------------------------ notifications

    private ArrayNode notifications(ObjectNode user, Boolean closed) {
        return filter(list("notifications"), n -> (n.path("userId").isNull() || n.path("userId").isMissingNode() || n.path("userId").asText().equals(user.path("id").asText()))
                && (closed == null || closed == n.hasNonNull("supFinishedDate")));
    }

    /** Stores the notifications; replies with a map of the app's local id to the server id. */
    private JsonNode saveNotifications(ObjectNode user, JsonNode body) {
        ObjectNode ids = JSON.createObjectNode();
        for (JsonNode sent : array(body)) {
            ObjectNode notification = ((ObjectNode) sent).deepCopy();
            ObjectNode stored = notification.hasNonNull("internalId") ? byId("notifications", notification.path("internalId").asText()) : null;
            long id = stored != null ? stored.path("id").asLong() : nextId(list("notifications"));
            ids.put(notification.path("id").asText(), id);
            notification.put("id", id);
            notification.put("internalId", id);
            notification.put("alreadySent", true);
            // the approval status is the server's: a new notification waits for approval (1), a stored one keeps its own
            if (stored == null) notification.put("supApprovalStatus", 1);
            else notification.set("supApprovalStatus", stored.get("supApprovalStatus"));
            if (!notification.hasNonNull("userId")) notification.set("userId", user.get("id"));
            notification.put("modifiedDate", now());
            notification.put("modifiedBy", user.path("userName").asText());
            if (stored != null) stored.setAll(notification);
            else list("notifications").add(notification);
        }
        return ok(ids);
    }

    // ------------------------------------------------------------------ flows

    private ArrayNode openFlows(ObjectNode user, Predicate<String> type) {
        ArrayNode flows = JSON.createArrayNode();
        for (JsonNode flow : list("flows"))
            if (type.test(flow.path("flowType").asText()) && !CLOSED.contains(flow.path("status").asText())
                    && (!flow.hasNonNull("userAssignedId") || flow.path("userAssignedId").asText().equals(user.path("id").asText())))
                flows.add(flowOut(flow));
        return flows;
    }

    /** The flow as the app reads it: its items, client, job class/type and vehicle joined in. */
    private ObjectNode flowOut(JsonNode stored) {
        ObjectNode flow = stored.deepCopy();
        for (JsonNode flowItem : flow.withArrayProperty("flowManagerItems"))
            ((ObjectNode) flowItem).set("item", byId("items", flowItem.path("itemId").asText()));
        flow.withArrayProperty("workAreas");
        flow.set("toCustody", byId("custodies", flow.path("toCustodyId").asText()));
        flow.set("jobClass", byId("jobClasses", flow.path("jobClassId").asText()));
        flow.set("jobType", byId("jobTypes", flow.path("jobTypeId").asText()));
        flow.set("deliveryVehicle", byId("items", flow.path("deliveryVehicleId").asText()));
        return flow;
    }

    /** Stores what the app finished on each flow and moves the found items where the flow sends them. */
    private JsonNode finishFlows(ObjectNode user, JsonNode body, String status, boolean mapReply) {
        ObjectNode results = JSON.createObjectNode();
        for (JsonNode sent : array(body)) {
            ObjectNode stored = sent.hasNonNull("id") ? byId("flows", sent.path("id").asText()) : null;
            if (stored == null) {
                stored = list("flows").addObject();
                stored.put("id", nextId(list("flows")));
            }
            for (Iterator<Map.Entry<String, JsonNode>> fields = sent.fields(); fields.hasNext(); ) {
                Map.Entry<String, JsonNode> field = fields.next();
                if (!field.getKey().equals("flowManagerItems") && !field.getKey().equals("workAreas") && !field.getKey().equals("id"))
                    stored.set(field.getKey(), field.getValue());
            }
            stored.put("status", status);
            if (!stored.hasNonNull("finishedDate")) stored.put("finishedDate", now());
            stored.put("finishedUser", user.path("userName").asText());
            stored.put("modifiedDate", now());
            ArrayNode flowItems = stored.withArrayProperty("flowManagerItems");
            for (JsonNode sentItem : sent.path("flowManagerItems")) {
                ObjectNode flowItem = find(flowItems, "itemId", sentItem.path("itemId"));
                if (flowItem == null) {
                    flowItem = flowItems.addObject();
                    flowItem.put("id", nextId(children(list("flows"), "flowManagerItems")));
                }
                long id = flowItem.path("id").asLong();
                flowItem.setAll((ObjectNode) sentItem);
                flowItem.remove("item");
                flowItem.put("id", id);
                flowItem.set("flowManagerId", stored.get("id"));
                flowItem.put("newRecord", false);
                ObjectNode item = byId("items", sentItem.path("itemId").asText());
                if (item != null && sentItem.path("found").asBoolean() && !sentItem.path("rejected").asBoolean())
                    moveItem(user, stored, flowItem, item, mapReply || FIXED_JOB.equals(stored.path("flowType").asText()));
            }
            results.put(stored.path("id").asText(), true);
        }
        return ok(mapReply ? results : null);
    }

    private void moveItem(ObjectNode user, JsonNode flow, JsonNode flowItem, ObjectNode item, boolean audit) {
        setIfPresent(item, "zoneCurrentId", flow.hasNonNull("finishedZoneId") ? flow.get("finishedZoneId") : flow.get("toZoneId"));
        setIfPresent(item, "objCustodyAssigId", flow.hasNonNull("finishedCustodyId") ? flow.get("finishedCustodyId") : flow.get("toCustodyId"));
        setIfPresent(item, "objDispositionId", flow.hasNonNull("finishedDispositionId") ? flow.get("finishedDispositionId") : flow.get("toDispositionId"));
        setIfPresent(item, "objConditionId", flow.hasNonNull("finishedConditionId") ? flow.get("finishedConditionId") : flow.get("toConditionId"));
        if (flowItem.path("changeCurrentLocation").asBoolean()) setIfPresent(item, "zoneCurrentId", flowItem.get("zoneCurrentChangedId"));
        if (flowItem.path("changeHomeLocation").asBoolean()) setIfPresent(item, "zoneHomeId", flowItem.get("zoneHomeChangedId"));
        ObjectNode zone = zone(item.path("zoneCurrentId"));
        if (zone != null) item.set("zoneCurrentName", zone.get("name"));
        item.put("lastSeen", now());
        if (audit) {
            item.put("auditAudited", true);
            item.put("auditAuditedDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            item.put("auditAuditedBy", user.path("userName").asText());
        }
    }

    private JsonNode assignDeliveryItems(ObjectNode user, JsonNode header) {
        ObjectNode flow = byId("flows", header.path("flowManagerId").asText());
        if (flow == null) return error("MB0099", "Flow not found");
        ArrayNode assigned = JSON.createArrayNode();
        for (JsonNode sent : header.path("items")) {
            ObjectNode item = byId("items", sent.path("itemId").asText());
            if (item == null) return error("OB001", "Item not found: " + sent.path("itemId").asText());
            addFlowItem(user, flow, sent, null);
            ObjectNode done = assigned.addObject();
            done.set("flowManagerId", flow.get("id"));
            done.setAll((ObjectNode) sent);
        }
        flow.put("status", "out_for_delivery");
        return ok(assigned);
    }

    private JsonNode assignWorkOrderItems(ObjectNode user, JsonNode body) {
        ArrayNode assigned = JSON.createArrayNode();
        for (JsonNode sent : array(body)) {
            ObjectNode flow = byId("flows", sent.path("flowManagerId").asText());
            if (flow == null) return error("MB0099", "Flow not found");
            if (byId("items", sent.path("itemId").asText()) == null) return error("OB001", "Item not found");
            ArrayNode areas = flow.withArrayProperty("workAreas");
            ObjectNode area = find(areas, "id", sent.path("flowManagerWorkAreaId"));
            if (area == null) area = remove(list("freeWorkAreas"), a -> a.path("id").asText().equals(sent.path("flowManagerWorkAreaId").asText()));
            if (area == null && sent.hasNonNull("workAreaCode")) area = find(areas, "code", sent.path("workAreaCode"));
            if (area == null) {
                area = JSON.createObjectNode();
                area.put("id", nextId(workAreas()));
                area.set("code", sent.get("workAreaCode"));
                area.set("name", sent.get("workAreaName"));
            }
            if (indexOf(areas, area) < 0) {
                area.set("companyId", flow.get("companyId"));
                area.set("flowManagerId", flow.get("id"));
                area.put("newRecord", false);
                areas.add(area);
            }
            addFlowItem(user, flow, sent, area.get("id"));
            ObjectNode done = assigned.addObject();
            done.setAll((ObjectNode) sent);
            done.set("flowManagerWorkAreaId", area.get("id"));
            done.set("workAreaCode", area.get("code"));
            done.set("workAreaName", area.get("name"));
        }
        return ok(assigned);
    }

    private void addFlowItem(ObjectNode user, ObjectNode flow, JsonNode sent, JsonNode workAreaId) {
        ArrayNode flowItems = flow.withArrayProperty("flowManagerItems");
        ObjectNode flowItem = find(flowItems, "itemId", sent.path("itemId"));
        if (flowItem == null) {
            flowItem = flowItems.addObject();
            flowItem.put("id", nextId(children(list("flows"), "flowManagerItems")));
            flowItem.set("companyId", flow.get("companyId"));
            flowItem.set("flowManagerId", flow.get("id"));
            flowItem.set("itemId", sent.get("itemId"));
        }
        flowItem.put("expected", true);
        flowItem.put("newRecord", false);
        flowItem.set("flowManagerWorkAreaId", workAreaId);
        flowItem.set("createdDate", sent.get("lastSeen"));
        flowItem.put("createdBy", user.path("userName").asText());
        if (sent.hasNonNull("latitude") && sent.hasNonNull("longitude")) {
            ObjectNode point = list("gps").addObject();
            point.set("itemId", sent.get("itemId"));
            point.set("latitude", sent.get("latitude"));
            point.set("longitude", sent.get("longitude"));
            point.set("lastSeen", sent.hasNonNull("lastSeen") ? sent.get("lastSeen") : new TextNode(now()));
        }
    }

    private JsonNode auditWorkOrderItems(ObjectNode user, JsonNode body) {
        for (JsonNode sent : array(body)) {
            ObjectNode flow = byId("flows", sent.path("flowManagerId").asText());
            ObjectNode flowItem = flow == null ? null : find(flow.withArrayProperty("flowManagerItems"), "itemId", sent.path("itemId"));
            if (flowItem == null) return error("AL002", "Item not in the work order");
            flowItem.put("found", true);
            flowItem.set("auditedBy", sent.get("auditedBy"));
            flowItem.set("auditedDate", sent.get("auditedDate"));
            ObjectNode item = byId("items", sent.path("itemId").asText());
            if (item != null) moveItem(user, flow, flowItem, item, true);
        }
        return ok(body);
    }

    private List<JsonNode> workAreas() {
        List<JsonNode> areas = children(list("flows"), "workAreas");
        list("freeWorkAreas").forEach(areas::add);
        return areas;
    }

    // ------------------------------------------------------------------ stock

    private ArrayNode stockItems(Predicate<JsonNode> which) {
        ArrayNode stocks = JSON.createArrayNode();
        for (JsonNode stock : filter(list("stock"), which)) {
            ObjectNode out = stock.deepCopy();
            for (JsonNode location : out.withArrayProperty("objStockLocation"))
                ((ObjectNode) location).set("zone", zone(location.path("zoneId")));
            out.set("objCategory", byId("categories", out.path("objCategoryId").asText()));
            out.set("objCostCenter", byId("costCenters", out.path("objCostCenterId").asText()));
            stocks.add(out);
        }
        return stocks;
    }

    private ArrayNode stockLocations(String zoneId) {
        ArrayNode locations = JSON.createArrayNode();
        for (JsonNode stock : list("stock"))
            for (JsonNode location : stock.path("objStockLocation"))
                if (location.path("zoneId").asText().equals(zoneId)) {
                    ObjectNode out = location.deepCopy();
                    ObjectNode objStock = stock.deepCopy();
                    objStock.remove("objStockLocation");
                    objStock.set("objCategory", byId("categories", stock.path("objCategoryId").asText()));
                    out.set("objStock", objStock);
                    out.set("zone", zone(location.path("zoneId")));
                    locations.add(out);
                }
        return locations;
    }

    /** inOutUpdate adds qtd to the count (no count below zero); update sets the count to qtd. A new zone gets a new location. */
    private JsonNode moveStock(ArrayNode moves, boolean delta) {
        ArrayNode changed = JSON.createArrayNode();
        for (JsonNode move : moves) {
            ObjectNode stock = byId("stock", move.path("itemId").asText());
            if (stock == null) return error("ST002", "Stock item not found");
            if (zone(move.path("zoneId")) == null) return error("ST001", "Zone not found");
            ArrayNode locations = stock.withArrayProperty("objStockLocation");
            ObjectNode location = null;
            for (JsonNode l : locations)
                if (l.path("id").asText().equals(move.path("id").asText()) || l.path("zoneId").asText().equals(move.path("zoneId").asText()))
                    location = (ObjectNode) l;
            if (location == null) {
                location = locations.addObject();
                location.put("id", nextId(children(list("stock"), "objStockLocation")));
                location.set("itemId", stock.get("id"));
                location.set("zoneId", move.get("zoneId"));
                location.put("current", 0);
            }
            int current = delta ? location.path("current").asInt() + move.path("qtd").asInt() : move.path("qtd").asInt();
            if (current < 0) return error("ST001", "Not enough stock: " + location.path("current").asInt());
            location.put("current", current);
            stock.put("modifiedDate", now());
            ObjectNode out = location.deepCopy();
            out.set("zone", zone(location.path("zoneId")));
            changed.add(out);
        }
        return ok(delta ? null : changed);
    }

    // ------------------------------------------------------------------ shipping

    private JsonNode shippingFindTags(JsonNode epcs) {
        ArrayNode groups = JSON.createArrayNode();
        for (Iterator<String> it = epcs.fieldNames(); it.hasNext(); ) {
            String epc = it.next();
            ObjectNode item = tagOwner(epc);
            if (item == null) continue;
            ObjectNode category = byId("categories", item.path("objCategoryId").asText());
            ObjectNode group = find(groups, "id", item.path("objCategoryId"));
            if (group == null) {
                group = groups.addObject();
                group.set("id", item.get("objCategoryId"));
                group.set("code", category == null ? null : category.get("code"));
                group.set("name", category == null ? null : category.get("name"));
                group.putArray("items");
            }
            ObjectNode found = group.withArrayProperty("items").addObject();
            found.set("id", item.get("id"));
            found.put("tag", epc);
            found.put("tagRead", epcs.path(epc).asBoolean(true));
        }
        return ok(groups);
    }

    private JsonNode availableByCategory(JsonNode counts) {
        ObjectNode result = JSON.createObjectNode();
        for (Iterator<String> it = counts.fieldNames(); it.hasNext(); ) {
            String code = it.next();
            ObjectNode category = find(list("categories"), "code", new TextNode(code));
            ArrayNode items = result.putArray(code);
            for (JsonNode item : list("items"))
                if (category != null && item.path("objCategoryId").asText().equals(category.path("id").asText())
                        && !item.hasNonNull("shipmentNumber") && items.size() < counts.path(code).asInt())
                    items.add(item);
        }
        return ok(result);
    }

    private JsonNode createShipment(ObjectNode user, JsonNode shipment) {
        ObjectNode stored = ((ObjectNode) shipment).deepCopy();
        stored.put("id", nextId(list("shipments")));
        stored.put("createdBy", user.path("userName").asText());
        list("shipments").add(stored);
        for (JsonNode category : shipment.path("items"))
            for (JsonNode shipped : category.path("items")) {
                ObjectNode item = byId("items", shipped.path("itemId").asText());
                if (item != null) item.set("shipmentNumber", shipment.get("shipmentNumber"));
            }
        for (JsonNode nfe : list("nfeCodes"))
            if (named(shipment.path("nfeCodeList"), shipment.path("shipmentNumber"), nfe)) {
                ((ObjectNode) nfe).put("shipped", true);
                ((ObjectNode) nfe).put("nfeShippingDate", now());
            }
        return ok(null);
    }

    /** Reserves the NFE codes the request names (none named: the shipment's) for the user; one held by another user answers the 0099 error document. */
    private JsonNode reserveShipping(ObjectNode user, JsonNode request) {
        ArrayNode codes = filter(list("nfeCodes"), n -> !n.path("shipped").asBoolean() && named(request.path("nfeIds"), request.path("shippingNumber"), n));
        if (codes.size() == 0) return error("MB0081", "No NFE code for this shipment");
        for (JsonNode nfe : codes)
            if (nfe.hasNonNull("reservedToUserId") && !isReservedBy(nfe, user)) {
                ObjectNode reply = error("MB0099", "Shipment reserved by another user");
                ObjectNode held = reply.putObject("data");
                held.set("shippingNumber", nfe.get("shipmentNumber"));
                held.set("nfeCode", nfe.get("nfeCode"));
                held.set("reservedToUserId", nfe.get("reservedToUserId"));
                held.set("reservedDate", nfe.get("reservedDate"));
                held.set("reservedUserName", nfe.get("reservedUserName"));
                return reply;
            }
        for (JsonNode nfe : codes) {
            ((ObjectNode) nfe).set("reservedToUserId", user.get("id"));
            ((ObjectNode) nfe).set("reservedUserName", user.get("userName"));
            ((ObjectNode) nfe).put("reservedDate", now());
            if (request.hasNonNull("itemId")) ((ObjectNode) nfe).set("vehicleItemId", request.get("itemId"));
        }
        return ok(nfeOut(codes));
    }

    /** The invoices the request names by id (or code); the whole shipment's only when it names none. */
    private static boolean named(JsonNode ids, JsonNode shipmentNumber, JsonNode nfe) {
        if (ids.size() > 0) return contains(ids, nfe.path("id")) || contains(ids, nfe.path("nfeCode"));
        return nfe.path("shipmentNumber").asText().equals(shipmentNumber.asText());
    }

    /** The invoices as the app reads them: each invoice item's category joined in. */
    private ArrayNode nfeOut(ArrayNode codes) {
        ArrayNode out = codes.deepCopy();
        for (JsonNode nfeItem : children(out, "nfeItems"))
            ((ObjectNode) nfeItem).set("category", byId("categories", nfeItem.path("categoryId").asText()));
        return out;
    }

    private static boolean isReservedBy(JsonNode nfe, ObjectNode user) {
        return nfe.path("reservedToUserId").asText().equals(user.path("id").asText());
    }

    private static boolean available(JsonNode nfe, ObjectNode user) {
        return !nfe.path("shipped").asBoolean() && (!nfe.hasNonNull("reservedToUserId") || isReservedBy(nfe, user));
    }

    private JsonNode vehicleTags() {
        ArrayNode trucks = JSON.createArrayNode();
        for (JsonNode item : list("items")) {
            ObjectNode category = byId("categories", item.path("objCategoryId").asText());
            if (category == null || !category.path("code").asText().equals(db.path("vehicleCategoryCode").asText())) continue;
            for (JsonNode tag : item.path("objTags")) {
                ObjectNode truck = trucks.addObject();
                truck.set("id", tag.get("id"));
                truck.set("objId", item.get("id"));
                truck.set("epc", tag.get("epc"));
                truck.set("item", item);
            }
        }
        return ok(trucks);
    }

    // ------------------------------------------------------------------ route books

    /** Reserves every route book of the request for the user; one held by another user answers the 0090 error. */
    private JsonNode reserveRoute(ObjectNode user, JsonNode request) {
        ArrayNode books = filter(list("routeBooks"), b -> contains(request.path("routeIds"), b.path("id"))
                || (b.path("dock").asText().equals(request.path("dock").asText()) && b.path("route").asText().equals(request.path("route").asText())));
        for (JsonNode book : books)
            if (book.hasNonNull("reservedToUserId") && !book.path("reservedToUserId").asText().equals(user.path("id").asText())) {
                ObjectNode reply = error("0090", "Route reserved by another user");
                ObjectNode held = reply.putObject("data");
                held.set("routeName", book.get("route"));
                held.set("user", book.get("userName"));
                held.set("reservedOn", book.get("reservedOn"));
                return reply;
            }
        for (JsonNode book : books) {
            ((ObjectNode) book).set("reservedToUserId", user.get("id"));
            ((ObjectNode) book).set("userName", user.get("userName"));
            ((ObjectNode) book).put("reservedOn", now());
        }
        return ok(books);
    }

    private JsonNode finishRoutes(ObjectNode user, JsonNode body) {
        ArrayNode finished = JSON.createArrayNode();
        for (JsonNode sent : array(body)) {
            ObjectNode book = byId("routeBooks", sent.path("id").asText());
            if (book == null || !book.path("reservedToUserId").asText().equals(user.path("id").asText())) continue;
            book.setAll((ObjectNode) sent);
            book.put("status", "F");
            book.put("modifiedDate", now());
            book.put("modifiedBy", user.path("userName").asText());
            for (JsonNode item : list("items"))
                if (contains(sent.path("finishItemList"), item.path("id"))) ((ObjectNode) item).putNull("routeBookId");
            finished.add(book.get("id"));
        }
        return ok(finished);
    }

    // ------------------------------------------------------------------ the rest

    private ArrayNode comments(String maintenanceId) {
        return filter(list("maintenanceComments"), c -> c.path("maintenanceId").asText().equals(maintenanceId));
    }

    private JsonNode associateFaceGroup(JsonNode request) {
        ObjectNode group = find(list("deviceGroups"), "id", request.path("faceDeviceGroupId"));
        ObjectNode item = byId("items", request.path("itemId").asText());
        if (group == null || item == null) return error("MB0081", "Item or access group not found");
        ObjectNode service = find(list("deviceServices"), "id", group.path("faceDeviceServiceId"));
        if (find(item.path("faceDeviceGroupObject"), "faceDeviceGroupId", group.get("id")) != null) return error("MB0081", "Item already in the access group");
        ObjectNode link = JSON.createObjectNode();
        link.put("id", nextId(children(list("items"), "faceDeviceGroupObject")));
        link.set("itemId", item.get("id"));
        link.set("faceDeviceGroupId", group.get("id"));
        link.set("faceDeviceServiceId", group.get("faceDeviceServiceId"));
        link.put("groupCodeName", group.path("code").asText() + " - " + group.path("name").asText());
        link.put("deviceNameNumber", service == null ? "" : service.path("deviceName").asText() + " - " + service.path("deviceNumber").asText());
        item.withArrayProperty("faceDeviceGroupObject").add(link);
        return ok(link);
    }

    private JsonNode addProductionStockItems(ObjectNode user, JsonNode request) {
        ObjectNode stock = byId("productionOrderStocks", request.path("productionOrderStockId").asText());
        if (stock == null) return error("MB0099", "Production order stock not found");
        ArrayNode added = JSON.createArrayNode();
        for (JsonNode objId : request.path("objIds")) {
            if (find(list("productionOrderStockItems"), "objId", objId) != null) return error("OB009", "Item already in a production order");
            ObjectNode stockItem = list("productionOrderStockItems").addObject();
            stockItem.put("id", nextId(list("productionOrderStockItems")));
            stockItem.set("companyId", user.get("companyId"));
            stockItem.set("productionOrderId", request.get("productionOrderId"));
            stockItem.set("productionOrderStockId", request.get("productionOrderStockId"));
            stockItem.set("objId", objId);
            stockItem.set("objStockId", request.get("objStockId"));
            stockItem.put("createdDate", now());
            stockItem.put("createdBy", user.path("userName").asText());
            ObjectNode item = byId("items", objId.asText());
            if (item != null) item.put("objDispositionId", RESERVED);
            added.add(stockItem);
        }
        return ok(added);
    }

    private ObjectNode upsert(String name, JsonNode sent, ObjectNode user) {
        ObjectNode stored = byId(name, sent.path("id").asText());
        if (stored == null) {
            stored = list(name).addObject();
            stored.setAll((ObjectNode) sent);
            stored.put("id", nextId(list(name)));
        } else {
            stored.setAll((ObjectNode) sent);
        }
        stored.put("modifiedDate", now());
        stored.put("modifiedBy", user.path("userName").asText());
        return stored;
    }

    /**
     * Check-in puts the items in the location and/or under the custodian; check-out hands them to the location and/or
     * custodian until the due date. The company's flow config decides which of the two the app asks for.
     */
    private JsonNode checkInOut(ObjectNode user, JsonNode request, boolean out) {
        boolean custody = request.hasNonNull("custodyId"), location = request.hasNonNull("locationId");
        if (custody && byId("custodies", request.path("custodyId").asText()) == null) return error("AC003", "Custodian not found");
        if ((location || !custody) && zone(request.path("locationId")) == null) return error("OB004", "Location not found");
        for (JsonNode requested : request.path("items")) {
            ObjectNode item = byId("items", requested.path("itemId").asText());
            if (item == null) return error("OB001", "Item not found: " + requested.path("itemId").asText());
            setIfPresent(item, "objCustodyAssigId", request.get("custodyId"));
            setIfPresent(item, "zoneCurrentId", request.get("locationId"));
            if (out) setIfPresent(item, "checkoutEstimatedReturnDate", request.get("dueDate"));
            else item.putNull("checkoutEstimatedReturnDate");
            item.put("lastSeen", now());
        }
        ObjectNode receipt = list("receipts").addObject();
        receipt.put("id", nextId(list("receipts")));
        receipt.put("refCode", (out ? "CO-" : "CI-") + String.format("%06d", receipt.path("id").asLong()));
        receipt.set("request", request);
        receipt.set("userId", user.get("id"));
        ObjectNode data = JSON.createObjectNode();
        data.set("id", receipt.get("id"));
        data.set("refCode", receipt.get("refCode"));
        return ok(data);
    }

    private JsonNode telemetry(JsonNode range) {
        ArrayNode result = JSON.createArrayNode();
        for (JsonNode item : list("items"))
            for (JsonNode beacon : item.path("objBeacons")) {
                JsonNode latest = null;
                for (JsonNode reading : list("sensorReadings"))
                    if (reading.path("macAddress").asText().equalsIgnoreCase(beacon.path("macAddress").asText())
                            && inRange(reading.path("date"), range.path("dateStart"), range.path("dateEnd")))
                        latest = reading;
                if (latest == null) continue;
                ObjectNode row = result.addObject();
                row.set("item", item);
                row.set("beacon", beacon);
                row.set("beaconSensor", latest);
            }
        return ok(result);
    }

    // ------------------------------------------------------------------ helpers

    private static ObjectNode ok(JsonNode data) {
        ObjectNode reply = JSON.createObjectNode();
        reply.put("success", true);
        reply.putNull("errorCode");
        reply.putNull("errorConsole");
        reply.set("data", data);
        return reply;
    }

    private static ObjectNode error(String code, String console) {
        ObjectNode reply = JSON.createObjectNode();
        reply.put("success", false);
        reply.put("errorCode", code);
        reply.put("errorConsole", console);
        reply.putNull("data");
        return reply;
    }

    private ArrayNode list(String name) {
        JsonNode node = db.get(name);
        return node instanceof ArrayNode ? (ArrayNode) node : db.putArray(name);
    }

    private static ArrayNode array(JsonNode node) {
        if (node instanceof ArrayNode) return (ArrayNode) node;
        ArrayNode array = JSON.createArrayNode();
        if (node != null && !node.isNull()) array.add(node);
        return array;
    }

    private static ArrayNode filter(Iterable<JsonNode> nodes, Predicate<JsonNode> which) {
        ArrayNode result = JSON.createArrayNode();
        for (JsonNode node : nodes)
            if (which.test(node)) result.add(node);
        return result;
    }

    private static ObjectNode find(Iterable<JsonNode> nodes, String field, JsonNode value) {
        if (value == null || value.isNull() || value.isMissingNode()) return null;
        for (JsonNode node : nodes)
            if (node.path(field).asText().equals(value.asText())) return (ObjectNode) node;
        return null;
    }

    private ObjectNode byId(String name, String id) {
        return id.isEmpty() || id.equals("null") ? null : find(list(name), "id", new TextNode(id));
    }

    private static ObjectNode remove(ArrayNode nodes, Predicate<JsonNode> which) {
        for (int i = 0; i < nodes.size(); i++)
            if (which.test(nodes.get(i))) return (ObjectNode) nodes.remove(i);
        return null;
    }

    private static int indexOf(ArrayNode nodes, JsonNode node) {
        for (int i = 0; i < nodes.size(); i++)
            if (nodes.get(i) == node) return i;
        return -1;
    }

    private static boolean contains(JsonNode values, JsonNode value) {
        for (JsonNode v : values)
            if (v.asText().equals(value.asText())) return true;
        return false;
    }

    private static long nextId(Iterable<JsonNode> nodes) {
        long max = 0;
        for (JsonNode node : nodes) max = Math.max(max, node.path("id").asLong());
        return max + 1;
    }

    private static List<JsonNode> children(Iterable<JsonNode> parents, String field) {
        List<JsonNode> children = new ArrayList<>();
        for (JsonNode parent : parents) parent.path(field).forEach(children::add);
        return children;
    }

    private static void setIfPresent(ObjectNode node, String field, JsonNode value) {
        if (value != null && !value.isNull() && !value.isMissingNode()) node.set(field, value);
    }

    private ObjectNode zone(JsonNode id) {
        return find(children(children(list("sites"), "areas"), "zones"), "id", id);
    }

    /** The id of the site where the item is now (or, without a current zone, its home). */
    private JsonNode site(JsonNode item) {
        ObjectNode zone = zone(item.hasNonNull("zoneCurrentId") ? item.get("zoneCurrentId") : item.get("zoneHomeId"));
        return zone == null ? TextNode.valueOf("") : zone.path("siteId");
    }

    private static String now() {
        return new SimpleDateFormat(DATE_PATTERNS[0]).format(new Date());
    }

    private static Date date(JsonNode value) {
        if (value == null || value.isNull() || value.isMissingNode()) return null;
        if (value.isNumber()) return new Date(value.asLong());
        for (String pattern : DATE_PATTERNS) {
            try {
                return new SimpleDateFormat(pattern).parse(value.asText());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /** True when the date lies in [from, to]; a missing bound is open, a date-only upper bound covers its whole day. */
    private static boolean inRange(JsonNode value, JsonNode from, JsonNode to) {
        Date date = date(value), start = date(from), end = date(to);
        if (date == null) return false;
        if (end != null && to.asText().length() == 10) end = new Date(end.getTime() + 24L * 3600 * 1000 - 1);
        return (start == null || !date.before(start)) && (end == null || !date.after(end));
    }
}
