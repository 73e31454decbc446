// Part of the backend stand-in: the inspection form of an order, and the pick-up and return inspections
// that a car manager makes of his store's orders (those CustomerEndpoints lists to him).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class InspectionEndpoints {

    static void register(final BackendServer server) {
        // The order's form for an inspection of type 1-4 (pick-up 1/3, return 2/4): the order's car
        // and term, and its lessee.
        server.on("app/personal/checkCarOrder.do", request -> {
            JsonObject order = order(server, server.loggedIn(request), request.field("orderNo"));
            int tableType = request.intField("tableType", 0);
            if (tableType < 1 || tableType > 4) {
                throw new BackendServer.Failure(0, "验车单类型错误");
            }
            JsonObject form = BackendServer.copy(order, new JsonObject(), "orderNo", "memberNo", "carPlateNo", "carModelName", "tenancy",
                    "storeId", "carHandoverTime", "orderFinishDate");
            return BackendServer.copy(server.member(order.get("memberNo").getAsString()), form, "realname", "phone", "idcard");
        });

        // The inspection arrives as JSON; every picture it names must be an upload on this server.
        // A pick-up (1/3) hands over an order waiting for it, whose car is then in use; a return
        // (2/4) completes an order in use.
        server.on("app/personal/dataSubmit.do", request -> {
            JsonObject member = server.loggedIn(request);
            JsonObject inspection = new JsonParser().parse(request.body).getAsJsonObject();
            JsonObject order = order(server, member, BackendServer.text(inspection, "orderNo"));
            int type = inspection.has("checkBizType") ? inspection.get("checkBizType").getAsInt() : 0;
            if (type < 1 || type > 4) {
                throw new BackendServer.Failure(0, "验车类型错误");
            }
            boolean pickUp = type % 2 == 1;
            if (order.get("orderStatus").getAsInt() != (pickUp ? 5 : 6)) {
                throw new BackendServer.Failure(0, "订单当前状态不能验车");
            }
            if (BackendServer.text(inspection, "mileage").isEmpty()) {
                throw new BackendServer.Failure(0, "请输入车辆公里数");
            }
            List<String> pictures = new ArrayList<>();
            for (JsonElement side : array(inspection, "externalInspection")) {
                for (String key : new String[]{"defectLocationImg", "defectImgOne", "defectImgTwo", "defectImgThree"}) {
                    for (String path : BackendServer.text(side.getAsJsonObject(), key).split(",")) {
                        pictures.add(path);
                    }
                }
            }
            for (String key : new String[]{"oilImg", "contractImg"}) {
                for (JsonElement path : array(inspection, key)) {
                    pictures.add(path.getAsString());
                }
            }
            for (String path : pictures) {
                if (!path.isEmpty() && server.upload(path) == null) {
                    throw new BackendServer.Failure(0, "图片不存在: " + path);
                }
            }
            inspection.addProperty("inspector", member.get("memberNo").getAsString());
            if (!order.has("inspections")) {
                order.add("inspections", new JsonArray());
            }
            order.getAsJsonArray("inspections").add(inspection);
            order.addProperty("orderStatus", pickUp ? 6 : 7);
            if (pickUp) {
                LocalDate today = LocalDate.now();
                order.addProperty("carHandoverTime", today.toString());
                order.addProperty("orderFinishDate", today.plusMonths(order.get("tenancy").getAsInt()).toString());
            }
            return order.getAsJsonArray("inspections").size();
        });
    }

    /** The inspections submitted for an order, oldest first. */
    public static List<JsonObject> inspections(BackendServer server, String orderNo) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement inspection : array(server.order(orderNo), "inspections")) {
            list.add(inspection.getAsJsonObject());
        }
        return list;
    }

    /** An order of the car manager's own store. */
    private static JsonObject order(BackendServer server, JsonObject inspector, String orderNo) {
        JsonObject order = server.order(orderNo);
        if (order == null || inspector.get("memberType").getAsInt() != 3
                || !BackendServer.text(order, "storeId").equals(BackendServer.text(inspector, "storeId"))) {
            throw new BackendServer.Failure(0, "订单不存在");
        }
        return order;
    }

    private static JsonArray array(JsonObject object, String key) {
        return object.has(key) && object.get(key).isJsonArray() ? object.getAsJsonArray(key) : new JsonArray();
    }
}
