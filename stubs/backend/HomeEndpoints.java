// Part of the backend stand-in: the home page's banners and car floors, the personal centre, the
// partner application and the update check.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class HomeEndpoints {

    static void register(final BackendServer server) {
        server.on("app/home/advertCarouselList.do", request -> server.seed().get("banners"));

        // Product floors carry the model's list row for their lease kind, as the car list shows it.
        server.on("app/home/advertFloorList.do", request -> {
            List<JsonObject> floors = new ArrayList<>();
            for (JsonElement element : server.seed().getAsJsonArray("floors")) {
                JsonObject floor = element.getAsJsonObject();
                JsonObject answer = BackendServer.copy(floor, new JsonObject(), "advertName", "pageDisplay", "advertPicUrl", "jumpType",
                        "carModelId", "carModelType");
                if (floor.has("proType")) {
                    int type = floor.get("proType").getAsInt();
                    JsonObject model = CarEndpoints.model(server, floor.get("carModelId").getAsString());
                    JsonObject row = CarEndpoints.listItem(server, model, type);
                    JsonObject car = new JsonObject();
                    car.add("carModelId", row.get("carModelId"));
                    car.add("carModelName", row.get("carModelName"));
                    car.add("carModelUrl", row.get("url"));
                    car.addProperty("choiceNum", model.get("chooseNum").getAsInt());
                    for (String field : new String[]{"vendorGuidePrice", "marketPrice", "paymentDown", "paymentMonth", "leftLabel", "belowLabel"}) {
                        car.add(field, row.get(field));
                    }
                    car.addProperty("proType", type);
                    answer.add("advertToCarModelVo", car);
                }
                floors.add(answer);
            }
            return server.page(floors, request);
        });

        // The member with the figures of the member tab: a salesman's prospects, customers and
        // orders to confirm, a car manager's orders to inspect, the member's salesman and late terms.
        server.on("app/personal/personalCenter.do", request -> {
            JsonObject member = server.loggedIn(request, request.field("memberNo"));
            JsonObject centre = BackendServer.copy(member);
            centre.addProperty("prospectiveCustomerNum", CustomerEndpoints.customers(server, member, 1).size());
            centre.addProperty("customerNum", CustomerEndpoints.customers(server, member, 2).size());
            centre.addProperty("customerOrderInfo", CustomerEndpoints.waiting(server, member));
            JsonObject salesman = member.has("memberBusinessNo") ? server.member(member.get("memberBusinessNo").getAsString()) : null;
            centre.addProperty("memberBusinessName", salesman == null ? "" : salesman.get("realname").getAsString());
            centre.addProperty("overdueNum", MyOrderEndpoints.lateTerms(server, member.get("memberNo").getAsString()));
            return centre;
        });

        // Only a certified member may become a partner.
        server.on("app/member/applyPartner.do", request -> {
            JsonObject member = server.loggedIn(request, request.field("memberNo"));
            if (!member.has("statusExamine") || member.get("statusExamine").getAsInt() != 1) {
                throw new BackendServer.Failure(0, "请先完成实名认证");
            }
            member.addProperty("isPartner", 1);
            return null;
        });

        server.on("checkForUpdate/checkForUpdate.do", request -> server.seed().get("appUpdate"));
    }

    /** The apk of the newest build: adFileSize megabytes, its bytes made from the build number. */
    static byte[] apk(BackendServer server) {
        JsonObject update = server.seed().getAsJsonObject("appUpdate");
        byte[] apk = new byte[(int) (update.get("adFileSize").getAsDouble() * 1024 * 1024)];
        int build = update.get("build").getAsInt();
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) (build + i);
        }
        return apk;
    }
}
