// Part of the backend stand-in: each member's wallet (small change, maintenance balance, depreciation
// fee), its records, the transfer into small change and withdrawals.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * The small-change balance is the member's own "balance". A wallet holds the maintenance balance, the
 * depreciation fee, the count of unpaid orders and the records, newest last. A record's "kind" is the
 * account it belongs to (1 small change, 2 maintenance, 3 depreciation fee), its "biz" says what it
 * was (income, withdrawal, transfer), and "arrived" is false for income not yet paid out and for
 * withdrawals the platform is still handling.
 */
class WalletEndpoints {

    private static final String[] BEAN_FIELDS = {"memberAccountDetailNo", "memberNo", "accountType", "accountTime",
            "accountMoney", "accountOverMoney", "objBizName"};

    static void register(final BackendServer server) {
        server.seedMembers("walletMembers");
        for (JsonElement wallet : server.seed().getAsJsonArray("wallets")) {
            server.wallets.put(wallet.getAsJsonObject().get("memberNo").getAsString(), wallet.getAsJsonObject());
        }

        server.on("app/myWallet/getWallet.do", request -> {
            String memberNo = request.field("memberNo");
            JsonObject member = server.loggedIn(request, memberNo);
            JsonObject wallet = wallet(server, memberNo);
            JsonObject home = new JsonObject();
            home.addProperty("memberNo", memberNo);
            home.addProperty("memberBalance", money(member, "balance"));
            home.addProperty("maintenanceBalance", money(wallet, "maintenanceBalance"));
            home.addProperty("acceleratedFee", money(wallet, "acceleratedFee"));
            home.addProperty("serviceChargePercent", server.seed().get("withdrawalChargePercent").getAsDouble());
            BigDecimal income = BigDecimal.ZERO, unpaid = BigDecimal.ZERO, withdrawn = BigDecimal.ZERO, pending = BigDecimal.ZERO;
            int pendingCount = 0;
            for (JsonElement element : wallet.getAsJsonArray("records")) {
                JsonObject record = element.getAsJsonObject();
                BigDecimal amount = record.get("accountMoney").getAsBigDecimal();
                if (isChangeIncome(record)) {
                    if (record.get("arrived").getAsBoolean()) {
                        income = income.add(amount);
                    } else {
                        unpaid = unpaid.add(amount);
                    }
                } else if ("withdrawal".equals(record.get("biz").getAsString())) {
                    withdrawn = withdrawn.add(amount);
                    if (!record.get("arrived").getAsBoolean()) {
                        pending = pending.add(amount);
                        pendingCount++;
                    }
                }
            }
            home.addProperty("totalIncome", income.doubleValue());
            home.addProperty("totalUnpaidAmount", unpaid.doubleValue());
            home.addProperty("totalWithdrawalAmount", withdrawn.doubleValue());
            home.addProperty("forWithdrawal", pending.doubleValue());
            home.addProperty("withdrawalNum", pendingCount);
            home.addProperty("noPayOrder", wallet.get("unpaidOrders").getAsInt() > 0 ? 1 : 0);
            return home;
        });

        // type 1-3: the ledger of that account (InfoType 1 expense, 2 income, else all); type 4 the
        // small-change income paid out, 5 the withdrawals, 6 the income not yet paid out. Newest first.
        server.on("app/myWallet/getWalletInfo.do", request -> {
            String memberNo = request.field("memberNo");
            server.loggedIn(request, memberNo);
            int type = request.intField("type", -1);
            int infoType = request.intField("InfoType", 0);
            JsonArray records = wallet(server, memberNo).getAsJsonArray("records");
            List<JsonObject> list = new ArrayList<>();
            for (int i = records.size() - 1; i >= 0; i--) {
                JsonObject record = records.get(i).getAsJsonObject();
                boolean arrived = record.get("arrived").getAsBoolean();
                boolean match;
                if (type >= 1 && type <= 3) {
                    match = record.get("kind").getAsInt() == type && (arrived || !isChangeIncome(record))
                            && (infoType != 1 && infoType != 2 || record.get("accountType").getAsInt() == infoType);
                } else if (type == 4 || type == 6) {
                    match = isChangeIncome(record) && arrived == (type == 4);
                } else {
                    match = type == 5 && "withdrawal".equals(record.get("biz").getAsString());
                }
                if (match) {
                    list.add(bean(memberNo, record));
                }
            }
            return server.page(list, request);
        });

        // "转入零钱": the whole maintenance balance moves into small change.
        server.on("app/myWallet/into.do", request -> {
            String memberNo = request.field("memberNo");
            JsonObject member = server.loggedIn(request, memberNo);
            JsonObject wallet = wallet(server, memberNo);
            BigDecimal amount = wallet.get("maintenanceBalance").getAsBigDecimal();
            if (amount.signum() <= 0) {
                throw new BackendServer.Failure(0, "维修款须大于0才可转入零钱账户");
            }
            BigDecimal balance = member.get("balance").getAsBigDecimal().add(amount);
            wallet.addProperty("maintenanceBalance", 0);
            member.addProperty("balance", balance);
            record(wallet, 2, 1, "transfer", true, "转入零钱", amount, BigDecimal.ZERO);
            record(wallet, 1, 2, "transfer", true, "维修款结余转入", amount, balance);
            return null;
        });

        server.on("app/myWallet/withdrawal.do", request -> {
            String memberNo = request.field("memberNo");
            JsonObject member = server.loggedIn(request, memberNo);
            JsonObject wallet = wallet(server, memberNo);
            BigDecimal amount;
            try {
                amount = new BigDecimal(request.field("withdrawalAmount")).setScale(2, RoundingMode.HALF_UP);
            } catch (NumberFormatException e) {
                throw new BackendServer.Failure(0, "请输入金额");
            }
            String account = request.field("alipayNo");
            BigDecimal balance = member.get("balance").getAsBigDecimal();
            if (amount.signum() <= 0) {
                throw new BackendServer.Failure(0, "暂无可提现余额");
            }
            if (amount.compareTo(balance) > 0) {
                throw new BackendServer.Failure(0, "提现金额不得大于余额");
            }
            if (!account.matches("^1\\d{10}$") && !account.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$")) {
                throw new BackendServer.Failure(0, "请输入正确的退款账户");
            }
            if (!member.has("statusExamine") || member.get("statusExamine").getAsInt() != 1) {
                throw new BackendServer.Failure(0, "请先认证您的账号");
            }
            if (wallet.get("unpaidOrders").getAsInt() > 0) {
                throw new BackendServer.Failure(0, "您有尚未支付的订单，暂无法提现");
            }
            balance = balance.subtract(amount);
            member.addProperty("balance", balance);
            record(wallet, 1, 1, "withdrawal", false, "提现至支付宝 " + account, amount, balance).addProperty("alipayNo", account);
            return null;
        });
    }

    /** A member's wallet; one who has none yet starts with an empty one. */
    static JsonObject wallet(BackendServer server, String memberNo) {
        return server.wallets.computeIfAbsent(memberNo, key -> {
            JsonObject wallet = new JsonObject();
            wallet.addProperty("memberNo", key);
            wallet.addProperty("maintenanceBalance", 0);
            wallet.addProperty("acceleratedFee", 0);
            wallet.addProperty("unpaidOrders", 0);
            wallet.add("records", new JsonArray());
            return wallet;
        });
    }

    private static boolean isChangeIncome(JsonObject record) {
        return record.get("kind").getAsInt() == 1 && "income".equals(record.get("biz").getAsString());
    }

    private static double money(JsonObject object, String name) {
        return object.has(name) ? object.get(name).getAsDouble() : 0;
    }

    private static JsonObject record(JsonObject wallet, int kind, int accountType, String biz, boolean arrived,
                                     String name, BigDecimal amount, BigDecimal over) {
        JsonArray records = wallet.getAsJsonArray("records");
        JsonObject record = new JsonObject();
        record.addProperty("memberAccountDetailNo", wallet.get("memberNo").getAsString() + "-" + (records.size() + 1));
        record.addProperty("kind", kind);
        record.addProperty("accountType", accountType);
        record.addProperty("biz", biz);
        record.addProperty("arrived", arrived);
        record.addProperty("objBizName", name);
        record.addProperty("accountMoney", amount);
        record.addProperty("accountOverMoney", over);
        record.addProperty("accountTime", BackendServer.now());
        records.add(record);
        return record;
    }

    private static JsonObject bean(String memberNo, JsonObject record) {
        JsonObject bean = BackendServer.copy(record, new JsonObject(), BEAN_FIELDS);
        bean.addProperty("memberNo", memberNo);
        return bean;
    }
}
