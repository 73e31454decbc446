// Part of the backend stand-in: a car model's detail (with its store and default plans) and the
// consults that members leave for a store.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class CarDetailEndpoints {

    static void register(final BackendServer server) {
        // The model as seeded, plus its store (distance from the request's lat/lon), its first
        // rent-sale and long-rent plans, and the number of members who ordered or consulted on it.
        server.on("app/car/details.do", request -> {
            JsonObject model = model(server, request.field("carModelId"));
            JsonObject detail = new JsonParser().parse(model.toString()).getAsJsonObject();
            JsonObject store = store(server, model.get("storeId").getAsString());
            for (String key : new String[]{"storeId", "storeName", "addrDetail", "cityId", "cityName"}) {
                detail.add(key, store.get(key));
            }
            detail.addProperty("distance", distance(request, store));
            JsonObject rentSale = firstPlan(server, "rentSalePlans", model);
            if (rentSale != null) {
                detail.add("rentSalePlanId", rentSale.get("planId"));
                detail.add("rentSaleType", rentSale.get("type"));
                for (String key : new String[]{"paymentDown", "rentSaleTenancy", "rentSalePaymentMonth"}) {
                    detail.add(key, rentSale.get(key));
                }
            }
            JsonObject longRent = firstPlan(server, "longRentPlans", model);
            if (longRent != null) {
                for (String key : new String[]{"longRentPlanId", "paymentDeposit", "longRentTenancy", "longRentPaymentMonth"}) {
                    detail.add(key, longRent.get(key));
                }
            }
            int chosen = model.get("chooseNum").getAsInt();
            List<JsonObject> choices = new ArrayList<>(server.orders);
            choices.addAll(server.consults);
            for (JsonObject choice : choices) {
                if (choice.get("carModelId").equals(model.get("carModelId"))) {
                    chosen++;
                }
            }
            detail.addProperty("chooseNum", String.valueOf(chosen));
            return detail;
        });

        // A consult for a store. A phone other than the member's own must carry the SMS code sent
        // to it; the consult is kept and the store's phone answered.
        server.on("app/car/clues.do", request -> {
            JsonObject member = server.loggedIn(request, request.field("memberNo"));
            String phone = request.field("phone");
            if (!phone.matches("1\\d{10}")) {
                throw new BackendServer.Failure(0, "手机号格式不正确");
            }
            JsonObject store = store(server, request.field("storeId"));
            JsonObject model = model(server, request.field("carModelId"));
            if (!phone.equals(member.get("phone").getAsString())) {
                String code = server.smsCodes.get(phone);
                if (code == null || !code.equals(request.field("code"))) {
                    throw new BackendServer.Failure(0, "验证码错误");
                }
                server.smsCodes.remove(phone);
            }
            JsonObject consult = new JsonObject();
            consult.add("memberNo", member.get("memberNo"));
            consult.addProperty("phone", phone);
            consult.add("storeId", store.get("storeId"));
            consult.add("carModelId", model.get("carModelId"));
            consult.addProperty("consultOrderType", request.intField("consultOrderType", 0));
            consult.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            server.consults.add(consult);
            JsonObject answer = new JsonObject();
            answer.add("storePhone", store.get("storePhone"));
            return answer;
        });
    }

    static JsonObject model(BackendServer server, String carModelId) {
        for (JsonElement model : server.seed().getAsJsonArray("carModels")) {
            if (model.getAsJsonObject().get("carModelId").getAsString().equals(carModelId)) {
                return model.getAsJsonObject();
            }
        }
        throw new BackendServer.Failure(0, "车型不存在");
    }

    static JsonObject store(BackendServer server, String storeId) {
        for (JsonElement store : server.seed().getAsJsonArray("stores")) {
            if (store.getAsJsonObject().get("storeId").getAsString().equals(storeId)) {
                return store.getAsJsonObject();
            }
        }
        throw new BackendServer.Failure(0, "门店不存在");
    }

    private static JsonObject firstPlan(BackendServer server, String plans, JsonObject model) {
        for (JsonElement plan : server.seed().getAsJsonArray(plans)) {
            if (plan.getAsJsonObject().get("carModelId").equals(model.get("carModelId"))) {
                return plan.getAsJsonObject();
            }
        }
        return null;
    }

    /** Metres between the request's lat/lon and the store (haversine). */
    static double distance(BackendServer.Request request, JsonObject store) {
        double lat1 = Math.toRadians(parse(request.field("lat")));
        double lat2 = Math.toRadians(store.get("latitude").getAsDouble());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(store.get("longitude").getAsDouble() - parse(request.field("lon")));
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return Math.round(2 * 6371000 * Math.asin(Math.sqrt(a)));
    }

    private static double parse(String number) {
        try {
            return Double.parseDouble(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
