/*
 * Part of the backend stand-in (see StubServer): Base A YOU选商服 merchants — opening by phone, the
 * four Sft steps, branches and industries, the merchant lists, detail, day bills, notes, review
 * status, version purchase and QR card binding. Merchants live in State.merchants, one map per
 * shop keyed by the bean field names; seeded from data/merchants.json, the rest is reference data
 * (industries.json, branches.json, versions.json, sft.json).
 */
package com.zj.stub;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadLocalRandom;

class MerchantRoutes {

    private static final long DAY = 24L * 3600 * 1000;
    private static final String[] BASE = {"businessAddress", "businessAreaCode", "businessLat", "businessLng",
            "businessName", "contactsName", "contactsPhone", "contactsWeixinNo", "interiorShotUrl",
            "internalEnvironmentUrl", "merchantType", "shopDoorUrl", "shopRate", "sysIndustryId"};
    private static final String[] ATTEST = {"address", "bussAuthStartDate", "bussAuthEndDate", "bussAuthNum",
            "bussAuthPhoto", "legalPerson", "merchantType", "openAccountCard", "principalIdCardStartDate",
            "principalIdCardEndDate", "principalIdCardHandPhoto", "principalIdCardNationalEmblemPhoto",
            "principalIdCardNo", "principalIdCardPortraitPhoto", "principalPerson", "unifiedSocialCreditCode"};
    private static final String[] BANK = {"accountType", "bankBranchId", "bankCardAreaCode", "bankCardAreaCodeStr",
            "bankCardFront", "bankCardNo", "bankCertName", "bankSupperCode", "mobile"};

    private final State st;
    private final List<Map<String, Object>> mIndustries;
    private final List<Map<String, Object>> mBranches;
    private final Map<String, String> mVersionNames;
    private final List<Map<String, Object>> mVersionConfigs;
    private final Map<String, Object> mSft;
    private final List<Map<String, Object>> mCities;
    private final List<Map<String, Object>> mBankCities;
    /** YOU掌柜 audit status names, as KeeperRoutes shows them (data/keeper_audit.json). */
    private final Map<String, Object> mKeeperStatus;

    private MerchantRoutes(State st) throws IOException {
        this.st = st;
        mIndustries = list("industries.json");
        mBranches = list("branches.json");
        Map<String, Object> versions = obj("versions.json");
        @SuppressWarnings("unchecked") Map<String, String> names = (Map<String, String>) versions.get("names");
        mVersionNames = names;
        @SuppressWarnings("unchecked") List<Map<String, Object>> configs = (List<Map<String, Object>>) versions.get("configs");
        mVersionConfigs = configs;
        mSft = obj("sft.json");
        mCities = list("city.json");
        mBankCities = list("bankcity.json");
        @SuppressWarnings("unchecked") Map<String, Object> keeperStatus = (Map<String, Object>) obj("keeper_audit.json").get("statusNames");
        mKeeperStatus = keeperStatus;
        if (st.merchants.isEmpty()) seed();
    }

    static void register(StubServer s) {
        MerchantRoutes m;
        try {
            m = new MerchantRoutes(s.state);
        } catch (IOException e) {
            throw new IllegalStateException("merchant seed data missing under " + StubServer.DATA_DIR, e);
        }
        s.a("system/smscode/send", m::sendCode);
        s.a("acy/shopweb/register/mobile", m::openByPhone);
        s.a("open/shop/switch/natural", r -> map("naturalPersonSwitch", m.mSft.get("naturalPersonSwitch")));
        s.a("acy/shopweb/register/selectDefaultRate", r -> map("shopRate", m.mSft.get("defaultRate")));
        s.a("acy/shopweb/info/base", m::baseInfoStored);
        s.a("acy/shopweb/info/attestation", r -> m.prefill(r, "attestAt", ATTEST));
        s.a("acy/shopweb/info/bank", m::bankInfo);
        s.a("acy/shopweb/register/baseinfo", m::baseInfo);
        s.a("asy/shopweb/store/creator/baseinfo", m::baseInfo);
        s.a("acy/shopweb/register/attestation", m::attestation);
        s.a("asy/shopweb/store/creator/attestation", m::attestation);
        s.a("acy/shopweb/register/bank", m::bank);
        s.a("asy/shopweb/store/creator/bank", m::bank);
        s.a("asy/shopweb/bank/change", m::bankChange);
        s.a("acy/shopweb/register/banksmscode", m::bankSmsCode);
        s.a("acy/shopweb/store/creator/banksmscode", m::bankSmsCode);
        s.a("acy/shopweb/register/autographAndRegiest", m::sign);
        s.a("asy/shopweb/store/creator/autographAndRegiest", m::sign);
        s.a("pos/bank/branch", m::branches);
        s.a("sys/industry/get", r -> m.mIndustries);
        s.a("sys/industry/getByParentCategoryId", m::industryChildren);
        s.a("open/shop/isMybankChannel", m::mybankChannel);
        s.a("acy/shop/queryShopListWait", m::waitList);
        s.a("acy/shop/queryShopList", m::shopList);
        s.a("acy/shop/shopDetail", m::detail);
        s.a("acy/pos/shopdaybill/month", m::monthBills);
        s.a("acy/shop/addSalesmanNote", m::addNote);
        s.a("acy/shop/getFailAttestation", m::failAttestation);
        s.a("acy/service/versionConfig/getConfigs", m::versionConfigs);
        s.a("acy/salesmanfund/uppdateShopVersion", m::buyVersion);
        s.a("acy/shop/qrcode/qrCodeBindingShop", m::bindQr);
        s.a("acy/shop/qrcode/selectQrCodeByShopId", m::qrRecords);
    }

    // ---- opening by phone ----

    private Object sendCode(Req r) throws StubServer.Fail {
        String mobile = phone(r.p("mobile"));
        st.smsCodes.put(mobile, String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000)));
        return null;
    }

    private Object openByPhone(Req r) throws StubServer.Fail {
        String mobile = phone(r.p("mobile"));
        String sent = st.smsCodes.get(mobile);
        if (sent == null || !sent.equals(r.p("smsCode").trim())) throw new StubServer.Fail("验证码错误");
        for (Map<String, Object> m : st.merchants) {
            if (!mobile.equals(m.get("loginPhone"))) continue;
            int status = num(m, "shopStatus");
            if (num(m, "salesmanId") != r.salesman.id || (status != 10 && status != 20)) {
                throw new StubServer.Fail("该手机号已开通商户");
            }
            st.smsCodes.remove(mobile);
            return map("shopId", m.get("shopId"));
        }
        st.smsCodes.remove(mobile);
        Map<String, Object> m = newMerchant(r.salesman, mobile);
        return map("shopId", m.get("shopId"));
    }

    private Map<String, Object> newMerchant(State.Salesman s, String mobile) {
        Map<String, Object> m = new LinkedHashMap<>();
        long now = System.currentTimeMillis();
        m.put("shopId", st.nextId());
        m.put("salesmanId", s.id);
        m.put("loginPhone", mobile);
        m.put("created", now);
        m.put(State.ADDED_AT, now);
        m.put("shopStatus", 10);
        m.put("shopVersionId", 10);
        m.put("shopVersionDinnerStatus", 0);
        m.put("isExperienceOfDinnerVersion", 0);
        m.put("note", "");
        m.put("bills", new CopyOnWriteArrayList<>());
        m.put("qrcodes", new CopyOnWriteArrayList<>());
        st.merchants.add(m);
        return m;
    }

    // ---- the four Sft steps ----

    /** The stored fields of one step, or no data while that step was never submitted. */
    private Map<String, Object> prefill(Req r, String doneKey, String[] keys) throws StubServer.Fail {
        if (r.p("shopId").isEmpty()) return null;
        Map<String, Object> m = mine(r, "shopId");
        if (!m.containsKey(doneKey)) return null;
        Map<String, Object> out = pick(m, keys);
        out.put("authNo", m.get("authNo"));
        out.put("storeId", String.valueOf(m.get("shopId")));
        return out;
    }

    /** Step 1 as stored, plus the industry's names top-down ("餐饮>中餐>粤菜", as the picker shows them) for the picker row. */
    private Object baseInfoStored(Req r) throws StubServer.Fail {
        Map<String, Object> out = prefill(r, "baseAt", BASE);
        List<Map<String, Object>> path = out == null ? null : industryPath(str(out, "sysIndustryId"));
        if (path != null) {
            StringBuilder sb = new StringBuilder();
            for (Map<String, Object> c : path) sb.append(sb.length() == 0 ? "" : ">").append(c.get("categoryName"));
            out.put("sysIndustryName", sb.toString());
        }
        return out;
    }

    private Object bankInfo(Req r) throws StubServer.Fail {
        Map<String, Object> out = prefill(r, "bankAt", BANK);
        if (out == null) return null;
        Map<String, Object> branch = branch(String.valueOf(out.get("bankBranchId")));
        if (branch != null) {
            out.put("bankBranchName", branch.get("branchName"));
            out.put("bankCode", branch.get("bankCode"));
            out.put("oraareaCode", branch.get("cityCode"));
            out.put("bankName", bankName((String) branch.get("bankCode")));
        }
        return out;
    }

    private Object baseInfo(Req r) throws StubServer.Fail {
        Map<String, Object> m = r.p("shopId").isEmpty() ? null : mine(r, "shopId");
        if (m != null) editable(m);
        r.need("businessName", "请输入商户名称");
        r.need("contactsName", "请输入联系人姓名");
        phone(r.p("contactsPhone"));
        r.need("businessAddress", "请选择商户地址");
        if (industryPath(r.p("sysIndustryId")) == null) throw new StubServer.Fail("请选择所属行业");
        r.need("shopDoorUrl", "请上传门头照");
        String rate = r.p("shopRate");
        if (!rate.isEmpty()) {
            BigDecimal v;
            try {
                v = new BigDecimal(rate);
            } catch (NumberFormatException e) {
                throw new StubServer.Fail("费率格式不正确");
            }
            if (v.compareTo(new BigDecimal((String) mSft.get("minRate"))) < 0
                    || v.compareTo(new BigDecimal((String) mSft.get("maxRate"))) > 0) {
                throw new StubServer.Fail("费率须在" + mSft.get("minRate") + "%至" + mSft.get("maxRate") + "%之间");
            }
        } else {
            rate = (String) mSft.get("defaultRate");
        }
        if (m == null) m = newMerchant(r.salesman, r.p("contactsPhone").trim());
        for (String k : BASE) m.put(k, r.p(k));
        m.put("shopRate", rate);
        m.put("baseAt", System.currentTimeMillis());
        if (m.get("authNo") == null) m.put("authNo", "SFT" + m.get("shopId"));
        return map("authNo", m.get("authNo"));
    }

    private Object attestation(Req r) throws StubServer.Fail {
        Map<String, Object> m = byAuth(r);
        r.need("principalIdCardPortraitPhoto", "请上传身份证人像面");
        r.need("principalIdCardNationalEmblemPhoto", "请上传身份证国徽面");
        r.need("principalPerson", "请输入负责人姓名");
        String id = r.need("principalIdCardNo", "请输入身份证号码");
        if (!id.matches("\\d{17}[\\dXx]|\\d{15}")) throw new StubServer.Fail("身份证号码格式不正确");
        String type = r.p("merchantType");
        if ("02".equals(type) || "03".equals(type)) {
            r.need("bussAuthPhoto", "请上传营业执照");
            if (!r.p("unifiedSocialCreditCode").matches("[0-9A-Za-z]{18}")) {
                throw new StubServer.Fail("统一社会信用代码应为18位");
            }
        }
        for (String k : ATTEST) m.put(k, r.p(k));
        m.put("attestAt", System.currentTimeMillis());
        return null;
    }

    private Object bank(Req r) throws StubServer.Fail {
        Map<String, Object> m = byAuth(r);
        if (!m.containsKey("attestAt")) throw new StubServer.Fail("请先完成证件信息");
        storeBank(r, m);
        return null;
    }

    private Object bankChange(Req r) throws StubServer.Fail {
        String mobile = phone(r.p("mobile"));
        for (Map<String, Object> m : st.merchants) {
            if (num(m, "salesmanId") == r.salesman.id && mobile.equals(m.get("loginPhone"))) {
                storeBank(r, m);
                return null;
            }
        }
        throw new StubServer.Fail("商户不存在");
    }

    private void storeBank(Req r, Map<String, Object> m) throws StubServer.Fail {
        r.need("bankCertName", "请输入账户名");
        if (!r.p("bankCardNo").matches("\\d{12,19}")) throw new StubServer.Fail("银行卡号格式不正确");
        phone(r.p("mobile"));
        r.need("bankCardAreaCode", "请选择开户地区");
        if (branch(r.p("bankBranchId")) == null) throw new StubServer.Fail("请选择开户支行");
        for (String k : BANK) if (r.params.containsKey(k)) m.put(k, r.p(k));
        m.put("bankAt", System.currentTimeMillis());
    }

    private Object bankSmsCode(Req r) throws StubServer.Fail {
        Map<String, Object> m = byAuth(r);
        String sent = st.smsCodes.get(String.valueOf(m.get("mobile")));
        if (sent == null || !sent.equals(r.p("smsCode").trim())) throw new StubServer.Fail("验证码错误");
        st.smsCodes.remove(String.valueOf(m.get("mobile")));
        m.put("smsAt", System.currentTimeMillis());
        return null;
    }

    private Object sign(Req r) throws StubServer.Fail {
        Map<String, Object> m = byAuth(r);
        if (!m.containsKey("bankAt")) throw new StubServer.Fail("请先完成结算信息");
        m.put("autograph", r.need("autograph", "请先签名"));
        m.put("shopStatus", 11);
        m.put("submitted", System.currentTimeMillis());
        m.remove("failRemark");
        return null;
    }

    /** The merchant a step's authNo belongs to (by shopId when sent), while it may still be edited. */
    private Map<String, Object> byAuth(Req r) throws StubServer.Fail {
        String authNo = r.need("authNo", "请先完成基本信息");
        Map<String, Object> m = null;
        if (!r.p("shopId").isEmpty()) {
            m = mine(r, "shopId");
        } else {
            for (Map<String, Object> x : st.merchants) {
                if (num(x, "salesmanId") == r.salesman.id && authNo.equals(x.get("authNo"))) m = x;
            }
        }
        if (m == null || !authNo.equals(m.get("authNo"))) throw new StubServer.Fail("授权证号无效，请先完成基本信息");
        editable(m);
        return m;
    }

    private static void editable(Map<String, Object> m) throws StubServer.Fail {
        int status = num(m, "shopStatus");
        if (status == 11) throw new StubServer.Fail("商户资料审核中，暂不能修改");
        if (status == 30) throw new StubServer.Fail("商户已审核通过");
        if (status == 40) throw new StubServer.Fail("该店铺已被关闭");
    }

    // ---- pickers ----

    private Object branches(Req r) throws StubServer.Fail {
        String bankCode = r.need("bankCode", "请先选择开户行");
        String city = r.p("cityCode");
        String key = r.p("sear").trim();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : mBranches) {
            if (!bankCode.equals(b.get("bankCode"))) continue;
            if (!city.isEmpty() && !city.equals(b.get("cityCode"))) continue;
            if (!key.isEmpty() && !((String) b.get("branchName")).contains(key)) continue;
            out.add(b);
        }
        return out;
    }

    private Object industryChildren(Req r) throws StubServer.Fail {
        String id = r.need("categoryId", "请选择行业");
        List<Map<String, Object>> path = industryPath(id);
        if (path == null) throw new StubServer.Fail("行业不存在");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : children(path.get(path.size() - 1))) {
            out.add(map("categoryId", c.get("categoryId"), "categoryName", c.get("categoryName")));
        }
        return out;
    }

    private Object mybankChannel(Req r) {
        String code = r.p("shopAreaCode");
        boolean on = false;
        for (Object prefix : (List<?>) mSft.get("mybankAreaCodes")) on |= code.startsWith((String) prefix);
        return map("isMybankChannel", on);
    }

    // ---- lists and detail ----

    private Object waitList(Req r) {
        String key = r.p("searchKey").trim();
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> m : mineNewestFirst(r)) {
            int status = num(m, "shopStatus");
            if ((status != 10 && status != 20) || !matches(m, key)) continue;
            rows.add(map("shopId", m.get("shopId"), "businessName", str(m, "businessName"), "loginPhone", m.get("loginPhone")));
        }
        return page(rows, r);
    }

    private Object shopList(Req r) {
        String key = r.p("searchKey").trim();
        int status = r.i("shopStatus", 0);
        int version = r.i("versionId", 0);
        int pos = r.i("posStatus", 0);
        int timeOut = r.i("timeOutDay", -1);
        long from = parseTime(r.p("startTime"), false);
        long to = parseTime(r.p("endTime"), true);
        long now = System.currentTimeMillis();
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> m : mineNewestFirst(r)) {
            int s = num(m, "shopStatus");
            if (!matches(m, key)) continue;
            if (status > 0 && !(s == status || (status == 10 && s == 11))) continue;
            if (version > 0 && num(m, "shopVersionId") != version) continue;
            boolean posOpen = pos(m) != null && num(pos(m), "auditStatus") == 4;
            if ((pos == 3 && !posOpen) || (pos == 2 && posOpen)) continue;
            long end = lng(m, "versionEnd");
            if (timeOut == 0 && !(end > 0 && end < now)) continue;
            if (timeOut > 0 && !(end >= now && end <= now + timeOut * DAY)) continue;
            long created = created(m);
            if ((from > 0 && created < from) || (to > 0 && created > to)) continue;
            Map<String, Object> row = map("shopId", m.get("shopId"), "loginPhone", m.get("loginPhone"),
                    "businessName", str(m, "businessName"), "shopStatus", s, "shopStatusStr", statusStr(s));
            row.put("createTime", State.time(created));
            row.put("createTimeStr", new SimpleDateFormat("yyyy-MM-dd").format(new Date(created)));
            row.put("isMarketingVersionTimeOut", end > 0 && end < now ? 1 : 2);
            long dinnerEnd = lng(m, "dinnerEnd");
            row.put("isWxDinnerVersionTimeOut", dinnerEnd > 0 && dinnerEnd < now ? 1 : 2);
            rows.add(row);
        }
        return page(rows, r);
    }

    private Object detail(Req r) throws StubServer.Fail {
        Map<String, Object> m = mine(r, "shopId");
        int s = num(m, "shopStatus");
        Map<String, Object> out = map("shopId", m.get("shopId"), "loginPhone", m.get("loginPhone"),
                "businessName", str(m, "businessName"), "shopStatus", s);
        out.put("shopStatusStr", statusStr(s));
        out.put("createTime", State.time(created(m)));
        String areaName = areaName(str(m, "businessAreaCode"));
        out.put("shopAddress", KeeperRoutes.detailAddress(str(m, "businessAddress"), areaName));
        out.put("shopAreaName", areaName);
        List<Map<String, Object>> industry = industryPath(str(m, "sysIndustryId"));
        out.put("tradeName", industry == null ? "" : industry.get(industry.size() - 1).get("categoryName"));
        int version = num(m, "shopVersionId");
        out.put("shopVersionId", version);
        out.put("shopVersion", mVersionNames.get(String.valueOf(version)));
        long end = lng(m, "versionEnd");
        out.put("shopVersionEndTime", end > 0 ? new SimpleDateFormat("yyyy-MM-dd").format(new Date(end)) : "");
        out.put("shopVersionDinnerStatus", num(m, "shopVersionDinnerStatus"));
        out.put("isExperienceOfDinnerVersion", num(m, "isExperienceOfDinnerVersion"));
        Map<String, Object> pos = pos(m);
        int audit = pos == null ? 0 : num(pos, "auditStatus");
        out.put("auditStatus", audit);
        out.put("auditStatusStr", pos == null ? "未开通" : mKeeperStatus.get(String.valueOf(audit)));
        out.put("subId", pos == null ? "" : str(pos, "subId"));
        out.put("subTime", pos == null || lng(pos, "submitTime") == 0 ? "" : State.time(lng(pos, "submitTime")));
        out.put("note", str(m, "note"));
        return out;
    }

    /** The newest YOU掌柜 (keeper) application on this shop, or null. */
    private Map<String, Object> pos(Map<String, Object> m) {
        Map<String, Object> found = null;
        for (Map<String, Object> k : st.keepers) {
            if (k.get("shopId") != null && num(k, "shopId") == num(m, "shopId")) found = k;
        }
        return found;
    }

    private Object monthBills(Req r) throws StubServer.Fail {
        Map<String, Object> m = mine(r, "shopId");
        int year = r.i("year", 0);
        int month = r.i("month", 0);
        if (month < 1 || month > 12 || year < 2000) throw new StubServer.Fail("请选择月份");
        TreeMap<String, BigDecimal> fees = new TreeMap<>();
        TreeMap<String, Integer> counts = new TreeMap<>();
        Calendar c = Calendar.getInstance();
        for (Map<String, Object> bill : bills(m)) {
            c.setTimeInMillis(lng(bill, "time"));
            if (c.get(Calendar.YEAR) != year || c.get(Calendar.MONTH) + 1 != month) continue;
            String day = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
            fees.put(day, fees.getOrDefault(day, BigDecimal.ZERO).add(new BigDecimal(str(bill, "fee"))));
            counts.put(day, counts.getOrDefault(day, 0) + 1);
        }
        List<Object> out = new ArrayList<>();
        for (String day : fees.keySet()) {
            out.add(map("batchDate", day, "batchDateStr", month + "-" + day.substring(8),
                    "payFee", fees.get(day).setScale(2, RoundingMode.HALF_UP).toPlainString(), "tradeCount", counts.get(day)));
        }
        return out;
    }

    private Object addNote(Req r) throws StubServer.Fail {
        // 还不是商户的YOU掌柜店铺：备注记在进件上，它的详情从那里读
        Map<String, Object> m = null;
        for (Map<String, Object> k : st.keepers) {
            if (num(k, "salesmanId") == r.salesman.id && String.valueOf(k.get("shopId")).equals(r.p("shopId").trim())) m = k;
        }
        if (m == null || KeeperRoutes.merchant(st, num(m, "shopId")) != null) m = mine(r, "shopId");
        String note = r.need("note", "请输入备注").trim();
        if (note.length() > 200) throw new StubServer.Fail("备注不能超过200字");
        m.put("note", note);
        return null;
    }

    private Object failAttestation(Req r) throws StubServer.Fail {
        Map<String, Object> m = mine(r, "shopId");
        int s = num(m, "shopStatus");
        String str = s == 10 ? "资料待提交" : statusStr(s);
        return map("shopId", m.get("shopId"), "checkStatus", s, "checkStatusStr", str,
                "failRemark", str(m, "failRemark"), "appServerPhone", mSft.get("servicePhone"));
    }

    // ---- versions ----

    private Object versionConfigs(Req r) {
        String id = r.p("versionId");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : mVersionConfigs) {
            if (id.equals(c.get("versionId"))) {
                out.add(map("versionConfigId", c.get("versionConfigId"), "versionId", c.get("versionId"),
                        "versionConfigMoney", c.get("versionConfigMoney"), "versionConfigIndateTypeStr", c.get("versionConfigIndateTypeStr")));
            }
        }
        return out;
    }

    private Object buyVersion(Req r) throws StubServer.Fail {
        Map<String, Object> m = mine(r, "shopId");
        Map<String, Object> config = null;
        for (Map<String, Object> c : mVersionConfigs) {
            if (c.get("versionConfigId").equals(r.p("versionConfigId")) && c.get("versionId").equals(r.p("versionId"))) config = c;
        }
        if (config == null) throw new StubServer.Fail("请选择版本");
        if (num(m, "shopStatus") != 30) throw new StubServer.Fail("商户未审核通过，暂不能订购版本");
        String name = mVersionNames.get(r.p("versionId"));
        boolean dinner = "40".equals(r.p("versionId"));
        String endKey = dinner ? "dinnerEnd" : "versionEnd";
        st.spendGoodsMoney(r.salesman, new BigDecimal((String) config.get("versionConfigMoney")), name,
                str(m, "businessName") + " " + name + config.get("versionConfigIndateTypeStr"));
        long now = System.currentTimeMillis();
        boolean renew = dinner ? num(m, "shopVersionDinnerStatus") == 1 : num(m, "shopVersionId") == 20;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(renew && lng(m, endKey) > now ? lng(m, endKey) : now);
        c.add(Calendar.MONTH, num(config, "months"));
        m.put(endKey, c.getTimeInMillis());
        if (dinner) {
            m.put("shopVersionDinnerStatus", 1);
            m.put("isExperienceOfDinnerVersion", 2);
        } else {
            m.put("shopVersionId", 20);
        }
        return null;
    }

    // ---- QR cards ----

    private Object bindQr(Req r) throws StubServer.Fail {
        Map<String, Object> m = mine(r, "shopId");
        String qr = r.need("qrNumber", "二维码无效").trim();
        if (!qr.matches("[0-9A-Za-z_-]{1,64}")) throw new StubServer.Fail("二维码无效");
        for (Map<String, Object> x : st.merchants) {
            for (Map<String, Object> q : qrs(x)) {
                if (qr.equals(q.get("qrNumber"))) {
                    throw new StubServer.Fail(x == m ? "该二维码已绑定本商户" : "该二维码已绑定其他商户");
                }
            }
        }
        qrs(m).add(map("qrNumber", qr, "time", System.currentTimeMillis(), "type", r.i("type", 2)));
        return null;
    }

    private Object qrRecords(Req r) throws StubServer.Fail {
        Map<String, Object> m = mine(r, "shopId");
        List<Map<String, Object>> qrs = new ArrayList<>(qrs(m));
        qrs.sort((a, b) -> Long.compare(lng(b, "time"), lng(a, "time")));
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> q : qrs) rows.add(map("qrNumber", q.get("qrNumber"), "bindingTimeString", State.time(lng(q, "time"))));
        return page(rows, r);
    }

    // ---- helpers ----

    private Map<String, Object> mine(Req r, String key) throws StubServer.Fail {
        String id = r.p(key).trim();
        for (Map<String, Object> m : st.merchants) {
            if (String.valueOf(m.get("shopId")).equals(id)) {
                if (num(m, "salesmanId") != r.salesman.id) throw new StubServer.Fail("无权查看该商户");
                return m;
            }
        }
        throw new StubServer.Fail("商户不存在");
    }

    private List<Map<String, Object>> mineNewestFirst(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : st.merchants) if (num(m, "salesmanId") == r.salesman.id) out.add(m);
        out.sort((a, b) -> Long.compare(created(b), created(a)));
        return out;
    }

    private static boolean matches(Map<String, Object> m, String key) {
        return key.isEmpty() || str(m, "businessName").contains(key) || str(m, "loginPhone").contains(key);
    }

    private static String statusStr(int s) {
        switch (s) {
            case 10: return "待提交";
            case 11: return "审核中";
            case 20: return "审核失败";
            case 30: return "审核通过";
            case 40: return "已关闭";
            default: return "";
        }
    }

    /** One page of rows in the ListBean shape (page from 1). */
    private static Map<String, Object> page(List<Object> rows, Req r) {
        int size = Math.max(1, r.i("pageSize", 10));
        int page = Math.max(1, r.i("page", 1));
        int from = Math.min(rows.size(), (page - 1) * size);
        Map<String, Object> out = map("page", page, "pageSize", size, "totalResult", rows.size(),
                "totalPage", (rows.size() + size - 1) / size);
        out.put("totalSize", rows.size());
        out.put("curPageFirstRow", from);
        out.put("dataList", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        return out;
    }

    private static String phone(String mobile) throws StubServer.Fail {
        if (!mobile.trim().matches("1\\d{10}")) throw new StubServer.Fail("请输入正确的手机号");
        return mobile.trim();
    }

    private Map<String, Object> branch(String branchId) {
        for (Map<String, Object> b : mBranches) if (b.get("branchId").equals(branchId)) return b;
        return null;
    }

    private String bankName(String code) {
        for (State.Bank b : st.banks) if (b.code.equals(code)) return b.name;
        return "";
    }

    /** Top-down path of industries to this categoryId, or null. */
    private List<Map<String, Object>> industryPath(String id) {
        List<Map<String, Object>> path = new ArrayList<>();
        return id.isEmpty() || !find(mIndustries, id, path) ? null : path;
    }

    private static boolean find(List<Map<String, Object>> level, String id, List<Map<String, Object>> path) {
        for (Map<String, Object> c : level) {
            path.add(c);
            if (id.equals(c.get("categoryId")) || find(children(c), id, path)) return true;
            path.remove(path.size() - 1);
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> children(Map<String, Object> c) {
        Object items = c.get("items");
        return items == null ? Collections.<Map<String, Object>>emptyList() : (List<Map<String, Object>>) items;
    }

    /** Province, city and district names of an area code (city.json, else bankcity.json), repeats dropped. */
    private String areaName(String code) {
        for (List<Map<String, Object>> tree : java.util.Arrays.asList(mCities, mBankCities)) {
            List<Map<String, Object>> path = new ArrayList<>();
            if (findArea(tree, code, path)) {
                StringBuilder sb = new StringBuilder();
                for (Map<String, Object> a : path) if (sb.indexOf(str(a, "name")) < 0) sb.append(str(a, "name"));
                return sb.toString();
            }
        }
        return "";
    }

    private static boolean findArea(List<Map<String, Object>> level, String code, List<Map<String, Object>> path) {
        for (Map<String, Object> a : level) {
            path.add(a);
            if (code.equals(str(a, "code")) || findArea(children(a), code, path)) return true;
            path.remove(path.size() - 1);
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> bills(Map<String, Object> m) {
        Object b = m.get("bills");
        return b == null ? Collections.<Map<String, Object>>emptyList() : (List<Map<String, Object>>) b;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> qrs(Map<String, Object> m) {
        Object q = m.get("qrcodes");
        if (q == null) {
            q = new CopyOnWriteArrayList<Map<String, Object>>();
            m.put("qrcodes", q);
        }
        return (List<Map<String, Object>>) q;
    }

    /** A time filter as FilterActivity sends it; 0 when absent or unreadable. */
    private static long parseTime(String s, boolean endOfDay) {
        s = s.trim();
        if (s.isEmpty()) return 0;
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm", "yyyy/MM/dd",
                "yyyy.MM.dd HH:mm", "yyyy.MM.dd", "yyyyMMddHHmmss", "yyyyMMdd"}) {
            try {
                SimpleDateFormat fmt = new SimpleDateFormat(f);
                fmt.setLenient(false);
                long t = fmt.parse(s).getTime();
                return endOfDay && !f.contains("HH") ? t + DAY - 1 : t;
            } catch (ParseException e) {
                // try the next format
            }
        }
        return 0;
    }

    private static Map<String, Object> pick(Map<String, Object> m, String[] keys) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : keys) out.put(k, m.get(k) == null ? "" : String.valueOf(m.get(k)));
        return out;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String str(Map<String, Object> m, String k) {
        Object v = m.get(k);
        return v == null ? "" : String.valueOf(v);
    }

    private static int num(Map<String, Object> m, String k) {
        Object v = m.get(k);
        if (v instanceof Number) return ((Number) v).intValue();
        try {
            return v == null ? 0 : Integer.parseInt(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** When the shop was opened (merchants other routes added may carry only State.ADDED_AT). */
    private static long created(Map<String, Object> m) {
        return m.containsKey("created") ? lng(m, "created") : lng(m, State.ADDED_AT);
    }

    private static long lng(Map<String, Object> m, String k) {
        Object v = m.get(k);
        return v instanceof Number ? ((Number) v).longValue() : 0;
    }

    // ---- seed ----

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(String file) throws IOException {
        return (List<Map<String, Object>>) norm(StubServer.GSON.fromJson(StubServer.readData(file), List.class));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> obj(String file) throws IOException {
        return (Map<String, Object>) norm(StubServer.GSON.fromJson(StubServer.readData(file), Map.class));
    }

    /** Gson reads every JSON number as a Double: whole numbers become ints again (ids, levels, statuses). */
    @SuppressWarnings("unchecked")
    private static Object norm(Object v) {
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) return ((Double) v).intValue();
        if (v instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object x : (List<Object>) v) out.add(norm(x));
            return out;
        }
        if (v instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) out.put(e.getKey(), norm(e.getValue()));
            return out;
        }
        return v;
    }

    /** The seeded merchants: days given relative to today become times; whole numbers become ints. */
    private void seed() throws IOException {
        long now = System.currentTimeMillis();
        for (Map<String, Object> raw : list("merchants.json")) {
            Map<String, Object> m = new LinkedHashMap<>(raw);
            m.put("created", now - lng(raw, "createdDaysAgo") * DAY);
            m.put(State.ADDED_AT, m.get("created"));
            if (num(m, "shopStatus") == 30) m.put(State.PASSED, Boolean.TRUE);
            if (raw.containsKey("versionEndInDays")) m.put("versionEnd", now + lng(raw, "versionEndInDays") * DAY);
            if (raw.containsKey("dinnerEndInDays")) m.put("dinnerEnd", now + lng(raw, "dinnerEndInDays") * DAY);
            for (String k : new String[]{"baseAt", "attestAt", "bankAt"}) m.put(k, m.get("created"));
            List<Map<String, Object>> bills = new CopyOnWriteArrayList<>();
            for (Map<String, Object> b : bills(raw)) bills.add(map("time", now - lng(b, "daysAgo") * DAY, "fee", b.get("fee")));
            m.put("bills", bills);
            List<Map<String, Object>> qrs = new CopyOnWriteArrayList<>();
            for (Map<String, Object> q : qrs(raw)) qrs.add(map("qrNumber", q.get("qrNumber"), "time", now - lng(q, "daysAgo") * DAY, "type", 2));
            m.put("qrcodes", qrs);
            st.merchants.add(m);
        }
    }
}
