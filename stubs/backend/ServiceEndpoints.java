// Part of the backend stand-in: a channel member's stores, their staff and the staff's clients; a
// member's traffic violations; the service phone lines by distance; the unread message count.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class ServiceEndpoints {

    static void register(final BackendServer server) {
        // The stores whose channel member (by phone) is the requesting member, with their counts.
        server.on("app/member/channelStoresList.do", request -> {
            JsonObject member = server.loggedIn(request, request.field("memberNo"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject store : all(server, "channelStores")) {
                if (store.get("channelPhone").getAsString().equals(member.get("phone").getAsString())) {
                    int[] counts = storeCounts(server, store.get("storeId").getAsString());
                    JsonObject row = new JsonObject();
                    row.add("storeId", store.get("storeId"));
                    row.add("storeName", store.get("storeName"));
                    row.add("addrDetail", store.get("addrDetail"));
                    row.addProperty("tokerNumber", String.valueOf(counts[1]));
                    row.addProperty("transactionNumber", String.valueOf(counts[2]));
                    list.add(row);
                }
            }
            return server.page(list, request);
        });

        // One of the member's stores: its details and counts, and a page of its staff with theirs.
        server.on("app/member/channelStoresDetail.do", request -> {
            JsonObject member = server.loggedIn(request);
            JsonObject store = null;
            for (JsonObject each : all(server, "channelStores")) {
                if (each.get("storeId").getAsString().equals(request.field("storeId"))
                        && each.get("channelPhone").getAsString().equals(member.get("phone").getAsString())) {
                    store = each;
                }
            }
            if (store == null) {
                throw new BackendServer.Failure(0, "门店不存在");
            }
            int[] counts = storeCounts(server, store.get("storeId").getAsString());
            JsonObject detail = new JsonObject();
            for (String key : new String[]{"storeName", "addrDetail", "contactName", "contactPhone"}) {
                detail.add(key, store.get(key));
            }
            detail.add("timeCreateStr", store.get("timeCreate"));
            detail.addProperty("sumSalesman", counts[0]);
            detail.addProperty("sumTuokeCount", counts[1]);
            detail.addProperty("sumOrderCount", counts[2]);
            List<JsonObject> staff = new ArrayList<>();
            for (JsonObject person : staffOf(server, store.get("storeId").getAsString())) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"memberNo", "nickname", "phone", "salesmanTypeName"}) {
                    row.add(key, person.get(key));
                }
                List<JsonObject> clients = clientsOf(server, person.get("memberNo").getAsString());
                row.addProperty("tuokeCount", clients.size());
                row.addProperty("sumOrderCount", orders(clients));
                staff.add(row);
            }
            detail.add("storeDetailList", server.page(staff, request));
            return detail;
        });

        // A page of the clients that one staff member brought in, with their days since registering.
        server.on("app/member/channelUpMemberList.do", request -> {
            server.loggedIn(request);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject client : clientsOf(server, request.field("memberNo"))) {
                JsonObject row = new JsonObject();
                row.add("memberName", client.get("memberName"));
                row.add("memberUrL", client.get("imgAvatar"));
                row.addProperty("memberRegisterDay", String.valueOf(ChronoUnit.DAYS.between(
                        LocalDate.parse(client.get("timeRegister").getAsString()), LocalDate.now())));
                row.add("transactionNumber", client.get("orderNum"));
                list.add(row);
            }
            return server.page(list, request);
        });

        // The member's violations (by phone), latest first.
        server.on("app/car/illegalList.do", request -> {
            JsonObject member = server.loggedIn(request, request.field("memberNo"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject illegal : all(server, "illegals")) {
                if (illegal.get("memberPhone").getAsString().equals(member.get("phone").getAsString())) {
                    list.add(illegal);
                }
            }
            list.sort(Comparator.comparing((JsonObject each) -> each.get("illegalTime").getAsString()).reversed());
            return server.page(list, request);
        });

        server.on("app/car/illegalDetails.do", request -> {
            JsonObject member = server.loggedIn(request);
            for (JsonObject illegal : all(server, "illegals")) {
                if (illegal.get("illegalId").getAsString().equals(request.field("illegalId"))
                        && illegal.get("memberPhone").getAsString().equals(member.get("phone").getAsString())) {
                    return illegal;
                }
            }
            throw new BackendServer.Failure(0, "违章记录不存在");
        });

        // The service lines, nearest to the request's position first.
        server.on("app/message/phoneCounsel.do", request -> {
            final double lat;
            final double lon;
            try {
                lat = Double.parseDouble(request.field("lat"));
                lon = Double.parseDouble(request.field("lon"));
            } catch (NumberFormatException e) {
                throw new BackendServer.Failure(0, "定位信息缺失");
            }
            List<JsonObject> list = all(server, "serviceLines");
            list.sort(Comparator.comparingDouble(line -> CarEndpoints.metres(lat, lon,
                    line.get("latitude").getAsDouble(), line.get("longitude").getAsDouble())));
            return list;
        });

        // The messages that the member has not opened yet.
        server.on("app/message/unreadCount.do", request -> {
            String memberNo = request.field("memberNo");
            server.loggedIn(request, memberNo);
            int unread = 0;
            for (JsonObject message : server.messages) {
                unread += MemberEndpoints.read(server, memberNo).contains(message.get("messageId").getAsString()) ? 0 : 1;
            }
            return unread;
        });
    }

    private static List<JsonObject> all(BackendServer server, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement each : server.seed().getAsJsonArray(key)) {
            list.add(each.getAsJsonObject());
        }
        return list;
    }

    private static List<JsonObject> staffOf(BackendServer server, String storeId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject person : all(server, "channelStaff")) {
            if (person.get("storeId").getAsString().equals(storeId)) {
                list.add(person);
            }
        }
        return list;
    }

    private static List<JsonObject> clientsOf(BackendServer server, String staffNo) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject client : all(server, "channelClients")) {
            if (client.get("memberReferralNo").getAsString().equals(staffNo)) {
                list.add(client);
            }
        }
        return list;
    }

    private static int orders(List<JsonObject> clients) {
        int sum = 0;
        for (JsonObject client : clients) {
            sum += client.get("orderNum").getAsInt();
        }
        return sum;
    }

    /** A store's staff, the clients they brought in, and those clients' orders. */
    private static int[] storeCounts(BackendServer server, String storeId) {
        int[] counts = new int[3];
        for (JsonObject person : staffOf(server, storeId)) {
            List<JsonObject> clients = clientsOf(server, person.get("memberNo").getAsString());
            counts[0]++;
            counts[1] += clients.size();
            counts[2] += orders(clients);
        }
        return counts;
    }
}
