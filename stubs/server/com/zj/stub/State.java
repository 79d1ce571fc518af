/*
 * Part of the backend stand-in (see StubServer): the in-memory state both backends share.
 * Accounts are seeded from stubs/server/data/salesmen.json, their opening goods money and wallet
 * incomes from funds.json, messages from messages.json, app versions from appver.json and banks
 * from banks.json; each routes class keeps the rest of its area's state here or in its own fields.
 */
package com.zj.stub;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class State {

    /** One salesman account (fields as in salesmen.json). */
    public static class Salesman {
        public int id;
        public String loginName;
        public String password;
        public String name;
        public String phone;
        /** 1: may see wallet, goods money and version sales. */
        public int types;
        public int userType;
        public String agentName;
        public transient String aticket;
        public transient String bticket;
    }

    /** One message (work reminder S100-S102 in group "service", system notice S200/S201 in group "system"). */
    public static class Message {
        public int id;
        public int salesmanId;
        public String groupFlag;
        public String msgType;
        public String msgTitle;
        public String msgContent;
        public String msgExt;
        public String msgCreateTime;
        public int isRead;
    }

    /** A goods-money (货款) ledger line: money > 0 paid in, < 0 spent (versionName set when it bought a merchant version). */
    public static class FundRecord {
        public int salesmanId;
        public BigDecimal money;
        public int businessTypes;
        public String businessTypesStr;
        public String remarks;
        public String versionName;
        public long time;
    }

    /** A wallet income: side "a" is online business (YOU选, Base B), side "b" fee income (Base A). */
    public static class Income {
        public int salesmanId;
        public String side;
        public BigDecimal money;
        public String businessTypes;
        public String businessTypesStr;
        public String remarks;
        public String transactionNo;
        public long time;
    }

    /** A withdrawal account: ftype 0 Alipay, 1 bank card. */
    public static class Account {
        public int id;
        public int salesmanId;
        public int ftype;
        public String realName;
        public String bankName;
        public String bankBranchName;
        public String withdrawalsNo;
        public String iconUrl;
    }

    /** A withdrawal: aFee leaves the side-a balance, bFee the side-b balance; status 0 pending, 1 paid, 2 refused. */
    public static class Withdrawal {
        public int id;
        public int salesmanId;
        public int accId;
        public BigDecimal aFee;
        public BigDecimal bFee;
        public int status;
        public String statusRemarks;
        public long time;
    }

    /** An app version record (system/appver/ver answers the newest one for fromApp + verName). */
    public static class AppVersion {
        public String fromApp;
        public String verName;
        public String verNo;
        public String contents;
        public String download;
        public int isForce;
    }

    /** A bank of pos/bank/list (seeded from banks.json). */
    public static class Bank {
        public int id;
        public String supperCode;
        public String code;
        public String name;
        public String wholeName;
        public String icon;
    }

    /** A mail the stand-in was asked to send (it sends none; it keeps them). */
    public static class Mail {
        public int salesmanId;
        public String to;
        public String what;
        public String attachment;
        public long time;
    }

    /**
     * Keys every map in merchants, keepers and alineShops should carry besides "salesmanId", so
     * acy/salesman/achievement can count them: ADDED_AT (Long, epoch ms when it was submitted) and
     * PASSED (Boolean.TRUE once it passed audit). A map without ADDED_AT counts as added today.
     */
    public static final String ADDED_AT = "addedAt";
    public static final String PASSED = "auditPassed";

    public final List<Salesman> salesmen = new ArrayList<>();
    public final List<Message> messages = new CopyOnWriteArrayList<>();
    public final List<FundRecord> goodsMoney = new CopyOnWriteArrayList<>();
    public final List<Income> incomes = new CopyOnWriteArrayList<>();
    public final List<Account> accounts = new CopyOnWriteArrayList<>();
    public final List<Withdrawal> withdrawals = new CopyOnWriteArrayList<>();
    public final List<AppVersion> appVersions = new CopyOnWriteArrayList<>();
    public final List<Bank> banks = new CopyOnWriteArrayList<>();
    public final List<Mail> mails = new CopyOnWriteArrayList<>();
    /** Objects of the OSS stand-in, by "bucket/key". */
    public final Map<String, byte[]> ossObjects = new ConcurrentHashMap<>();
    /** STS credentials issued (AccessKeyId → SecurityToken); the OSS stand-in accepts only these. */
    public final Map<String, String> stsTokens = new ConcurrentHashMap<>();
    /** The AccessKeySecret issued with each AccessKeyId; the OSS stand-in checks request signatures with it. */
    public final Map<String, String> stsSecrets = new ConcurrentHashMap<>();
    private final AtomicInteger mIds = new AtomicInteger(5000);
    /** Base A merchants (YOU选商服 and the older onboarding), one map per shop, keyed by the bean field names; "salesmanId" ties each to its salesman (and ADDED_AT / PASSED, for the performance counts). */
    public final List<Map<String, Object>> merchants = new CopyOnWriteArrayList<>();
    /** YOU掌柜 (SK) applications, one map per subId, with "salesmanId", ADDED_AT, PASSED. */
    public final List<Map<String, Object>> keepers = new CopyOnWriteArrayList<>();
    /** Base B (YOU选) shops, one map per shopId, with "salesmanId", ADDED_AT, PASSED. */
    public final List<Map<String, Object>> alineShops = new CopyOnWriteArrayList<>();
    /** Verification codes sent, by phone (system/smscode/send, salesman/sendsms, appgp/shopForA/sendCode …). */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, Salesman> mTicketsA = new ConcurrentHashMap<>();
    private final Map<String, Salesman> mTicketsB = new ConcurrentHashMap<>();

    State() {
        try {
            List<Salesman> seed = StubServer.GSON.fromJson(StubServer.readData("salesmen.json"),
                    new TypeToken<List<Salesman>>() {}.getType());
            salesmen.addAll(seed);
            seedAccountData();
        } catch (IOException e) {
            throw new IllegalStateException("stub seed data missing under " + StubServer.DATA_DIR, e);
        }
    }

    private void seedAccountData() throws IOException {
        Map<String, List<Map<String, Object>>> funds = StubServer.GSON.fromJson(StubServer.readData("funds.json"),
                new TypeToken<Map<String, List<Map<String, Object>>>>() {}.getType());
        long day = 24L * 3600 * 1000;
        for (Map<String, Object> m : funds.get("goodsMoney")) {
            FundRecord r = new FundRecord();
            r.salesmanId = ((Number) m.get("salesmanId")).intValue();
            r.money = new BigDecimal((String) m.get("money"));
            r.businessTypes = ((Number) m.get("businessTypes")).intValue();
            r.businessTypesStr = (String) m.get("businessTypesStr");
            r.remarks = (String) m.get("remarks");
            r.time = System.currentTimeMillis() - ((Number) m.get("daysAgo")).longValue() * day;
            goodsMoney.add(r);
        }
        for (Map<String, Object> m : funds.get("incomes")) {
            Income r = new Income();
            r.salesmanId = ((Number) m.get("salesmanId")).intValue();
            r.side = (String) m.get("side");
            r.money = new BigDecimal((String) m.get("money"));
            r.businessTypes = (String) m.get("businessTypes");
            r.businessTypesStr = (String) m.get("businessTypesStr");
            r.remarks = (String) m.get("remarks");
            r.time = System.currentTimeMillis() - ((Number) m.get("daysAgo")).longValue() * day;
            r.transactionNo = "T" + r.time;
            incomes.add(r);
        }
        List<Message> msgs = StubServer.GSON.fromJson(StubServer.readData("messages.json"),
                new TypeToken<List<Message>>() {}.getType());
        messages.addAll(msgs);
        appVersions.addAll(StubServer.GSON.<List<AppVersion>>fromJson(StubServer.readData("appver.json"),
                new TypeToken<List<AppVersion>>() {}.getType()));
        banks.addAll(StubServer.GSON.<List<Bank>>fromJson(StubServer.readData("banks.json"),
                new TypeToken<List<Bank>>() {}.getType()));
    }

    /** A fresh id for records made at run time. */
    public int nextId() {
        return mIds.incrementAndGet();
    }

    public static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** Adds a message for a salesman (e.g. a work reminder when one of his applications changes state). */
    public Message addMessage(int salesmanId, String msgType, String title, String content, String ext) {
        Message m = new Message();
        m.id = nextId();
        m.salesmanId = salesmanId;
        m.groupFlag = msgType.startsWith("S2") ? "system" : "service";
        m.msgType = msgType;
        m.msgTitle = title;
        m.msgContent = content;
        m.msgExt = ext;
        m.msgCreateTime = time(System.currentTimeMillis());
        messages.add(m);
        return m;
    }

    /** Unread messages of this salesman in the group ("system" or "service"). */
    public int unread(Salesman s, String groupFlag) {
        int n = 0;
        for (Message m : messages) if (m.salesmanId == s.id && m.groupFlag.equals(groupFlag) && m.isRead == 0) n++;
        return n;
    }

    public BigDecimal goodsBalance(Salesman s) {
        BigDecimal sum = BigDecimal.ZERO;
        for (FundRecord r : goodsMoney) if (r.salesmanId == s.id) sum = sum.add(r.money);
        return sum;
    }

    /** Pays a merchant version from the salesman's goods money; refused when the balance is short. */
    public FundRecord spendGoodsMoney(Salesman s, BigDecimal amount, String versionName, String remarks) throws StubServer.Fail {
        synchronized (goodsMoney) {
            if (goodsBalance(s).compareTo(amount) < 0) throw new StubServer.Fail("货款余额不足");
            FundRecord r = new FundRecord();
            r.salesmanId = s.id;
            r.money = amount.negate();
            r.businessTypes = 1;
            r.businessTypesStr = "开通版本";
            r.remarks = remarks;
            r.versionName = versionName;
            r.time = System.currentTimeMillis();
            goodsMoney.add(r);
            return r;
        }
    }

    /** Wallet balance of one side ("a" or "b"): its incomes less what withdrawals took from it (refused ones give it back). */
    public BigDecimal wallet(Salesman s, String side) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Income i : incomes) if (i.salesmanId == s.id && i.side.equals(side)) sum = sum.add(i.money);
        for (Withdrawal w : withdrawals) {
            if (w.salesmanId == s.id && w.status != 2) sum = sum.subtract("a".equals(side) ? w.aFee : w.bFee);
        }
        return sum;
    }

    public Salesman salesmanByLogin(String loginName) {
        for (Salesman s : salesmen) if (s.loginName.equals(loginName) || s.phone.equals(loginName)) return s;
        return null;
    }

    /** Issues a fresh pair of tickets for this salesman (aticket for Base B, bticket for Base A). */
    public void issueTickets(Salesman s) {
        if (s.aticket != null) mTicketsA.remove(s.aticket);
        if (s.bticket != null) mTicketsB.remove(s.bticket);
        s.aticket = UUID.randomUUID().toString().replace("-", "");
        s.bticket = UUID.randomUUID().toString().replace("-", "");
        mTicketsA.put(s.aticket, s);
        mTicketsB.put(s.bticket, s);
    }

    public void dropTickets(Salesman s) {
        if (s.aticket != null) mTicketsA.remove(s.aticket);
        if (s.bticket != null) mTicketsB.remove(s.bticket);
        s.aticket = null;
        s.bticket = null;
    }

    /** The salesman whose Base A ticket (C-User-ticket, the app's ticket_b) this is, or null. */
    public Salesman salesmanOfB(String ticket) {
        return ticket == null ? null : mTicketsB.get(ticket);
    }

    /** The salesman whose Base B ticket (form parameter ticket, the app's ticket_a) this is, or null. */
    public Salesman salesmanOfA(String ticket) {
        return ticket == null ? null : mTicketsA.get(ticket);
    }
}
