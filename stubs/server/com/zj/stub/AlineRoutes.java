/*
 * Part of the backend stand-in (see StubServer): Base B endpoints of YOU选 service providers —
 * register a shop by phone and code, its information, area and category trees, certification as
 * company or person, the provider lists, detail, audit result and the salesman's remark. Each shop
 * is one map in State.alineShops keyed by its phone (userName); audit() is the back office's
 * decision. The area tree comes from data/aline_areas.json, the categories from data/aline_trades.json.
 * Also the resource upload into the object store and the wallet's online-business side (incomes
 * and withdrawals of side "a" in State).
 */
package com.zj.stub;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.zj.stub.KeeperRoutes.map;
import static com.zj.stub.KeeperRoutes.num;
import static com.zj.stub.KeeperRoutes.page;
import static com.zj.stub.KeeperRoutes.str;

public class AlineRoutes {

    /** Certification status of a shop (as getShopById and the audit result read it). */
    static final int NONE = 0, PASSED = 10, REFUSED = 20, AUDITING = 30;
    /** Company or person provider (FilterActivity FILTER_TYPE 0: 10 企业服务商, 20 个人服务商). */
    static final int COMPANY = 10, PERSON = 20;
    private static final long DAY = 24L * 3600 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();

    /** One service category of data/aline_trades.json; cities empty = offered everywhere. */
    static class Trade {
        int id;
        String tradeName;
        List<String> cities;
        List<String> servproj;
    }

    /** One level of data/aline_areas.json (AllAlineAddressBean; the top level keeps its GPS as strings). */
    static class Area {
        int id;
        String name;
        String code;
        Object gps_x;
        Object gps_y;
        int nlevel;
        String first_spell;
        List<Area> child;
    }

    private final State st;
    private final StubServer mServer;
    private final List<Area> mAreas;
    private final List<Trade> mTrades;

    private AlineRoutes(StubServer s) throws IOException {
        st = s.state;
        mServer = s;
        mAreas = StubServer.GSON.fromJson(StubServer.readData("aline_areas.json"), new TypeToken<List<Area>>() {}.getType());
        mTrades = StubServer.GSON.fromJson(StubServer.readData("aline_trades.json"), new TypeToken<List<Trade>>() {}.getType());
    }

    static void register(StubServer s) {
        try {
            new AlineRoutes(s).routes(s);
        } catch (IOException e) {
            throw new IllegalStateException("stub seed data missing: aline_areas.json or aline_trades.json", e);
        }
    }

    private void routes(StubServer s) {
        s.b("appgp/shopForA/sendCode", this::sendCode);
        s.b("appgp/shopForA/doregForShop", this::doreg);
        s.b("appgp/shopForA/createShop", this::createShop);
        s.b("appgp/shopForA/getShopById", r -> detail(own(r, r.i("id", 0))));
        s.b("appgp/shopForA/listAllAreaStand", r -> mAreas);
        s.b("appgp/shopForA/treeTradeServproj", this::trades);
        s.b("appgp/shopForA/attestationCenterForShop", this::attestationCenter);
        s.b("appgp/shopForA/saveAttestationShopOfCompany", r -> attest(r, COMPANY));
        s.b("appgp/shopForA/saveAttestationShopOfPerson", r -> attest(r, PERSON));
        s.b("appgp/shopForA/listQuery", this::list);
        s.b("appgp/shopForA/listQueryNoMessage", this::listNoMessage);
        s.b("appgp/shopForA/getShopAttestationResultInfo", this::result);
        s.b("appgp/shopForA/saveShopRemark", this::remark);
        s.b("file/uploadResourceFile", this::upload);
        // 钱包的线上业务一侧（side "a"）
        s.b("appgp/wallet/1.0/myAccountExpenditure", this::incomes);
        s.b("appgp/wallet/1.0/listAccountExtractMoney", this::withdrawals);
    }

    /** The back office's decision on a certification in audit: pass, or refuse with a reason. */
    public static void audit(StubServer s, int shopId, boolean pass, String reason) throws StubServer.Fail {
        Map<String, Object> shop = null;
        for (Map<String, Object> m : s.state.alineShops) if (num(m.get("shopId")) == shopId) shop = m;
        if (shop == null) throw new StubServer.Fail("店铺不存在");
        if (num(shop.get("status")) != AUDITING) throw new StubServer.Fail("该店铺不在审核中");
        shop.put("status", pass ? PASSED : REFUSED);
        shop.put("failReason", pass ? "" : reason);
        if (pass) shop.put(State.PASSED, Boolean.TRUE);
        s.state.addMessage(num(shop.get("salesmanId")), "S100", "YOU选店铺" + (pass ? "审核通过" : "审核失败"),
                str(shop.get("shopName")) + (pass ? " 已通过认证。" : " 认证未通过：" + reason), String.valueOf(shopId));
    }

    // ---- register and shop information ----

    private Object sendCode(Req r) throws StubServer.Fail {
        String phone = phone(r.p("userName"));
        Map<String, Object> shop = byPhone(phone);
        if (shop != null && num(shop.get("salesmanId")) != r.salesman.id) throw new StubServer.Fail("该手机号已被其他业务员注册");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        st.smsCodes.put(phone, code);
        // The code is only printed to the console and kept in State.smsCodes for doreg to check,
        // so the tester reads it from the console; no text message reaches the phone, whereas the
        // real service sends the code to the phone.
        System.out.println("StubServer: sms code for " + phone + " is " + code);
        return map();
    }

    /** Registers the shop of this phone for the salesman (or takes up his unfinished one). */
    private Object doreg(Req r) throws StubServer.Fail {
        String phone = phone(r.p("username"));
        KeeperRoutes.checkCode(st, phone, r.p("regCode"));
        Map<String, Object> shop = byPhone(phone);
        if (shop != null && num(shop.get("salesmanId")) != r.salesman.id) throw new StubServer.Fail("该手机号已被其他业务员注册");
        if (shop == null) {
            shop = new LinkedHashMap<>();
            shop.put("shopId", st.nextId());
            shop.put("salesmanId", r.salesman.id);
            shop.put("userName", phone);
            shop.put("status", NONE);
            shop.put(State.ADDED_AT, System.currentTimeMillis());
            st.alineShops.add(shop);
        }
        return map();
    }

    private Object createShop(Req r) throws StubServer.Fail {
        Map<String, Object> shop = mine(r, r.p("userName"));
        editable(shop);
        String name = r.need("shopName", "请输入店铺名称").trim();
        for (Map<String, Object> m : st.alineShops) {
            if (m != shop && name.equals(m.get("shopName"))) throw new StubServer.Fail("店铺名称已存在");
        }
        if (area(r.p("areaCode")) == null) throw new StubServer.Fail("请选择店铺所在区域");
        if (r.p("mapAddress").trim().isEmpty()) throw new StubServer.Fail("请选择店铺地址");
        List<Trade> trades = trades(r.p("tradeIds"), r.p("areaCode"));
        r.need("linkMan", "请输入联系人姓名");
        if (!r.p("serverPhone").trim().matches("[0-9-]{7,13}")) throw new StubServer.Fail("客服电话格式不正确");
        for (String f : new String[]{"address", "areaCode", "gpsX", "gpsY", "headUrl", "fileUrls", "linkMan", "mapAddress",
                "serverPhone", "shopIntro", "safetyUrl", "operation"}) {
            shop.put(f, r.p(f).trim());
        }
        shop.put("shopName", name);
        StringBuilder ids = new StringBuilder(), names = new StringBuilder();
        for (Trade t : trades) {
            ids.append(ids.length() == 0 ? "" : ",").append(t.id);
            names.append(names.length() == 0 ? "" : ",").append(t.tradeName);
        }
        shop.put("tradeIds", ids.toString());
        shop.put("serverProj", names.toString());
        return map();
    }

    private Object trades(Req r) throws StubServer.Fail {
        mine(r, r.p("userName"));
        String code = r.p("areaCode");
        if (area(code) == null) throw new StubServer.Fail("请先选择店铺所在区域");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Trade t : offered(code)) {
            List<Map<String, Object>> proj = new ArrayList<>();
            for (String p : t.servproj) proj.add(map("servproj_name", p));
            out.add(map("trade", map("id", t.id, "tradeName", t.tradeName), "servproj", proj));
        }
        return out;
    }

    // ---- certification ----

    private Object attestationCenter(Req r) throws StubServer.Fail {
        Map<String, Object> shop = mine(r, r.p("userName"));
        // 没交过的一种认证也给出（空的）对象：认证页直接读它的字段
        Object company = shop.get("company"), person = shop.get("person");
        return map("attestationForCompany", company == null ? map() : company, "attestationForPerson", person == null ? map() : person);
    }

    private Object attest(Req r, int type) throws StubServer.Fail {
        Map<String, Object> shop = mine(r, r.p("userName"));
        editable(shop);
        if (shop.get("shopName") == null) throw new StubServer.Fail("请先完善店铺信息");
        Map<String, Object> photos = new LinkedHashMap<>();
        if (type == COMPANY) photos.put("businessLicense", r.need("businessLicense", "请上传营业执照"));
        photos.put("frontCard", r.need("frontCard", "请上传身份证正面照"));
        photos.put("reverseCard", r.need("reverseCard", "请上传身份证反面照"));
        photos.put("handCard", r.need("handCard", "请上传手持身份证照"));
        shop.put(type == COMPANY ? "company" : "person", photos);
        shop.put("shopType", type);
        shop.put("status", AUDITING);
        shop.put("failReason", "");
        shop.put("attestationId", st.nextId());
        shop.put("attestedAt", System.currentTimeMillis());
        return map();
    }

    private Object result(Req r) throws StubServer.Fail {
        int id = r.i("attestationId", 0);
        for (Map<String, Object> shop : st.alineShops) {
            if (num(shop.get("salesmanId")) != r.salesman.id || num(shop.get("attestationId")) != id || id == 0) continue;
            int status = num(shop.get("status"));
            return map("status", status, "statusStr", statusStr(status), "failReason", str(shop.get("failReason")),
                    "serverPhone", str(shop.get("serverPhone")));
        }
        throw new StubServer.Fail("认证信息不存在");
    }

    // ---- lists, detail, remark ----

    /** Shops whose certification was submitted, filtered as FilterActivity FILTER_TYPE 0 sends. */
    private Object list(Req r) {
        int type = r.i("shopType", 0), status = r.i("status", 0), dateType = r.i("dateType", 0);
        String key = r.p("searchKey").trim(), from = r.p("startStartTime"), to = r.p("endStartTime");
        long now = System.currentTimeMillis();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> shop : mine(r)) {
            int s = num(shop.get("status"));
            if (s == NONE) continue;
            int listStatus = s == AUDITING ? 10 : s == PASSED ? 20 : 40;
            String time = State.time(((Number) shop.get(State.ADDED_AT)).longValue());
            long age = now - ((Number) shop.get(State.ADDED_AT)).longValue();
            if (type > 0 && num(shop.get("shopType")) != type || status > 0 && listStatus != status) continue;
            if (dateType == 30 && age > 7 * DAY || dateType == 40 && age > 30 * DAY) continue;
            if (!from.isEmpty() && time.compareTo(from) < 0 || !to.isEmpty() && time.compareTo(to) > 0) continue;
            if (!key.isEmpty() && !str(shop.get("shopName")).contains(key) && !str(shop.get("userName")).contains(key)) continue;
            rows.add(map("shopId", shop.get("shopId"), "shopName", shop.get("shopName"), "username", shop.get("userName"),
                    "createTime", time, "shopStatus", listStatus, "shopStatusStr", statusStr(s)));
        }
        return page(rows, r);
    }

    /** Shops that still need information: not yet certified, or refused. */
    private Object listNoMessage(Req r) {
        String key = r.p("searchKey").trim();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> shop : mine(r)) {
            int s = num(shop.get("status"));
            if (s != NONE && s != REFUSED) continue;
            if (!key.isEmpty() && !str(shop.get("shopName")).contains(key) && !str(shop.get("userName")).contains(key)) continue;
            rows.add(map("shopId", shop.get("shopId"), "shopName", shop.get("shopName"), "userName", shop.get("userName")));
        }
        return page(rows, r);
    }

    private Object detail(Map<String, Object> shop) {
        Map<String, Object> d = new LinkedHashMap<>();
        int s = num(shop.get("status"));
        d.put("attestationId", num(shop.get("attestationId")));
        d.put("shopStatus", s);
        d.put("shopStatusStr", statusStr(s));
        d.put("createTime", State.time(((Number) shop.get(State.ADDED_AT)).longValue()));
        int type = num(shop.get("shopType"));
        d.put("shopTypeStr", type == COMPANY ? "企业服务商" : type == PERSON ? "个人服务商" : "");
        for (String f : new String[]{"userName", "shopName", "tradeIds", "shopIntro", "areaCode", "address", "linkMan",
                "serverPhone", "serverProj", "headUrl", "remark", "gpsX", "gpsY", "mapAddress"}) {
            d.put(f, shop.get(f));
        }
        List<Map<String, Object>> images = new ArrayList<>();
        for (String url : split(shop.get("fileUrls"))) {
            String name = url.substring(url.lastIndexOf('/') + 1);
            images.add(map("id", String.valueOf(images.size() + 1), "source_url", url, "source_name", name,
                    "source_old_name", name, "source_suffix", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : ""));
        }
        d.put("imageArray", images);
        List<Map<String, Object>> licences = new ArrayList<>();
        for (String url : split(shop.get("safetyUrl"))) licences.add(map("safetyUrl", url));
        d.put("safetyUrlList", licences);
        return d;
    }

    private Object remark(Req r) throws StubServer.Fail {
        Map<String, Object> shop = own(r, r.i("shopId", 0));
        String remark = r.need("remark", "请输入备注内容").trim();
        if (remark.length() > 200) throw new StubServer.Fail("备注不能超过200字");
        shop.put("remark", remark);
        return map();
    }

    /** An image sent as the file part, kept in the object store (security bucket when securityLevel is set). */
    private Object upload(Req r) throws StubServer.Fail {
        byte[] file = r.files.get("file");
        if (file == null || file.length == 0) throw new StubServer.Fail("请选择要上传的图片");
        String bucket = r.p("securityLevel").isEmpty() ? "bplan-pic" : "bplan-security-pic";
        String folder = r.p("saveFolder").isEmpty() ? "shop" : r.p("saveFolder").replaceAll("[^A-Za-z0-9_-]", "");
        String key = "resource/" + folder + "/" + st.nextId() + ".png";
        st.ossObjects.put(bucket + "/" + key, file);
        return map("url", mServer.url() + "oss/" + bucket + "/" + key, "size", file.length);
    }

    // ---- wallet, online-business side ----

    /** Incomes of side a (type 1) and what withdrawals took from it (type 0), newest first, one page. */
    private Object incomes(Req r) {
        List<Object[]> lines = new ArrayList<>();
        for (State.Income i : st.incomes) {
            if (i.salesmanId != r.salesman.id || !"a".equals(i.side)) continue;
            lines.add(new Object[]{i.time, map("money", money(i.money), "title", i.businessTypesStr, "remark", i.remarks,
                    "time", State.time(i.time), "type", 1)});
        }
        for (State.Withdrawal w : st.withdrawals) {
            if (w.salesmanId != r.salesman.id || w.aFee.signum() == 0 || w.status == 2) continue;
            lines.add(new Object[]{w.time, map("money", money(w.aFee), "title", "提现", "remark", str(w.statusRemarks),
                    "time", State.time(w.time), "type", 0)});
        }
        lines.sort((x, y) -> Long.compare((Long) y[0], (Long) x[0]));
        List<Object> rows = new ArrayList<>();
        for (Object[] l : lines) rows.add(l[1]);
        return map("incomeList", page(rows, r).get("dataList"));
    }

    /** The side-a part of each withdrawal (extractStatus 10 in audit, 20 paid, 40 refused). */
    private Object withdrawals(Req r) {
        List<Object> rows = new ArrayList<>();
        for (State.Withdrawal w : st.withdrawals) {
            if (w.salesmanId != r.salesman.id || w.aFee.signum() <= 0) continue;
            rows.add(0, map("extractMoney", money(w.aFee), "extractStatus", w.status == 0 ? 10 : w.status == 1 ? 20 : 40,
                    "extractStatusStr", w.status == 0 ? "审核中" : w.status == 1 ? "已到账" : "已驳回",
                    "extractTime", State.time(w.time), "remark", str(w.statusRemarks)));
        }
        return page(rows, r);
    }

    private static String money(java.math.BigDecimal m) {
        return m.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    // ---- helpers ----

    private static String phone(String p) throws StubServer.Fail {
        if (p == null || p.trim().isEmpty()) throw new StubServer.Fail("请输入手机号");
        if (!p.trim().matches("1\\d{10}")) throw new StubServer.Fail("手机号格式不正确");
        return p.trim();
    }

    private Map<String, Object> byPhone(String phone) {
        for (Map<String, Object> m : st.alineShops) if (phone.equals(m.get("userName"))) return m;
        return null;
    }

    /** The salesman's shop registered with this phone. */
    private Map<String, Object> mine(Req r, String phone) throws StubServer.Fail {
        Map<String, Object> shop = byPhone(phone(phone));
        if (shop == null || num(shop.get("salesmanId")) != r.salesman.id) throw new StubServer.Fail("请先注册商家");
        return shop;
    }

    private Map<String, Object> own(Req r, int shopId) throws StubServer.Fail {
        for (Map<String, Object> m : st.alineShops) {
            if (num(m.get("shopId")) == shopId && num(m.get("salesmanId")) == r.salesman.id) return m;
        }
        throw new StubServer.Fail("店铺不存在");
    }

    private List<Map<String, Object>> mine(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : st.alineShops) if (num(m.get("salesmanId")) == r.salesman.id) out.add(m);
        out.sort((a, b) -> Long.compare(((Number) b.get(State.ADDED_AT)).longValue(), ((Number) a.get(State.ADDED_AT)).longValue()));
        return out;
    }

    private static void editable(Map<String, Object> shop) throws StubServer.Fail {
        if (num(shop.get("status")) == AUDITING) throw new StubServer.Fail("店铺认证审核中，不能修改");
        if (num(shop.get("status")) == PASSED) throw new StubServer.Fail("店铺已认证通过，不能修改");
    }

    private static String statusStr(int s) {
        return s == AUDITING ? "审核中" : s == PASSED ? "审核通过" : s == REFUSED ? "审核失败" : "待认证";
    }

    /** The district (third level) of the area tree with this code, or null. */
    private Area area(String code) {
        for (Area p : mAreas) {
            for (Area c : p.child) {
                for (Area d : c.child) if (d.code.equals(code)) return d;
            }
        }
        return null;
    }

    /** Categories offered in the city of this district. */
    private List<Trade> offered(String areaCode) {
        String city = areaCode.length() >= 4 ? areaCode.substring(0, 4) + "00" : "";
        List<Trade> out = new ArrayList<>();
        for (Trade t : mTrades) if (t.cities == null || t.cities.isEmpty() || t.cities.contains(city)) out.add(t);
        return out;
    }

    private List<Trade> trades(String ids, String areaCode) throws StubServer.Fail {
        List<Trade> out = new ArrayList<>();
        for (String id : split(ids)) {
            Trade found = null;
            for (Trade t : offered(areaCode)) if (String.valueOf(t.id).equals(id)) found = t;
            if (found == null) throw new StubServer.Fail("所选服务类目在该区域不可用，请重新选择");
            if (!out.contains(found)) out.add(found);
        }
        if (out.isEmpty()) throw new StubServer.Fail("请选择服务类目");
        return out;
    }

    private static List<String> split(Object s) {
        List<String> out = new ArrayList<>();
        for (String p : str(s).split(",")) if (!p.trim().isEmpty()) out.add(p.trim());
        return out;
    }
}
