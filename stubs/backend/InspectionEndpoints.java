// Part of the backend stand-in: the inspection form of an order, and the pick-up and return inspections.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InspectionEndpoints {

    static void register(final BackendServer server) {
        // The order's form for an inspection of type 1-4 (pick-up 1/3, return 2/4).
        server.on("app/personal/checkCarOrder.do", request -> {
            loggedIn(server, request);
            int tableType = request.intField("tableType", 0);
            if (tableType < 1 || tableType > 4) {
                throw new BackendServer.Failure(0, "验车单类型错误");
            }
            JsonObject form = new JsonObject();
            for (Map.Entry<String, JsonElement> field : order(server, request.field("orderNo")).entrySet()) {
                if (!field.getKey().equals("inspections")) {
                    form.add(field.getKey(), field.getValue());
                }
            }
            return form;
        });

        // The inspection arrives as JSON; every picture it names must be an upload on this server.
        server.on("app/personal/dataSubmit.do", request -> {
            JsonObject member = loggedIn(server, request);
            JsonObject inspection = new JsonParser().parse(request.body).getAsJsonObject();
            JsonObject order = order(server, string(inspection, "orderNo"));
            int type = inspection.has("checkBizType") ? inspection.get("checkBizType").getAsInt() : 0;
            if (type < 1 || type > 4) {
                throw new BackendServer.Failure(0, "验车类型错误");
            }
            if (string(inspection, "mileage").isEmpty()) {
                throw new BackendServer.Failure(0, "请输入车辆公里数");
            }
            List<String> pictures = new ArrayList<>();
            for (JsonElement side : array(inspection, "externalInspection")) {
                for (String key : new String[]{"defectLocationImg", "defectImgOne", "defectImgTwo", "defectImgThree"}) {
                    for (String path : string(side.getAsJsonObject(), key).split(",")) {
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
            return order.getAsJsonArray("inspections").size();
        });
    }

    /** The inspections submitted for an order, oldest first. */
    public static List<JsonObject> inspections(BackendServer server, String orderNo) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement inspection : array(order(server, orderNo), "inspections")) {
            list.add(inspection.getAsJsonObject());
        }
        return list;
    }

    private static JsonObject loggedIn(BackendServer server, BackendServer.Request request) {
        String memberNo = request.headers.get("memberno");
        return server.loggedIn(request, memberNo == null ? "" : memberNo);
    }

    private static JsonObject order(BackendServer server, String orderNo) {
        for (JsonElement order : server.seed().getAsJsonArray("checkCarOrders")) {
            if (string(order.getAsJsonObject(), "orderNo").equals(orderNo)) {
                return order.getAsJsonObject();
            }
        }
        throw new BackendServer.Failure(0, "订单不存在");
    }

    private static String string(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }

    private static JsonArray array(JsonObject object, String key) {
        return object.has(key) && object.get(key).isJsonArray() ? object.getAsJsonArray(key) : new JsonArray();
    }
}
