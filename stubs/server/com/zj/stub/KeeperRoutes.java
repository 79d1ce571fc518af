/*
 * Part of the backend stand-in (see StubServer): Base A endpoints of YOU掌柜 (SK) — the five-step
 * application (phone, company and legal person, shop, settlement with its devices, voucher
 * photos), its lists, detail and audit remarks, and the older steps 1-2. Each application is one
 * map in State.keepers holding its parts as submitted; step 5 sends it to audit, and audit()
 * is the back office's decision. Status names, account types and the service phone come from
 * data/keeper_audit.json, version names from data/versions.json.
 */
package com.zj.stub;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class KeeperRoutes {

    /** Audit status of an application: 0 being filled in, 1 submitted for audit, 3 refused, 4 passed. */
    static final int FILLING = 0, SUBMITTED = 1, REFUSED = 3, PASSED = 4;
    static final String[] REALNAME = {"businessStartTime", "businessEndTime", "businessNo", "contacts", "contactsPhone",
            "fax", "legalPerson", "legalPersonIdCard", "legalPersonIdCardStartTime", "legalPersonIdCardEndTime", "legalPersonPhone"};
    static final String[] SUB = {"email", "protocolNo", "shopName", "mobile", "protocolType"};
    static final String[] SHOP = {"shopName", "branchScop", "businessAddress", "businessAreaCode", "businessScopeMaster",
            "businessScopeSlave", "monthTurnover", "openingTime", "rentStartTime", "rentEndTime", "businessStartTime",
            "businessEndTime", "transactionSectionStart", "transactionSectionEnd", "zipCode", "isBranch", "isRent",
            "branchCount", "businessArea", "staffCount"};
    static final String[] VOUCHER = {"businessLicense", "bankOpenPermit", "legalPersonPositive", "legalPersonNegative",
            "doorPhoto", "businessPlacePhone", "subAgreement", "siteEnvironmentPhoto"};
    static final String[] VOUCHER_NAMES = {"营业执照", "银行开户许可证", "法人身份证正面", "法人身份证反面",
            "门头照", "经营场所照", "商户协议", "场地环境照"};

    /** Seeded from data/keeper_audit.json. */
    static class Audit {
        Map<String, String> statusNames;
        Map<String, String> accountTypes;
        String servicePhone;
    }

    private final State st;
    private final Audit mAudit;
    /** Version names by shopVersionId (data/versions.json). */
    private final Map<String, String> mVersions;

    private KeeperRoutes(StubServer s) throws IOException {
        st = s.state;
        mAudit = StubServer.GSON.fromJson(StubServer.readData("keeper_audit.json"), Audit.class);
        Map<String, Map<String, String>> v = StubServer.GSON.fromJson(StubServer.readData("versions.json"),
                new TypeToken<Map<String, Object>>() {}.getType());
        mVersions = v.get("names");
    }

    static void register(StubServer s) {
        try {
            new KeeperRoutes(s).routes(s);
        } catch (IOException e) {
            throw new IllegalStateException("stub seed data missing: keeper_audit.json or versions.json", e);
        }
    }

    private void routes(StubServer s) {
        s.a("acy/devices/sub/p4/add", r -> map("data", register(r, r.p("smscode"), null)));
        s.a("acy/devices/sub/add", this::registerOld);
        s.a("acy/devices/subrealname/p4/add", r -> realname(r, true));
        s.a("acy/devices/subrealname/add", r -> realname(r, false));
        s.a("acy/devices/subshop/add", this::shop);
        s.a("acy/devices/subsettlement/add", this::settlement);
        s.a("acy/devices/subvoucher/add", this::voucher);
        s.a("acy/devices/sub/detail", r -> detail(own(r, r.p("id"))));
        s.a("acy/devices/sub/audlist", this::audList);
        s.a("acy/devices/sub/sublist", this::subList);
        s.a("acy/devices/sub/remarks", this::remarks);
        s.a("acy/shop/shopSubDetail", this::shopSubDetail);
    }

    /**
     * The back office's decision on a submitted application (the stand-in has no auditor of its
     * own): pass, or refuse with the remarks the salesman sees. The salesman gets a work reminder.
     */
    public static void audit(StubServer s, String subId, boolean pass, String remarks) throws StubServer.Fail {
        Map<String, Object> k = find(s.state, subId);
        if (k == null) throw new StubServer.Fail("进件不存在");
        if (num(k.get("auditStatus")) != SUBMITTED) throw new StubServer.Fail("该进件不在审核中");
        k.put("auditStatus", pass ? PASSED : REFUSED);
        k.put("remarks", pass ? "" : remarks);
        if (pass) k.put(State.PASSED, Boolean.TRUE);
        String name = str(part(k, "sub").get("shopName"));
        s.state.addMessage(num(k.get("salesmanId")), "S102", "YOU掌柜进件" + (pass ? "审核通过" : "审核失败"),
                name + (pass ? " 的YOU掌柜进件已审核通过。" : " 的YOU掌柜进件审核失败：" + remarks), str(k.get("shopId")));
    }

    // ---- the five steps ----

    /** Step 1: the keeper's phone and its SMS code; an unfinished application of this phone is taken up again. */
    private String register(Req r, String code, Map<String, Object> sub) throws StubServer.Fail {
        String mobile = r.need("mobile", "请输入手机号").trim();
        if (!mobile.matches("1\\d{10}")) throw new StubServer.Fail("手机号格式不正确");
        checkCode(st, mobile, code);
        for (Map<String, Object> k : st.keepers) {
            if (num(k.get("salesmanId")) != r.salesman.id || !mobile.equals(k.get("mobile"))) continue;
            if (num(k.get("auditStatus")) == PASSED) throw new StubServer.Fail("该手机号已开通YOU掌柜");
            if (num(k.get("auditStatus")) == SUBMITTED) throw new StubServer.Fail("该手机号的进件正在审核中");
            if (sub != null) part(k, "sub").putAll(sub);
            return str(k.get("subId"));
        }
        Map<String, Object> k = new LinkedHashMap<>();
        String subId = String.valueOf(st.nextId());
        k.put("subId", subId);
        k.put("salesmanId", r.salesman.id);
        k.put("mobile", mobile);
        Map<String, Object> merchant = merchantByPhone(st, r.salesman.id, mobile);
        // 已是本业务员的商户时挂在该商户下，否则以进件自身的编号作店铺编号
        k.put("shopId", merchant != null ? num(merchant.get("shopId")) : st.nextId());
        k.put("auditStatus", FILLING);
        k.put(State.ADDED_AT, System.currentTimeMillis());
        Map<String, Object> part = new LinkedHashMap<>();
        part.put("mobile", mobile);
        if (sub != null) part.putAll(sub);
        k.put("sub", part);
        st.keepers.add(k);
        return subId;
    }

    /** The older step 1 (SKRegisterFragment): phone and code with the contract part (email, protocol, type, shop name). */
    private Object registerOld(Req r) throws StubServer.Fail {
        r.need("protocolNo", "请输入协议编号");
        String type = r.p("protocolType");
        if (!type.equals("1") && !type.equals("2")) throw new StubServer.Fail("请选择商户类型");
        r.need("shopName", "请输入商户名称");
        if (!r.p("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new StubServer.Fail("邮箱格式不正确");
        Map<String, Object> sub = new LinkedHashMap<>();
        for (String f : SUB) if (!f.equals("mobile")) sub.put(f, f.equals("protocolType") ? Integer.parseInt(type) : r.p(f));
        return register(r, r.p("smscode"), sub);
    }

    /** Step 2: company and legal person (p4 also carries the contract part: email, protocol, shop name). */
    private Object realname(Req r, boolean p4) throws StubServer.Fail {
        Map<String, Object> k = editable(r, r.p("subId"));
        r.need("businessNo", "请输入营业执照号");
        String start = r.need("businessStartTime", "请选择营业执照起始日期");
        String end = r.need("businessEndTime", "请选择营业执照截止日期");
        if (end.compareTo(start) <= 0) throw new StubServer.Fail("营业执照截止日期须晚于起始日期");
        r.need("legalPerson", "请输入法人姓名");
        if (!r.p("legalPersonIdCard").trim().matches("\\d{15}|\\d{17}[0-9Xx]")) throw new StubServer.Fail("法人身份证号格式不正确");
        if (!r.p("legalPersonPhone").trim().matches("1\\d{10}")) throw new StubServer.Fail("法人手机号格式不正确");
        String idStart = r.p("legalPersonIdCardStartTime"), idEnd = r.p("legalPersonIdCardEndTime");
        if (!idStart.isEmpty() && !idEnd.isEmpty() && idEnd.compareTo(idStart) <= 0) {
            throw new StubServer.Fail("身份证截止日期须晚于起始日期");
        }
        r.need("contacts", "请输入联系人");
        r.need("contactsPhone", "请输入联系人电话");
        if (p4) {
            String type = r.p("protocolType");
            if (!type.equals("1") && !type.equals("2")) throw new StubServer.Fail("请选择商户类型");
            r.need("shopName", "请输入商户名称");
            if (!r.p("email").isEmpty() && !r.p("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new StubServer.Fail("邮箱格式不正确");
            }
            Map<String, Object> sub = part(k, "sub");
            for (String f : SUB) if (!f.equals("mobile")) sub.put(f, f.equals("protocolType") ? Integer.parseInt(type) : r.p(f));
        }
        k.put("realname", pick(r, REALNAME));
        return str(k.get("subId"));
    }

    /** Step 3: the shop. */
    private Object shop(Req r) throws StubServer.Fail {
        Map<String, Object> k = editable(r, r.p("subId"));
        need(k, "realname", "请先填写商户和法人信息");
        r.need("shopName", "请输入店铺名称");
        r.need("businessAddress", "请选择经营地址");
        r.need("businessAreaCode", "请重新选择经营地址");
        Map<String, Object> shop = pick(r, SHOP);
        for (String f : new String[]{"isBranch", "isRent", "branchCount", "businessArea", "staffCount"}) {
            shop.put(f, r.i(f, 0));
        }
        k.put("shop", shop);
        return null;
    }

    /** Step 4: settlement account and devices (tusnItems: JSON list of {tusn, address}). */
    private Object settlement(Req r) throws StubServer.Fail {
        Map<String, Object> k = editable(r, r.p("subId"));
        need(k, "shop", "请先填写店铺信息");
        String typeStr = mAudit.accountTypes.get(r.p("accountType"));
        if (typeStr == null) throw new StubServer.Fail("请选择账户类型");
        r.need("bankCardUser", "请输入开户名");
        if (!r.p("bankCardNo").replace(" ", "").matches("\\d{12,19}")) throw new StubServer.Fail("银行卡号格式不正确");
        r.need("bankName", "请选择开户银行");
        r.need("bankBranchName", "请输入开户支行");
        List<Map<String, String>> tusn = new ArrayList<>();
        if (!r.p("tusnItems").isEmpty()) {
            List<Map<String, String>> items;
            try {
                items = StubServer.GSON.fromJson(r.p("tusnItems"), new TypeToken<List<Map<String, String>>>() {}.getType());
            } catch (RuntimeException e) {
                throw new StubServer.Fail("终端信息格式不正确");
            }
            for (Map<String, String> d : items) {
                String sn = d.get("tusn") != null ? d.get("tusn") : d.get("code");
                String addr = d.get("address") != null ? d.get("address") : d.get("addr");
                if (sn == null || sn.trim().isEmpty()) continue;
                if (addr == null || addr.trim().isEmpty()) throw new StubServer.Fail("请填写终端" + sn.trim() + "的安装地址");
                for (Map<String, String> t : tusn) if (t.get("tusn").equals(sn.trim())) throw new StubServer.Fail("终端序列号重复：" + sn.trim());
                Map<String, String> t = new LinkedHashMap<>();
                t.put("tusn", sn.trim());
                t.put("address", addr.trim());
                tusn.add(t);
            }
        }
        Map<String, Object> set = new LinkedHashMap<>();
        set.put("accountType", r.p("accountType"));
        set.put("accountTypeStr", typeStr);
        set.put("bankAreaCode", r.p("bankAreaCode"));
        set.put("bankAreaName", areaName(r.p("bankAreaCode")).replace(",", ""));
        set.put("bankBranchName", r.p("bankBranchName"));
        set.put("bankCardNo", r.p("bankCardNo").replace(" ", ""));
        set.put("bankCardUser", r.p("bankCardUser"));
        set.put("bankName", r.p("bankName"));
        set.put("tusn", tusn);
        k.put("settlement", set);
        return null;
    }

    /** Step 5: voucher photos; a complete application goes to audit. */
    private Object voucher(Req r) throws StubServer.Fail {
        Map<String, Object> k = editable(r, r.p("subId"));
        need(k, "settlement", "请先填写结算信息");
        boolean open = num(part(k, "sub").get("protocolType")) == 1;
        Map<String, Object> v = new LinkedHashMap<>();
        for (int i = 0; i < VOUCHER.length; i++) {
            String url = r.p(VOUCHER[i]);
            if (url.isEmpty() && (i != 1 || open)) throw new StubServer.Fail("请上传" + VOUCHER_NAMES[i]);
            if (!url.isEmpty()) v.put(VOUCHER[i], url);
        }
        k.put("voucher", v);
        k.put("auditStatus", SUBMITTED);
        k.put("remarks", "");
        k.put("submitTime", System.currentTimeMillis());
        return null;
    }

    // ---- reading back ----

    private Object detail(Map<String, Object> k) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("sub", k.get("sub"));
        if (k.get("realname") != null) {
            Map<String, Object> rn = new LinkedHashMap<>(part(k, "realname"));
            rn.put("subId", k.get("subId"));
            d.put("realname", rn);
        }
        d.put("shop", k.get("shop"));
        d.put("settlement", k.get("settlement"));
        d.put("voucher", k.get("voucher"));
        return d;
    }

    /** Submitted applications, filtered as FilterActivity FILTER_TYPE 2 sends (auditStatus 1 passed, 2 in audit, 3 refused). */
    private Object audList(Req r) {
        int filter = r.i("auditStatus", 0), version = r.i("shopVersion", 0);
        String key = r.p("searchKey").trim(), from = r.p("startTime"), to = r.p("endTime");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> k : mine(r)) {
            int status = num(k.get("auditStatus"));
            if (status == FILLING) continue;
            if (filter == 1 && status != PASSED || filter == 2 && status != SUBMITTED || filter == 3 && status != REFUSED) continue;
            Map<String, Object> m = merchant(st, num(k.get("shopId")));
            if (version > 0 && (m == null || num(m.get("shopVersionId")) != version)) continue;
            String name = shopName(k, m), time = State.time(submitTime(k));
            if (!key.isEmpty() && !name.contains(key) && !str(k.get("mobile")).contains(key)) continue;
            if (!from.isEmpty() && time.compareTo(from) < 0 || !to.isEmpty() && time.compareTo(to) > 0) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("shopName", name);
            row.put("mobile", k.get("mobile"));
            row.put("addTimeStr", time);
            row.put("auditStatus", status);
            row.put("auditStatusStr", mAudit.statusNames.get(String.valueOf(status)));
            row.put("shopStatus", m == null ? 0 : num(m.get("shopStatus")));
            row.put("shopId", k.get("shopId"));
            rows.add(row);
        }
        return page(rows, r);
    }

    /** Applications needing more information: unfinished or refused. */
    private Object subList(Req r) {
        String key = r.p("searchKey").trim();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> k : mine(r)) {
            int status = num(k.get("auditStatus"));
            if (status != FILLING && status != REFUSED) continue;
            Map<String, Object> sub = part(k, "sub");
            String name = shopName(k, merchant(st, num(k.get("shopId"))));
            if (!key.isEmpty() && !name.contains(key) && !str(k.get("mobile")).contains(key)) continue;
            rows.add(map("id", k.get("subId"), "shopName", name, "mobile", k.get("mobile"),
                    "email", sub.get("email"), "protocolNo", sub.get("protocolNo")));
        }
        return page(rows, r);
    }

    private Object remarks(Req r) throws StubServer.Fail {
        Map<String, Object> k = own(r, r.p("id"));
        int status = num(k.get("auditStatus"));
        return map("auditStatus", String.valueOf(status), "auditStatusStr", mAudit.statusNames.get(String.valueOf(status)),
                "remarks", str(k.get("remarks")), "servicePhone", mAudit.servicePhone);
    }

    /** The merchant side of the newest application on this shop, in BusinessDetailBean's shape. */
    private Object shopSubDetail(Req r) throws StubServer.Fail {
        int shopId = r.i("shopId", 0);
        Map<String, Object> k = null;
        for (Map<String, Object> x : mine(r)) if (num(x.get("shopId")) == shopId) k = x;
        if (k == null) throw new StubServer.Fail("店铺不存在");
        Map<String, Object> m = merchant(st, shopId);
        Map<String, Object> shop = part(k, "shop");
        int status = num(k.get("auditStatus"));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("shopId", shopId);
        d.put("createTime", State.time(((Number) k.get(State.ADDED_AT)).longValue()));
        d.put("loginPhone", m != null ? m.get("loginPhone") : k.get("mobile"));
        d.put("businessName", shopName(k, m));
        d.put("auditStatus", status);
        d.put("auditStatusStr", mAudit.statusNames.get(String.valueOf(status)));
        String areaCode = str(shop.get("businessAreaCode"));
        if (areaCode.isEmpty() && m != null) areaCode = str(m.get("businessAreaCode"));
        String areaName = areaName(areaCode).replace(",", "");
        String address = str(shop.get("businessAddress") != null ? shop.get("businessAddress") : m == null ? "" : m.get("businessAddress"));
        d.put("shopAreaName", areaName);
        d.put("shopAddress", detailAddress(address, areaName));
        d.put("tradeName", shop.get("businessScopeMaster"));
        d.put("subId", k.get("subId"));
        d.put("subTime", k.get("submitTime") == null ? "" : State.time(((Number) k.get("submitTime")).longValue()));
        if (m != null) {
            d.put("shopStatus", num(m.get("shopStatus")));
            d.put("shopVersionId", num(m.get("shopVersionId")));
            d.put("shopVersion", mVersions.get(String.valueOf(num(m.get("shopVersionId")))));
            d.put("note", m.get("note"));
        } else {
            d.put("note", k.get("note"));
        }
        return d;
    }

    // ---- helpers (also used by AlineRoutes and OlderRoutes) ----

    /** Checks and uses up the code that was sent to this phone (State.smsCodes). */
    static void checkCode(State st, String phone, String code) throws StubServer.Fail {
        if (code == null || code.trim().isEmpty()) throw new StubServer.Fail("请输入验证码");
        String sent = st.smsCodes.get(phone);
        if (sent == null) throw new StubServer.Fail("请先获取验证码");
        if (!sent.equals(code.trim())) throw new StubServer.Fail("验证码错误");
        st.smsCodes.remove(phone);
    }

    static Map<String, Object> find(State st, String subId) {
        for (Map<String, Object> k : st.keepers) if (str(k.get("subId")).equals(subId)) return k;
        return null;
    }

    private Map<String, Object> own(Req r, String subId) throws StubServer.Fail {
        if (subId == null || subId.trim().isEmpty()) throw new StubServer.Fail("请先完成手机号验证");
        Map<String, Object> k = find(st, subId.trim());
        if (k == null || num(k.get("salesmanId")) != r.salesman.id) throw new StubServer.Fail("进件不存在");
        return k;
    }

    /** An application that may still be changed: not in audit and not passed. */
    private Map<String, Object> editable(Req r, String subId) throws StubServer.Fail {
        Map<String, Object> k = own(r, subId);
        int status = num(k.get("auditStatus"));
        if (status == SUBMITTED) throw new StubServer.Fail("进件审核中，不能修改");
        if (status == PASSED) throw new StubServer.Fail("进件已审核通过，不能修改");
        return k;
    }

    private static void need(Map<String, Object> k, String part, String msg) throws StubServer.Fail {
        if (k.get(part) == null) throw new StubServer.Fail(msg);
    }

    private List<Map<String, Object>> mine(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> k : st.keepers) if (num(k.get("salesmanId")) == r.salesman.id) out.add(k);
        out.sort((a, b) -> Long.compare(submitTime(b), submitTime(a)));
        return out;
    }

    private static long submitTime(Map<String, Object> k) {
        Object t = k.get("submitTime") != null ? k.get("submitTime") : k.get(State.ADDED_AT);
        return t == null ? 0 : ((Number) t).longValue();
    }

    private static String shopName(Map<String, Object> k, Map<String, Object> m) {
        String name = str(part(k, "shop").get("shopName"));
        if (name.isEmpty()) name = str(part(k, "sub").get("shopName"));
        if (name.isEmpty() && m != null) name = str(m.get("businessName"));
        return name;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> part(Map<String, Object> k, String name) {
        Object p = k.get(name);
        return p instanceof Map ? (Map<String, Object>) p : Collections.<String, Object>emptyMap();
    }

    static Map<String, Object> pick(Req r, String[] fields) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String f : fields) m.put(f, r.p(f));
        return m;
    }

    static Map<String, Object> merchant(State st, int shopId) {
        for (Map<String, Object> m : st.merchants) if (num(m.get("shopId")) == shopId) return m;
        return null;
    }

    static Map<String, Object> merchantByPhone(State st, int salesmanId, String phone) {
        for (Map<String, Object> m : st.merchants) {
            if (num(m.get("salesmanId")) == salesmanId && phone.equals(str(m.get("loginPhone")))) return m;
        }
        return null;
    }

    /** "省,市,区" for an area code of city.json, or "" when unknown. */
    static String areaName(String code) {
        try {
            List<Map<String, Object>> tree = StubServer.GSON.fromJson(StubServer.readData("city.json"),
                    new TypeToken<List<Map<String, Object>>>() {}.getType());
            String found = areaName(tree, code, "");
            return found == null ? "" : found;
        } catch (IOException e) {
            return "";
        }
    }

    @SuppressWarnings("unchecked")
    private static String areaName(List<Map<String, Object>> level, String code, String prefix) {
        if (level == null) return null;
        for (Map<String, Object> a : level) {
            String name = prefix + a.get("name");
            if (str(a.get("code")).equals(code)) return name;
            String below = areaName((List<Map<String, Object>>) a.get("items"), code, name + ",");
            if (below != null) return below;
        }
        return null;
    }

    /** One page of rows in ListBean's shape (page from 1, pageSize default 10). */
    static Map<String, Object> page(List<?> rows, Req r) {
        int page = Math.max(1, r.i("page", 1)), size = Math.max(1, r.i("pageSize", 10));
        int from = Math.min(rows.size(), (page - 1) * size), to = Math.min(rows.size(), from + size);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("totalResult", rows.size());
        m.put("totalSize", rows.size());
        m.put("totalPage", (rows.size() + size - 1) / size);
        m.put("page", page);
        m.put("pageSize", size);
        m.put("curPageFirstRow", from);
        m.put("dataList", new ArrayList<>(rows.subList(from, to)));
        return m;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** shopAddress is the detail alone: the area name that the app puts before it is left off. */
    static String detailAddress(String address, String areaName) {
        return !areaName.isEmpty() && address.startsWith(areaName) ? address.substring(areaName.length()) : address;
    }

    static String str(Object o) {
        if (o instanceof Double && (Double) o == Math.floor((Double) o)) return String.valueOf(((Double) o).longValue());
        return o == null ? "" : String.valueOf(o);
    }

    static int num(Object o) {
        if (o instanceof Number) return ((Number) o).intValue();
        try {
            return o == null ? 0 : (int) Double.parseDouble(String.valueOf(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
