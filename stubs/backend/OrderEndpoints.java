// Part of the backend stand-in: consults left for a store, online orders (a new order or a
// re-order), and the member's saved ID card, driving licence and bank card data that pre-fill the
// order form.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

class OrderEndpoints {

    /** The member fields that an order saves and personalPro reports, by the order's field names. */
    private static final String[][] SAVED = {
            {"name", "realname"}, {"idcard", "idcard"}, {"imgIdcardFront", "imgIdcardFront"},
            {"imgIdcardBack", "imgIdcardBack"}, {"drivingNo", "drivingNo"}, {"imgDrivingFront", "imgDrivingFront"},
            {"imgDrivingBack", "imgDrivingBack"}, {"bankName", "bankName"}, {"bankNo", "bankCardNumber"},
            {"imageBank", "bankCardPhoto"}};

    static void register(final BackendServer server) {
        // A consult for a store. A phone other than the member's own must carry the SMS code sent
        // to it; the consult is kept and the store's phone answered.
        server.on("app/car/clues.do", request -> {
            JsonObject member = server.loggedIn(request, request.field("memberNo"));
            String phone = MemberEndpoints.phone(request);
            JsonObject store = store(server, request.field("storeId"));
            JsonObject model = CarEndpoints.model(server, request.field("carModelId"));
            if (!phone.equals(member.get("phone").getAsString())) {
                MemberEndpoints.useCode(server, phone, request.field("code"));
            }
            JsonObject consult = new JsonObject();
            consult.add("memberNo", member.get("memberNo"));
            consult.addProperty("phone", phone);
            consult.add("storeId", store.get("storeId"));
            consult.add("carModelId", model.get("carModelId"));
            consult.addProperty("consultOrderType", request.intField("consultOrderType", 0));
            consult.addProperty("createTime", BackendServer.now());
            server.consults.add(consult);
            JsonObject answer = new JsonObject();
            answer.add("storePhone", store.get("storePhone"));
            return answer;
        });

        server.on("app/member/personalPro.do", request -> {
            server.loggedIn(request);
            JsonObject member = server.member(request.field("memberNo"));
            if (member == null) {
                throw new BackendServer.Failure(0, "会员不存在");
            }
            JsonObject record = new JsonObject();
            for (String[] field : SAVED) {
                if (member.has(field[1])) {
                    record.add(field[1], member.get(field[1]));
                }
            }
            return record;
        });

        server.on("app/car/creatOrder.do", request -> {
            server.loggedIn(request, request.field("memberNo"));
            return create(server, request, null);
        });

        // A re-order of an earlier order of the member (sent by the member, or for a customer by
        // the salesman who is logged in, againCreatOrderType "2").
        server.on("app/car/againCreatOrder.do", request -> {
            server.loggedIn(request);
            JsonObject earlier = server.order(request.field("orderNo"));
            if (earlier == null || !earlier.get("memberNo").getAsString().equals(request.field("memberNo"))) {
                throw new BackendServer.Failure(0, "原订单不存在");
            }
            return create(server, request, earlier);
        });
    }

    private static String create(BackendServer server, BackendServer.Request request, JsonObject earlier) {
        JsonObject member = server.member(request.field("memberNo"));
        if (member == null) {
            throw new BackendServer.Failure(0, "会员不存在");
        }
        int type = request.intField("type", 0);
        JsonObject model = CarEndpoints.model(server, request.field("carModelId"));
        JsonObject store = store(server, request.field("storeId"));
        // The order's type 1 is a rent-to-own plan, 2 a long-rent one (CarEndpoints' kinds 2 and 3).
        JsonObject plan = type == 1 ? plan(server, CarEndpoints.RENT_SALE, "planId", request)
                : type == 2 ? plan(server, CarEndpoints.LONG_RENT, "longRentPlanId", request) : null;
        if (plan == null) {
            throw new BackendServer.Failure(0, "方案不存在");
        }
        for (String[] field : SAVED) {
            if (request.field(field[0]).isEmpty()) {
                throw new BackendServer.Failure(0, "请完善资料");
            }
        }
        if (type == 1 && request.field("color").isEmpty()) {
            throw new BackendServer.Failure(0, "请选择颜色");
        }

        JsonObject order = new JsonObject();
        order.addProperty("orderNo", String.format("D%s%04d", new SimpleDateFormat("yyyyMMdd").format(new Date()), server.orders.size() + 1));
        order.add("memberNo", member.get("memberNo"));
        order.add("customerNo", member.get("memberNo"));
        order.addProperty("customerName", request.field("name"));
        order.add("customerPhone", member.get("phone"));
        order.addProperty("orderType", type);
        order.addProperty("longRentType", request.intField("longRentType", 0));
        order.addProperty("orderStatus", 1);
        order.addProperty("orderCreateDate", BackendServer.now());
        for (String key : new String[]{"carModelId", "carModelName"}) {
            order.add(key, model.get(key));
        }
        order.add("carImg", model.get("url"));
        order.add("url", model.get("url"));
        order.add("storeId", store.get("storeId"));
        order.add("storeName", store.get("storeName"));
        order.addProperty("color", request.field("color"));
        order.addProperty("planId", request.field("planId"));
        order.add("tenancy", plan.get(type == 1 ? "rentSaleTenancy" : "longRentTenancy"));
        order.add("paymentMonth", plan.get(type == 1 ? "rentSalePaymentMonth" : "longRentPaymentMonth"));
        order.add("downPayments", plan.get(type == 1 ? "paymentDown" : "paymentDeposit"));
        order.add("money", plan.get(type == 1 ? "paymentDown" : "paymentDeposit"));
        order.add("earnest", plan.get("earnest"));
        for (String[] field : SAVED) {
            order.addProperty(field[0], request.field(field[0]));
            member.addProperty(field[1], request.field(field[0]));
        }
        if (earlier != null) {
            order.add("againOrderNo", earlier.get("orderNo"));
            order.addProperty("againCreatOrderType", request.field("againCreatOrderType"));
        }
        server.orders.add(order);
        return order.get("orderNo").getAsString();
    }

    private static JsonObject plan(BackendServer server, int leaseType, String idKey, BackendServer.Request request) {
        List<JsonObject> plans = CarEndpoints.plans(server, request.field("carModelId"), leaseType);
        for (JsonObject plan : plans) {
            if (plan.get(idKey).getAsString().equals(request.field("planId"))) {
                return plan;
            }
        }
        return null;
    }

    static JsonObject store(BackendServer server, String storeId) {
        for (JsonElement store : server.seed().getAsJsonArray("stores")) {
            if (store.getAsJsonObject().get("storeId").getAsString().equals(storeId)) {
                return store.getAsJsonObject();
            }
        }
        throw new BackendServer.Failure(0, "门店不存在");
    }
}
