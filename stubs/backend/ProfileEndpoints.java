// Part of the backend stand-in: the member's profile, real-name certification, invites and salesman
// (the personal record that CertificateActivity reads is OrderEndpoints' personalPro).
// Everything is read from and written to the member objects in server.members.
package backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class ProfileEndpoints {

    static void register(final BackendServer server) {
        server.seedMembers("profileMembers");

        // Changes what the request carries: the avatar's server path and/or the nickname.
        server.on("app/member/editInfo.do", request -> {
            JsonObject member = server.loggedIn(request, request.field("memberNo"));
            if (request.fields.containsKey("nickname")) {
                if (request.field("nickname").trim().isEmpty()) {
                    throw new BackendServer.Failure(0, "昵称不能为空");
                }
                member.addProperty("nickname", request.field("nickname").trim());
            }
            if (request.fields.containsKey("headImgUrl")) {
                member.addProperty("imgAvatar", request.field("headImgUrl"));
            }
            return null;
        });

        // A submission waits for review (statusExamine 2); a certified member (1) can't submit again.
        server.on("app/member/attestation.do", request -> {
            JsonObject member = server.loggedIn(request, request.field("memberNo"));
            int status = member.has("statusExamine") ? member.get("statusExamine").getAsInt() : 0;
            if (status == 1 || status == 2) {
                throw new BackendServer.Failure(0, status == 1 ? "您已经通过认证" : "认证审核中");
            }
            for (String field : new String[]{"memberName", "idcard", "imgIdcardFront", "imgIdcardBack"}) {
                if (request.field(field).isEmpty()) {
                    throw new BackendServer.Failure(0, "请完善认证信息");
                }
            }
            if (!request.field("idcard").matches("\\d{17}[\\dXx]")) {
                throw new BackendServer.Failure(0, "身份证号格式不正确");
            }
            member.addProperty("realname", request.field("memberName"));
            member.addProperty("idcard", request.field("idcard").toUpperCase());
            member.addProperty("imgIdcardFront", request.field("imgIdcardFront"));
            member.addProperty("imgIdcardBack", request.field("imgIdcardBack"));
            member.addProperty("statusExamine", 2);
            return null;
        });

        // The share of the member's invite: a register link carrying the member's invite code.
        server.on("app/member/memberInvite.do", request -> {
            JsonObject member = server.loggedIn(request, request.field("memberNo"));
            if (!member.has("codeReferral")) {
                member.addProperty("codeReferral", BackendServer.md5(member.get("memberNo").getAsString()).substring(0, 6));
            }
            String code = member.get("codeReferral").getAsString();
            String base = "http://" + request.headers.get("host");
            JsonObject invite = server.seed().getAsJsonObject("invite");
            JsonObject share = new JsonObject();
            share.addProperty("invitationCode", code);
            share.addProperty("redirectUrl", base + "/file-server/invite/register.html?code=" + code);
            share.addProperty("iconUrl", base + "/image-server/" + (member.has("imgAvatar") ? member.get("imgAvatar").getAsString() : "logo.png"));
            share.addProperty("shareTitle", invite.get("title").getAsString());
            share.addProperty("shareContent", String.format(invite.get("content").getAsString(), code));
            return share;
        });

        // Type 3: the members this member invited, newest first, each row with the inviter's totals
        // (types 1 and 2, a salesman's prospects and customers: CustomerEndpoints).
        server.on("app/personal/myCustomer.do", request -> {
            String memberNo = request.field("id");
            JsonObject inviter = server.loggedIn(request, memberNo);
            if (request.intField("type", 0) == 1 || request.intField("type", 0) == 2) {
                return server.page(CustomerEndpoints.customers(server, inviter, request.intField("type", 0)), request);
            }
            if (request.intField("type", 0) != 3) {
                throw new BackendServer.Failure(0, "类型错误");
            }
            List<JsonObject> invited = new ArrayList<>();
            for (JsonObject member : server.members.values()) {
                if (member.has("memberReferralNo") && memberNo.equals(member.get("memberReferralNo").getAsString())) {
                    invited.add(member);
                }
            }
            invited.sort(Comparator.comparing((JsonObject m) -> BackendServer.text(m, "registerDate")).reversed()
                    .thenComparing(m -> BackendServer.text(m, "memberNo")));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject member : invited) {
                JsonObject row = memberRow(member, member.has("dealNum") ? member.get("dealNum").getAsInt() : 0);
                row.addProperty("recommendedNum", invited.size());
                row.addProperty("reward", inviter.has("reward") ? inviter.get("reward").getAsDouble() : 0);
                rows.add(row);
            }
            return server.page(rows, request);
        });

        // The salesman (memberType 2 or 3) that the request names, with his store.
        server.on("app/personal/mySalesman.do", request -> {
            server.loggedIn(request);
            JsonObject salesman = server.member(request.field("salesmanNo"));
            if (salesman == null || salesman.get("memberType").getAsInt() == 1) {
                throw new BackendServer.Failure(0, "业务员不存在");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("realName", BackendServer.text(salesman, "realname"));
            for (String field : new String[]{"phone", "microSignal", "email", "storeName", "addrDetail", "imgAvatar"}) {
                answer.addProperty(field, BackendServer.text(salesman, field));
            }
            return answer;
        });
    }

    /** A member as the invite and customer lists show one: name, avatar, days since registering, deals. */
    static JsonObject memberRow(JsonObject member, int deals) {
        JsonObject row = new JsonObject();
        row.addProperty("memberNo", BackendServer.text(member, "memberNo"));
        row.addProperty("memberName", BackendServer.text(member, member.has("realname") ? "realname" : "nickname"));
        row.addProperty("img", BackendServer.text(member, "imgAvatar"));
        row.addProperty("timeRegister", member.has("registerDate") ? Math.max(0,
                ChronoUnit.DAYS.between(LocalDate.parse(BackendServer.text(member, "registerDate")), LocalDate.now())) : 0);
        row.addProperty("customerNum", deals);
        return row;
    }
}
