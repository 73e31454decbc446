// Part of the backend stand-in: the salesman's side. A salesman (memberType 2) serves the members
// whose memberBusinessNo is his: the prospects (no order yet) and the customers, their orders and
// the actions on them (confirm, repeal, stop, end). A car manager (memberType 3) sees the orders of
// his store that wait for handover or are in use. The orders are the ones MyOrderEndpoints keeps.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class CustomerEndpoints {

    static void register(final BackendServer server) {
        server.seedMembers("customerMembers");
        server.seedOrders("customerOrders");

        // The orders the list of a salesman or of a car manager holds, by the status group of
        // "orderFilters" (none for all), newest first. Served under /car-api/.
        server.on("app/order/customerOrder.do", request -> orderList(server, request, 2));
        server.on("app/order/carMemberOrder.do", request -> orderList(server, request, 3));

        server.on("app/personal/memberInfo.do", request -> {
            JsonObject customer = server.member(request.field("memberNo"));
            if (customer == null || !serves(server, server.loggedIn(request), customer)) {
                throw new BackendServer.Failure(0, "客户不存在");
            }
            JsonObject info = new JsonObject();
            for (String key : new String[]{"memberNo", "nickname", "phone", "imgAvatar", "realname"}) {
                info.addProperty(key, BackendServer.text(customer, key));
            }
            info.addProperty("statusExamine", customer.has("statusExamine") ? customer.get("statusExamine").getAsInt() : 0);
            info.addProperty("idcardCertification", BackendServer.text(customer, "idcard").isEmpty() ? 0 : 1);
            info.addProperty("drivingLicenseCertification", BackendServer.text(customer, "drivingNo").isEmpty() ? 0 : 1);
            info.addProperty("bankCardNumberCertification", BackendServer.text(customer, "bankCardNumber").isEmpty() ? 0 : 1);
            int supplied = 0;
            for (JsonObject order : server.ordersOf(customer.get("memberNo").getAsString())) {
                supplied += order.has("supplied") ? order.getAsJsonObject("supplied").size() : 0;
            }
            info.addProperty("supplementNum", supplied);
            return info;
        });

        // One customer's orders, newest first.
        server.on("app/order/customerInfo.do", request -> {
            JsonObject customer = server.member(request.field("memberNo"));
            if (customer == null || !serves(server, server.loggedIn(request), customer)) {
                throw new BackendServer.Failure(0, "客户不存在");
            }
            return server.page(MyOrderEndpoints.listViews(server, server.ordersOf(customer.get("memberNo").getAsString()), ""), request);
        });

        // type: the app's order kind (0 long rent, 1 rent-sale).
        server.on("app/order/customerDetails", request -> MyOrderEndpoints.detailView(server, served(server, request, "type")));

        // The salesman takes the order on: the customer then pays the deposit.
        server.on("app/car/salesmanAffirm.do", request -> {
            JsonObject order = salesmansOrder(server, request);
            if (MyOrderEndpoints.kind(order) != request.intField("type", -1)) {
                throw new BackendServer.Failure(0, "订单不存在");
            }
            if (order.get("orderStatus").getAsInt() != 1) {
                throw new BackendServer.Failure(0, "订单当前状态不能确认");
            }
            order.addProperty("orderStatus", 2);
            order.addProperty("affirmDate", BackendServer.now());
            return null;
        });

        // 撤单 (type: the stored orderType, 1 rent-sale, 2 long rent) before the handover.
        server.on("app/car/repealOrder.do", request -> {
            repeal(typed(server, request), 4);
            return null;
        });

        // 结束订单: an order that failed the review (or not handed over yet) ends, repealed.
        server.on("app/car/overOrder.do", request -> {
            JsonObject order = typed(server, request);
            repeal(order, order.get("orderStatus").getAsInt() == 9 ? 9 : 4);
            return null;
        });
    }

    /** Whether a cancel comes from a salesman for his customer's order rather than from its member. */
    static boolean forCustomer(BackendServer server, BackendServer.Request request) {
        JsonObject order = server.order(request.field("orderNo"));
        String memberNo = request.headers.get("memberno");
        return order != null && memberNo != null && !memberNo.equals(order.get("memberNo").getAsString());
    }

    /** The salesman cancels a customer's order: repealed before the handover, stopped (中止) in use. */
    static Object cancel(BackendServer server, BackendServer.Request request) {
        JsonObject order = typed(server, request);
        if (order.get("orderStatus").getAsInt() == 6) {
            order.addProperty("orderStatus", 8);
            order.addProperty("stopDate", BackendServer.now());
        } else {
            repeal(order, 4);
        }
        return null;
    }

    private static Object orderList(BackendServer server, BackendServer.Request request, int memberType) {
        JsonObject member = server.loggedIn(request, request.field("memberNo"));
        if (member.get("memberType").getAsInt() != memberType) {
            throw new BackendServer.Failure(0, "无权查看客户订单");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject order : server.orders) {
            JsonObject customer = server.member(order.get("memberNo").getAsString());
            int status = order.get("orderStatus").getAsInt();
            boolean shown = memberType == 2 ? serves(server, member, customer)
                    : BackendServer.text(order, "storeId").equals(BackendServer.text(member, "storeId")) && (status == 5 || status == 6);
            if (shown) {
                list.add(order);
            }
        }
        return server.page(MyOrderEndpoints.listViews(server, list, request.field("orderStatus")), request);
    }

    /** A salesman serves his own customers; a car manager the members with an order at his store. */
    private static boolean serves(BackendServer server, JsonObject actor, JsonObject customer) {
        if (customer == null) {
            return false;
        }
        String actorNo = actor.get("memberNo").getAsString();
        switch (actor.get("memberType").getAsInt()) {
            case 2:
                return actorNo.equals(BackendServer.text(customer, "memberBusinessNo"));
            case 3:
                for (JsonObject order : server.ordersOf(customer.get("memberNo").getAsString())) {
                    if (BackendServer.text(order, "storeId").equals(BackendServer.text(actor, "storeId"))) {
                        return true;
                    }
                }
                return false;
            default:
                return false;
        }
    }

    /** The order the request names, if the logged-in member serves its customer; a typeField names the kind it must be. */
    static JsonObject served(BackendServer server, BackendServer.Request request, String typeField) {
        JsonObject actor = server.loggedIn(request);
        JsonObject order = server.order(request.field("orderNo"));
        if (order == null || !serves(server, actor, server.member(order.get("memberNo").getAsString()))
                || (typeField != null && MyOrderEndpoints.kind(order) != request.intField(typeField, -1))) {
            throw new BackendServer.Failure(0, "订单不存在");
        }
        return order;
    }

    /** An order that the logged-in salesman may act on (car managers only inspect). */
    private static JsonObject salesmansOrder(BackendServer server, BackendServer.Request request) {
        if (server.loggedIn(request).get("memberType").getAsInt() != 2) {
            throw new BackendServer.Failure(0, "无权操作该订单");
        }
        return served(server, request, null);
    }

    /** As salesmansOrder, with type the stored orderType. */
    private static JsonObject typed(BackendServer server, BackendServer.Request request) {
        JsonObject order = salesmansOrder(server, request);
        if (order.get("orderType").getAsInt() != request.intField("type", -1)) {
            throw new BackendServer.Failure(0, "订单不存在");
        }
        return order;
    }

    /** Repeals an order whose status is 1 up to "last"; a paid deposit goes back to the customer. */
    private static void repeal(JsonObject order, int last) {
        int status = order.get("orderStatus").getAsInt();
        if (status < 1 || status > last) {
            throw new BackendServer.Failure(0, "订单当前状态不能撤单");
        }
        order.addProperty("orderStatus", 99);
        order.addProperty("cancelDate", BackendServer.now());
        if (order.has("isPayEarnest") && order.get("isPayEarnest").getAsInt() == 1) {
            order.addProperty("isBack", 1);
        }
    }

    /** Prospects (type 1: no order yet) or customers (type 2) of a salesman, as rows of the list. */
    static List<JsonObject> customers(BackendServer server, JsonObject salesman, int type) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject member : server.members.values()) {
            if (!serves(server, salesman, member) || salesman.get("memberType").getAsInt() != 2) {
                continue;
            }
            List<JsonObject> orders = server.ordersOf(member.get("memberNo").getAsString());
            if (orders.isEmpty() != (type == 1)) {
                continue;
            }
            int deals = 0;
            for (JsonObject order : orders) {
                int status = order.get("orderStatus").getAsInt();
                deals += status >= 5 && status <= 8 ? 1 : 0;
            }
            rows.add(ProfileEndpoints.memberRow(member, deals));
        }
        rows.sort((a, b) -> a.get("memberNo").getAsString().compareTo(b.get("memberNo").getAsString()));
        return rows;
    }

    /** The orders waiting for the member: a salesman's to confirm, a car manager's to hand over. */
    static int waiting(BackendServer server, JsonObject member) {
        int type = member.get("memberType").getAsInt(), count = 0;
        for (JsonObject order : server.orders) {
            boolean mine = type == 2 ? serves(server, member, server.member(order.get("memberNo").getAsString()))
                    : type == 3 && BackendServer.text(order, "storeId").equals(BackendServer.text(member, "storeId"));
            count += mine && order.get("orderStatus").getAsInt() == (type == 2 ? 1 : 5) ? 1 : 0;
        }
        return count;
    }
}
