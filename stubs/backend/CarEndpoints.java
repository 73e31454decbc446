// Part of the backend stand-in: the config (cities, brands, styles), car models with their filters,
// car detail, plans, parameters, stores by distance and the depots holding a model.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class CarEndpoints {

    /** Lease kinds as the app sends them in "type": 1 buy, 2 rent-to-own, 3 long rent. */
    static final int BUY = 1, RENT_SALE = 2, LONG_RENT = 3;

    /** Filter codes of the car list's drop-downs: code n is the range [bounds[n-1], bounds[n]). */
    private static final double[] PRICE = {0, 50000, 100000, 150000, Double.MAX_VALUE};
    private static final double[] DOWN_PAYMENT = {0, 20000, 50000, 80000, 100000, Double.MAX_VALUE};
    private static final double[] MONTHLY = {0, 1000, 2000, 3000, 4000, Double.MAX_VALUE};

    static void register(final BackendServer server) {
        server.on("app/car/filtrate.do", request -> server.seed().getAsJsonObject("carConfig"));

        server.on("app/car/modelList.do", request -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject item : rows(server, request.intField("type", 0))) {
                JsonObject model = model(server, item.get("carModelId").getAsString());
                if (matches(request.field("brandId"), model.get("carBrandId").getAsString())
                        && matches(request.field("styleModel"), model.get("styleModel").getAsString())
                        && inRange(request.field("priceNum"), PRICE, model.get("marketPrice").getAsDouble())
                        && inRange(request.field("firstPaymenNum"), DOWN_PAYMENT, item.get("paymentDown").getAsDouble())
                        && inRange(request.field("monthlyRentNum"), MONTHLY, item.get("paymentMonth").getAsDouble())) {
                    list.add(item);
                }
            }
            sort(list, request.field("sort"));
            return server.page(list, request);
        });

        server.on("app/car/details.do", request -> detail(server, model(server, request.field("carModelId")),
                request.field("cityId"), latLon(request)));

        server.on("app/car/planList.do", request -> {
            String carModelId = model(server, request.field("carModelId")).get("carModelId").getAsString();
            return plans(server, carModelId, request.intField("type", 0));
        });

        server.on("app/car/params.do", request -> model(server, request.field("carModelId")).get("params"));

        // Stores of a city (all cities when none is given), nearest first, with their distance in metres.
        server.on("app/car/storeList.do", request -> {
            List<JsonObject> list = stores(server, request.field("cityId"), latLon(request));
            return server.page(list, request);
        });

        server.on("app/car/selectByCarDepot", request -> {
            JsonArray depots = new JsonArray();
            for (JsonElement element : model(server, request.field("carModelId")).getAsJsonArray("depots")) {
                JsonObject depot = BackendServer.copy(element.getAsJsonObject());
                depot.addProperty("sum", depot.getAsJsonArray("carNos").size());
                depots.add(depot);
            }
            return depots;
        });
    }

    static JsonObject model(BackendServer server, String carModelId) {
        for (JsonElement element : server.seed().getAsJsonArray("carModels")) {
            if (element.getAsJsonObject().get("carModelId").getAsString().equals(carModelId)) {
                return element.getAsJsonObject();
            }
        }
        throw new BackendServer.Failure(0, "车型不存在");
    }

    /** The list rows of the models offered for a lease kind (1-3), in the seed's order. */
    static List<JsonObject> rows(BackendServer server, int type) {
        if (type < BUY || type > LONG_RENT) {
            throw new BackendServer.Failure(0, "类型错误");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : server.seed().getAsJsonArray("carModels")) {
            JsonObject item = listItem(server, element.getAsJsonObject(), type);
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }

    /** A model's plans of one lease kind (2 or 3), in the seed's order; the first is its default. */
    static List<JsonObject> plans(BackendServer server, String carModelId, int leaseType) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : server.seed().getAsJsonArray("plans")) {
            JsonObject plan = element.getAsJsonObject();
            if (plan.get("carModelId").getAsString().equals(carModelId) && plan.get("leaseType").getAsInt() == leaseType) {
                JsonObject copy = BackendServer.copy(plan);
                copy.remove("carModelId");
                copy.remove("leaseType");
                list.add(copy);
            }
        }
        return list;
    }

    /** The list row of a model for a lease kind, or null when the model isn't offered that way. */
    static JsonObject listItem(BackendServer server, JsonObject model, int type) {
        String flag = type == BUY ? "isDirectBuy" : type == RENT_SALE ? "isRentSale" : "isLongRent";
        if (model.get(flag).getAsInt() != 1) {
            return null;
        }
        JsonObject item = new JsonObject();
        for (String field : new String[]{"carModelId", "carModelName", "url", "color", "decade",
                "vendorGuidePrice", "marketPrice", "leftLabel", "belowLabel"}) {
            item.add(field, model.get(field));
        }
        double down = 0, month = 0;
        if (type != BUY) {
            List<JsonObject> plans = plans(server, model.get("carModelId").getAsString(), type);
            if (plans.isEmpty()) {
                return null;
            }
            JsonObject plan = plans.get(0);
            down = plan.get(type == RENT_SALE ? "paymentDown" : "paymentDeposit").getAsDouble();
            month = plan.get(type == RENT_SALE ? "rentSalePaymentMonth" : "longRentPaymentMonth").getAsDouble();
        }
        item.addProperty("paymentDown", down);
        item.addProperty("paymentMonth", month);
        return item;
    }

    private static boolean matches(String wanted, String value) {
        return wanted.isEmpty() || wanted.equals(value);
    }

    private static boolean inRange(String code, double[] bounds, double value) {
        if (code.isEmpty() || "0".equals(code)) {
            return true;
        }
        int n;
        try {
            n = Integer.parseInt(code);
        } catch (NumberFormatException e) {
            n = -1;
        }
        if (n < 1 || n >= bounds.length) {
            throw new BackendServer.Failure(0, "筛选条件错误");
        }
        return value >= bounds[n - 1] && value < bounds[n];
    }

    /** Sort codes: 1/2 price high→low/low→high, 3/4 down payment, 5/6 monthly payment; 0 keeps the order. */
    private static void sort(List<JsonObject> list, String code) {
        if (code.isEmpty() || "0".equals(code)) {
            return;
        }
        String field;
        switch (code) {
            case "1": case "2": field = "marketPrice"; break;
            case "3": case "4": field = "paymentDown"; break;
            case "5": case "6": field = "paymentMonth"; break;
            default: throw new BackendServer.Failure(0, "排序条件错误");
        }
        Comparator<JsonObject> byField = Comparator.comparingDouble(item -> item.get(field).getAsDouble());
        list.sort(Integer.parseInt(code) % 2 == 1 ? byField.reversed() : byField);
    }

    private static double[] latLon(BackendServer.Request request) {
        try {
            return new double[]{Double.parseDouble(request.field("lat")), Double.parseDouble(request.field("lon"))};
        } catch (NumberFormatException e) {
            throw new BackendServer.Failure(0, "缺少定位");
        }
    }

    static List<JsonObject> stores(BackendServer server, String cityId, double[] from) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : server.seed().getAsJsonArray("stores")) {
            JsonObject store = element.getAsJsonObject();
            if (matches(cityId, store.get("cityId").getAsString())) {
                JsonObject copy = BackendServer.copy(store);
                copy.addProperty("distance", Math.round(metres(from[0], from[1],
                        store.get("latitude").getAsDouble(), store.get("longitude").getAsDouble())));
                list.add(copy);
            }
        }
        list.sort(Comparator.comparingDouble(store -> store.get("distance").getAsDouble()));
        return list;
    }

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String cityName(BackendServer server, String cityId) {
        for (JsonElement province : server.seed().getAsJsonObject("carConfig").getAsJsonArray("provinces")) {
            for (JsonElement city : province.getAsJsonObject().getAsJsonArray("citys")) {
                if (city.getAsJsonObject().get("cityCode").getAsString().equals(cityId)) {
                    return city.getAsJsonObject().get("cityName").getAsString();
                }
            }
        }
        return "";
    }

    /** CarDetail: the model, its default plans, its stock and the nearest store of the city (or of all). */
    static JsonObject detail(BackendServer server, JsonObject model, String cityId, double[] from) {
        String carModelId = model.get("carModelId").getAsString();
        JsonObject detail = new JsonObject();
        for (String field : new String[]{"carModelId", "carModelName", "decade", "color", "chooseNum",
                "vendorGuidePrice", "marketPrice", "carouselUrl", "detailUrl"}) {
            detail.add(field, model.get(field));
        }
        // The seed marks an offered kind with 1; the detail screen reads 0 as "offered".
        for (String flag : new String[]{"isDirectBuy", "isRentSale", "isLongRent"}) {
            detail.addProperty(flag, model.get(flag).getAsInt() == 1 ? 0 : 1);
        }
        detail.add("carUrl", model.get("url"));
        List<JsonObject> rentSale = plans(server, carModelId, RENT_SALE);
        if (!rentSale.isEmpty()) {
            JsonObject plan = rentSale.get(0);
            detail.add("rentSalePlanId", plan.get("planId"));
            detail.add("rentSaleType", plan.get("type"));
            for (String field : new String[]{"paymentDown", "rentSaleTenancy", "rentSalePaymentMonth"}) {
                detail.add(field, plan.get(field));
            }
        }
        List<JsonObject> longRent = plans(server, carModelId, LONG_RENT);
        if (!longRent.isEmpty()) {
            for (String field : new String[]{"longRentPlanId", "paymentDeposit", "longRentTenancy", "longRentPaymentMonth"}) {
                detail.add(field, longRent.get(0).get(field));
            }
        }
        int stock = 0;
        for (JsonElement depot : model.getAsJsonArray("depots")) {
            stock += depot.getAsJsonObject().getAsJsonArray("carNos").size();
        }
        detail.addProperty("stock", String.valueOf(stock));
        JsonArray params = model.getAsJsonArray("params");
        if (params.size() > 0) {
            detail.add("baseParam", params.get(0));
        }
        List<JsonObject> stores = stores(server, cityId, from);
        if (!stores.isEmpty()) {
            JsonObject store = stores.get(0);
            for (String field : new String[]{"storeId", "storeName", "addrDetail", "cityId", "distance"}) {
                detail.add(field, store.get(field));
            }
            detail.addProperty("cityName", cityName(server, store.get("cityId").getAsString()));
        }
        return detail;
    }
}
