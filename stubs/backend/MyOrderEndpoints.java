// Part of the backend stand-in: a member's own orders (the order store that OrderEndpoints fills,
// plus the seeded "memberOrders"): the list by status, the detail, cancel, supplementary materials,
// payment, the repayment schedule and the settlement statement.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

class MyOrderEndpoints {

    private static final String[] LIST_KEYS = {"memberNo", "carModelName", "carModelId", "money", "tenancy",
            "paymentMonth", "carPlateNo", "url", "carHandoverTime", "orderFinishDate", "storeName", "salesmanName",
            "customerNo", "customerName", "customerPhone", "orderCreateDate", "orderNo", "orderStatus"};
    private static final String[] DETAIL_KEYS = {"customerNo", "customerName", "customerPhone", "carPlateNo",
            "carModelName", "carImg", "carModelId", "storeName", "storeId", "tenancy", "carHandoverTime",
            "orderFinishDate", "orderNo", "orderStatus", "isBack", "downPayments", "paymentMonth", "money",
            "monthPayDay", "remark", "insurancePaid", "earnest", "isPayEarnest"};

    static void register(final BackendServer server) {
        server.seedMembers("orderMembers");
        server.seedOrders("memberOrders");

        // The member's orders, newest first; a status filter stands for the group of statuses
        // that "orderFilters" gives it, and none for all.
        server.on("app/rentSaleOrder/rentSaleOrderList", request -> {
            server.loggedIn(request, request.field("memberNo"));
            return server.page(listViews(server, server.ordersOf(request.field("memberNo")), request.field("orderStatus")), request);
        });

        server.on("app/rentSaleOrder/orderDetails.do", request -> detailView(server, own(server, request, "type")));

        // The member cancels an order that the salesman has not taken on, or whose deposit is unpaid
        // (a salesman's cancel of his customer's order: CustomerEndpoints).
        server.on("app/car/cancelOrder.do", request -> {
            if (CustomerEndpoints.forCustomer(server, request)) {
                return CustomerEndpoints.cancel(server, request);
            }
            JsonObject order = own(server, request, null);
            int status = order.get("orderStatus").getAsInt();
            if (status != 1 && status != 2) {
                throw new BackendServer.Failure(0, "订单当前状态不能取消");
            }
            order.addProperty("orderStatus", 99);
            order.addProperty("cancelDate", BackendServer.now());
            return null;
        });

        // The materials that the review still needs ("needDocs" less those supplied).
        server.on("app/order/supplement.do", request -> {
            JsonObject order = own(server, request, null);
            if (order.get("orderType").getAsInt() != request.intField("type", -1)) {
                throw new BackendServer.Failure(0, "订单不存在");
            }
            JsonArray docs = new JsonArray();
            for (String dictId : missingDocs(order)) {
                docs.add(doc(server, dictId));
            }
            return docs;
        });

        // data: "dictId-path,path;dictId-path", each path one that the upload answered.
        server.on("app/order/submitSupplement.do", request -> {
            JsonObject order = own(server, request, null);
            List<String> missing = missingDocs(order);
            JsonObject supplied = new JsonObject();
            for (String group : request.field("data").split(";")) {
                String dictId = group.contains("-") ? group.substring(0, group.indexOf('-')) : group;
                if (!missing.contains(dictId)) {
                    throw new BackendServer.Failure(0, "无需补充该资料");
                }
                JsonArray paths = new JsonArray();
                for (String path : group.contains("-") ? group.substring(group.indexOf('-') + 1).split(",") : new String[0]) {
                    if (server.upload(path) == null) {
                        throw new BackendServer.Failure(0, "图片不存在");
                    }
                    paths.add(path);
                }
                if (paths.size() == 0) {
                    throw new BackendServer.Failure(0, "请上传" + doc(server, dictId).get("value").getAsString() + "的图片");
                }
                supplied.add(dictId, paths);
            }
            if (!order.has("supplied")) {
                order.add("supplied", new JsonObject());
            }
            for (java.util.Map.Entry<String, JsonElement> entry : supplied.entrySet()) {
                order.getAsJsonObject("supplied").add(entry.getKey(), entry.getValue());
            }
            return null;
        });

        server.on("app/myWallet/memberOrderPay.do", request -> {
            JsonObject order = own(server, request, "type");
            BigDecimal due = due(server, order);
            if (due.signum() <= 0) {
                throw new BackendServer.Failure(0, "该订单无需支付");
            }
            JsonObject page = new JsonObject();
            page.add("memberNo", order.get("memberNo"));
            page.addProperty("amountCashed", due);
            page.addProperty("memberBalance", num(server.member(order.get("memberNo").getAsString()), "balance"));
            return page;
        });

        // payType (AppConstants.PayType): 2 Alipay, 1 WeChat, 3 balance, 4 Alipay + balance,
        // 5 WeChat + balance. The server settles the balance part itself; the rest is a bill of the
        // channel's gateway, and the order is paid once that bill is.
        server.on("app/pay/apliyPayMent.do", request -> {
            JsonObject member = server.loggedIn(request, request.field("memberNo"));
            JsonObject order = own(server, request, null);
            BigDecimal due = due(server, order);
            int payType = request.intField("payType", 0);
            if (due.signum() <= 0) {
                throw new BackendServer.Failure(0, "该订单无需支付");
            }
            if (payType < 1 || payType > 5) {
                throw new BackendServer.Failure(0, "支付方式不正确");
            }
            if (new BigDecimal(request.field("amount").isEmpty() ? "0" : request.field("amount")).compareTo(due) != 0) {
                throw new BackendServer.Failure(0, "支付金额有误");
            }
            BigDecimal balance = num(member, "balance");
            BigDecimal fromBalance = payType == 3 ? due : payType >= 4 ? balance.min(due) : BigDecimal.ZERO;
            if (fromBalance.compareTo(balance) > 0) {
                throw new BackendServer.Failure(0, "零钱余额不足");
            }
            BigDecimal online = due.subtract(fromBalance);
            Billing.Bill bill = null;
            if (online.signum() > 0) {
                bill = server.billing.open(payType == 2 || payType == 4 ? "alipay" : "wechat", order.get("orderNo").getAsString(), online);
                if (!bill.paid) {
                    throw new BackendServer.Failure(0, "未完成支付");
                }
                bill.settled = true;
            }
            member.addProperty("balance", balance.subtract(fromBalance));
            if (!order.has("payments")) {
                order.add("payments", new JsonArray());
            }
            JsonObject payment = new JsonObject();
            payment.addProperty("paymentNo", order.get("orderNo").getAsString() + "-P" + (order.getAsJsonArray("payments").size() + 1));
            payment.addProperty("payType", payType);
            payment.addProperty("balance", fromBalance);
            payment.addProperty("online", online);
            payment.addProperty("billNo", bill == null ? "" : bill.billNo);
            payment.addProperty("time", BackendServer.now());
            settle(server, order, due);
            order.getAsJsonArray("payments").add(payment);
            return payment.get("paymentNo").getAsString();
        });

        // The repayment schedule, one bill per term up to the current one, paged, with the sums
        // (also to the salesman or car manager who serves the customer, as the statement below).
        server.on("app/rentSaleOrder/paymentDetails.do", request -> {
            JsonObject order = CustomerEndpoints.forCustomer(server, request) ? CustomerEndpoints.served(server, request, "type")
                    : own(server, request, "type");
            List<JsonObject> records = records(server, order);
            JsonObject detail = new JsonObject();
            for (String key : new String[]{"orderNo", "carPlateNo", "downPayments", "earnest"}) {
                detail.add(key, order.get(key));
            }
            Sums sums = new Sums(records);
            int status = order.get("orderStatus").getAsInt();
            BigDecimal first = status >= 5 ? num(order, "downPayments") : intOf(order, "isPayEarnest") == 1 ? num(order, "earnest") : BigDecimal.ZERO;
            detail.addProperty("allPayments", first.add(sums.paidRent).add(sums.paidFines));
            detail.addProperty("grossRent", sums.paidRent);
            detail.addProperty("paid", sums.paidTerms);
            detail.addProperty("rent", sums.unpaidRent);
            detail.addProperty("rentCount", sums.unpaidTerms);
            detail.addProperty("payOverdueFine", sums.paidFines);
            detail.addProperty("noPayOverdueFine", sums.unpaidFines);
            detail.addProperty("overdue", sums.overdueTerms);
            detail.addProperty("arrears", sums.unpaidRent.add(sums.unpaidFines));
            detail.add("rentRecord", server.page(records, request));
            return detail;
        });

        // The statement of an ended order: its sums, and whether the member pays (1) or is owed a
        // refund (2). The request's type is the kind of statement (1 pre-settlement, 2 final).
        server.on("app/order/statement.do", request -> {
            JsonObject order = CustomerEndpoints.forCustomer(server, request) ? CustomerEndpoints.served(server, request, null)
                    : own(server, request, null);
            if (!order.has("statement") || intOf(order.getAsJsonObject("statement"), "statementType") != request.intField("type", -1)) {
                throw new BackendServer.Failure(0, "暂无结算单");
            }
            JsonObject statement = order.getAsJsonObject("statement");
            JsonObject view = new JsonObject();
            view.add("orderNo", order.get("orderNo"));
            view.addProperty("type", kind(order));
            view.add("sourceType", statement.get("sourceType"));
            for (String list : new String[]{"carInfoList", "shouldPayList", "illegalList", "payList"}) {
                view.add(list, statement.get(list));
            }
            BigDecimal payable = sum(statement, "shouldPayList");
            BigDecimal illegal = sum(statement, "illegalList");
            BigDecimal paid = sum(statement, "payList");
            BigDecimal amount = statementAmount(order);
            view.addProperty("totalPayableAmount", payable.toPlainString());
            view.addProperty("illegalSumAmount", illegal.toPlainString());
            view.addProperty("alreadPayment", paid.toPlainString());
            view.addProperty("statementAmount", amount.toPlainString());
            view.addProperty("statementAmountFormula", "应付" + payable.toPlainString() + " + 违章" + illegal.toPlainString()
                    + " - 已付" + paid.toPlainString() + " = " + amount.toPlainString());
            view.addProperty("isPay", amount.signum() > 0 ? 1 : amount.signum() < 0 ? 2 : 0);
            return view;
        });
    }

    /** The logged-in member's order that the request names (checked against the kind in typeField). */
    private static JsonObject own(BackendServer server, BackendServer.Request request, String typeField) {
        String memberNo = server.loggedIn(request).get("memberNo").getAsString();
        JsonObject order = server.order(request.field("orderNo"));
        if (order == null || !order.get("memberNo").getAsString().equals(memberNo)
                || (typeField != null && kind(order) != request.intField(typeField, -1))) {
            throw new BackendServer.Failure(0, "订单不存在");
        }
        return order;
    }

    /** The app's order kind, 0 long rent and 1 rent-sale, of the stored orderType (1 rent-sale, 2 long rent). */
    static int kind(JsonObject order) {
        return order.get("orderType").getAsInt() == 2 ? 0 : 1;
    }

    /** The list rows of the orders in the status group that "orderFilters" gives filter ("": all), newest first. */
    static List<JsonObject> listViews(BackendServer server, List<JsonObject> orders, String filter) {
        JsonObject groups = server.seed().getAsJsonObject("orderFilters");
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject order : orders) {
            if (filter.isEmpty() || (groups.has(filter) && groups.getAsJsonArray(filter).contains(order.get("orderStatus")))) {
                views.add(listView(server, order));
            }
        }
        views.sort((a, b) -> b.get("orderCreateDate").getAsString().compareTo(a.get("orderCreateDate").getAsString()));
        return views;
    }

    private static JsonObject listView(BackendServer server, JsonObject order) {
        JsonObject view = BackendServer.copy(order, new JsonObject(), LIST_KEYS);
        view.addProperty("type", kind(order));
        view.addProperty("extCencorDocs", missingDocs(order).isEmpty() ? 0 : 1);
        view.addProperty("isArrearage", new Sums(records(server, order)).unpaidTerms > 0 ? 1 : 0);
        view.addProperty("isPay", due(server, order).signum() > 0 ? 1 : 0);
        return view;
    }

    static JsonObject detailView(BackendServer server, JsonObject order) {
        JsonObject view = BackendServer.copy(order, new JsonObject(), DETAIL_KEYS);
        view.addProperty("orderType", kind(order));
        view.addProperty("extCencorDocs", missingDocs(order).isEmpty() ? 0 : 1);
        List<JsonObject> records = records(server, order);
        Sums sums = new Sums(records);
        view.addProperty("termNo", records.size());
        view.addProperty("paid", sums.paidTerms);
        view.addProperty("grossRent", sums.paidRent.toPlainString());
        view.addProperty("rent", sums.unpaidRent);
        view.addProperty("overdueFine", sums.unpaidFines);
        view.addProperty("overdue", sums.overdueTerms);
        view.addProperty("isArrearage", sums.unpaidTerms > 0 ? 1 : 0);
        BigDecimal arrears = order.get("orderStatus").getAsInt() == 4 ? due(server, order) : sums.unpaidRent.add(sums.unpaidFines);
        view.addProperty("arrears", arrears);
        view.addProperty("sumAmount", order.get("orderStatus").getAsInt() >= 6 ? arrears : BigDecimal.ZERO);
        if (order.has("statement")) {
            view.add("statementType", order.getAsJsonObject("statement").get("statementType"));
            view.addProperty("statementAmount", statementAmount(order));
        }
        return view;
    }

    /** What the member pays now: the deposit, the rest of the down payment, the rent owed, or the statement. */
    private static BigDecimal due(BackendServer server, JsonObject order) {
        switch (order.get("orderStatus").getAsInt()) {
            case 2:
                return num(order, "earnest");
            case 4:
                return num(order, "downPayments").subtract(num(order, "earnest"));
            case 6:
                Sums sums = new Sums(records(server, order));
                return sums.unpaidRent.add(sums.unpaidFines);
            case 7:
            case 8:
                return order.has("statement") ? statementAmount(order).max(BigDecimal.ZERO) : BigDecimal.ZERO;
            default:
                return BigDecimal.ZERO;
        }
    }

    /** A payment of the whole due amount moves the order on. */
    private static void settle(BackendServer server, JsonObject order, BigDecimal amount) {
        switch (order.get("orderStatus").getAsInt()) {
            case 2:
                order.addProperty("isPayEarnest", 1);
                order.addProperty("orderStatus", 3);
                break;
            case 4:
                order.addProperty("orderStatus", 5);
                break;
            case 6:
                // The terms owed are paid today, their late days fixed at today's.
                JsonObject late = order.has("lateDays") ? order.getAsJsonObject("lateDays") : new JsonObject();
                for (JsonObject record : records(server, order)) {
                    if (record.get("isArrearage").getAsInt() == 1) {
                        late.addProperty(record.get("termsNo").getAsString(), record.get("overdue").getAsInt());
                    }
                }
                order.add("lateDays", late);
                order.addProperty("paidTerms", order.get("termNo").getAsInt());
                break;
            default:
                JsonObject item = new JsonObject();
                item.addProperty("name", "结算支付");
                item.addProperty("value", amount.toPlainString());
                order.getAsJsonObject("statement").getAsJsonArray("payList").add(item);
        }
    }

    /**
     * The bills of the terms so far (termNo), due monthly on monthPayDay from the handover; the
     * first paidTerms are paid (late by "lateDays"), the rest owed and overdue from their due day.
     * A late day costs "overdueFineRate" of the month's rent.
     */
    private static List<JsonObject> records(BackendServer server, JsonObject order) {
        List<JsonObject> records = new ArrayList<>();
        if (!order.has("termNo")) {
            return records;
        }
        LocalDate handover = LocalDate.parse(order.get("carHandoverTime").getAsString().substring(0, 10));
        BigDecimal month = num(order, "paymentMonth");
        BigDecimal rate = server.seed().get("overdueFineRate").getAsBigDecimal();
        JsonObject late = order.has("lateDays") ? order.getAsJsonObject("lateDays") : new JsonObject();
        for (int term = 1; term <= order.get("termNo").getAsInt(); term++) {
            LocalDate monthStart = handover.plusMonths(term - 1);
            LocalDate dueDay = monthStart.withDayOfMonth(Math.min(order.get("monthPayDay").getAsInt(), monthStart.lengthOfMonth()));
            boolean paid = term <= order.get("paidTerms").getAsInt();
            long days = paid ? (late.has(String.valueOf(term)) ? late.get(String.valueOf(term)).getAsLong() : 0)
                    : Math.max(0, ChronoUnit.DAYS.between(dueDay, LocalDate.now()));
            JsonObject record = new JsonObject();
            record.addProperty("termsNo", term);
            record.add("tenancy", order.get("tenancy"));
            record.addProperty("paymentDueDate", dueDay.toString());
            record.addProperty("actualBillTime", paid ? dueDay.plusDays(days).toString() : "");
            record.addProperty("totalAmount", month);
            record.addProperty("paidAmount", paid ? month : BigDecimal.ZERO);
            record.addProperty("accountAmount", paid ? BigDecimal.ZERO : month);
            record.addProperty("payStatus", paid ? 3 : 2);
            record.addProperty("isArrearage", paid ? 2 : 1);
            record.addProperty("overdue", days);
            record.addProperty("isOverdue", days > 0 ? 1 : 0);
            record.addProperty("overdueFine", month.multiply(rate).multiply(BigDecimal.valueOf(days)).setScale(2, RoundingMode.HALF_UP));
            records.add(record);
        }
        return records;
    }

    /** The member's terms owed past their due day. */
    static int lateTerms(BackendServer server, String memberNo) {
        int late = 0;
        for (JsonObject order : server.ordersOf(memberNo)) {
            for (JsonObject record : records(server, order)) {
                late += record.get("isArrearage").getAsInt() == 1 ? record.get("isOverdue").getAsInt() : 0;
            }
        }
        return late;
    }

    private static class Sums {
        BigDecimal paidRent = BigDecimal.ZERO, unpaidRent = BigDecimal.ZERO, paidFines = BigDecimal.ZERO, unpaidFines = BigDecimal.ZERO;
        int paidTerms, unpaidTerms, overdueTerms;

        Sums(List<JsonObject> records) {
            for (JsonObject record : records) {
                boolean paid = record.get("isArrearage").getAsInt() == 2;
                if (paid) {
                    paidTerms++;
                    paidRent = paidRent.add(num(record, "totalAmount"));
                    paidFines = paidFines.add(num(record, "overdueFine"));
                } else {
                    unpaidTerms++;
                    unpaidRent = unpaidRent.add(num(record, "totalAmount"));
                    unpaidFines = unpaidFines.add(num(record, "overdueFine"));
                }
                overdueTerms += record.get("isOverdue").getAsInt();
            }
        }
    }

    /** Payable plus fines less what was paid: above 0 the member pays, below 0 is refunded. */
    private static BigDecimal statementAmount(JsonObject order) {
        JsonObject statement = order.getAsJsonObject("statement");
        return sum(statement, "shouldPayList").add(sum(statement, "illegalList")).subtract(sum(statement, "payList"));
    }

    private static BigDecimal sum(JsonObject statement, String list) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement item : statement.getAsJsonArray(list)) {
            total = total.add(new BigDecimal(item.getAsJsonObject().get("value").getAsString()));
        }
        return total;
    }

    private static List<String> missingDocs(JsonObject order) {
        List<String> missing = new ArrayList<>();
        if (order.has("needDocs")) {
            for (JsonElement dictId : order.getAsJsonArray("needDocs")) {
                if (!order.has("supplied") || !order.getAsJsonObject("supplied").has(dictId.getAsString())) {
                    missing.add(dictId.getAsString());
                }
            }
        }
        return missing;
    }

    private static JsonObject doc(BackendServer server, String dictId) {
        for (JsonElement doc : server.seed().getAsJsonArray("supplementDocs")) {
            if (doc.getAsJsonObject().get("dictId").getAsString().equals(dictId)) {
                return doc.getAsJsonObject();
            }
        }
        throw new BackendServer.Failure(0, "资料类型不存在");
    }

    private static BigDecimal num(JsonObject object, String key) {
        return object != null && object.has(key) ? object.get(key).getAsBigDecimal() : BigDecimal.ZERO;
    }

    private static int intOf(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsInt() : 0;
    }
}
