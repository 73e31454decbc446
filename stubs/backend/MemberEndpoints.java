// Part of the backend stand-in: SMS codes, login and the member's messages.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class MemberEndpoints {

    static void register(final BackendServer server) {
        // The code request is signed with MD5(phone + time + key), the key chosen by the request's tag.
        server.on("app/member/sendVerificationCode.do", request -> {
            String phone = phone(request);
            JsonObject keys = server.seed().getAsJsonObject("signKeys");
            String tag = request.field("tag");
            if (!keys.has(tag) || !BackendServer.md5(phone + request.field("time") + keys.get(tag).getAsString())
                    .equalsIgnoreCase(request.field("sign"))) {
                throw new BackendServer.Failure(0, "签名错误");
            }
            server.smsCodes.put(phone, String.valueOf(server.nextCode()));
            return null;
        });

        // A phone seen for the first time becomes a new member; each code logs in once.
        server.on("app/member/login.do", request -> {
            String phone = request.field("phone");
            useCode(server, phone, request.field("veCode"));
            JsonObject member = server.memberByPhone(phone);
            if (member == null) {
                member = new JsonObject();
                member.addProperty("memberNo", String.format("M%04d", server.members.size() + 1));
                member.addProperty("phone", phone);
                member.addProperty("memberType", 1);
                member.addProperty("statusMember", 1);
                member.addProperty("balance", 0);
                server.members.put(member.get("memberNo").getAsString(), member);
            }
            // The invite QR code's picture, served by this server's image host.
            member.addProperty("qrcode", "http://" + request.headers.get("host") + "/image-server/qrcode/"
                    + member.get("memberNo").getAsString() + ".png");
            if (!request.field("clientId").isEmpty()) {
                member.addProperty("clientId", request.field("clientId"));
            }
            server.sessions.put(member.get("memberNo").getAsString(), System.currentTimeMillis());
            return member;
        });

        server.on("app/message/list.do", request -> {
            String memberNo = request.field("memberNo");
            server.loggedIn(request, memberNo);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject message : server.messages) {
                list.add(withReadStatus(server, memberNo, message));
            }
            return server.page(list, request);
        });

        // Opening a message marks it read for the member that the memberNo header names.
        server.on("app/message/details.do", request -> {
            String memberNo = request.headers.get("memberno");
            for (JsonObject message : server.messages) {
                if (message.get("messageId").getAsString().equals(request.field("messageId"))) {
                    if (memberNo != null && server.member(memberNo) != null) {
                        read(server, memberNo).add(request.field("messageId"));
                    }
                    return withReadStatus(server, memberNo, message);
                }
            }
            throw new BackendServer.Failure(0, "消息不存在");
        });
    }

    /** The request's phone, which must be 11 digits starting with 1. */
    static String phone(BackendServer.Request request) {
        String phone = request.field("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new BackendServer.Failure(0, "手机号格式不正确");
        }
        return phone;
    }

    /** Uses up the SMS code made for a phone; a missing or other code fails. */
    static void useCode(BackendServer server, String phone, String code) {
        String made = server.smsCodes.get(phone);
        if (made == null || !made.equals(code)) {
            throw new BackendServer.Failure(0, "验证码错误");
        }
        server.smsCodes.remove(phone);
    }

    static Set<String> read(BackendServer server, String memberNo) {
        return server.readMessages.computeIfAbsent(memberNo, key -> new HashSet<>());
    }

    private static JsonObject withReadStatus(BackendServer server, String memberNo, JsonObject message) {
        JsonObject copy = new JsonParser().parse(message.toString()).getAsJsonObject();
        boolean isRead = memberNo != null && read(server, memberNo).contains(message.get("messageId").getAsString());
        copy.addProperty("readStatus", isRead ? 1 : 0);
        return copy;
    }
}
