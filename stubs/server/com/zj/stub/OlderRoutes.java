/*
 * Part of the backend stand-in (see StubServer): Base A endpoints of the older merchant
 * onboarding — certification and bank data, basic information, ID and shop photos, re-binding
 * the settlement account, the bank SMS code and the final submit. Each reads and writes the shop
 * in State.merchants by shopId (the fields under the names the older screens send). The industry
 * cascade these screens use (sys/industry/*) is MerchantRoutes'.
 */
package com.zj.stub;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;

import static com.zj.stub.KeeperRoutes.map;
import static com.zj.stub.KeeperRoutes.num;
import static com.zj.stub.KeeperRoutes.str;

class OlderRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();
    /** Fields of authBean / AgainMessageBean that queryByShopId answers with. */
    private static final String[] AUTH = {"userName", "userCardNumber", "shopPhone", "attestationType", "unifiedSocialCreditCode",
            "businessLicenceNo", "companyName", "shopName", "tradeName", "shopAreaCode", "shopAreaName", "shopAddress",
            "shopDoorUrl", "bankCode", "bankUserName", "bankCardNumber", "bankReservedPhone", "bankSupperCode",
            "bankSupperName", "bankBranchId", "bankBranchName", "bankAreaCode", "bankAreaName", "oraareaCode",
            "businessName", "tradeId", "frontCard", "reverseCard", "handCard", "openAccountCard", "businessCard",
            "shopGpsX", "shopGpsY"};
    /** Where a field has not been sent by these screens yet, the shop's own record (Sft names) answers. */
    private static final String[][] FALLBACK = {{"shopName", "businessName"}, {"shopAddress", "businessAddress"},
            {"shopAreaCode", "businessAreaCode"}, {"shopGpsX", "businessLng"}, {"shopGpsY", "businessLat"},
            {"userName", "contactsName"}, {"shopPhone", "contactsPhone"}, {"userCardNumber", "principalIdCardNo"},
            {"frontCard", "principalIdCardPortraitPhoto"}, {"reverseCard", "principalIdCardNationalEmblemPhoto"},
            {"handCard", "principalIdCardHandPhoto"}, {"businessCard", "bussAuthPhoto"}, {"tradeId", "sysIndustryId"},
            {"unifiedSocialCreditCode", "unifiedSocialCreditCode"}, {"businessLicenceNo", "bussAuthNum"},
            {"bankCardNumber", "bankCardNo"}, {"bankUserName", "bankCertName"}, {"bankBranchId", "bankBranchId"},
            {"bankAreaCode", "bankCardAreaCode"}, {"bankAreaName", "bankCardAreaCodeStr"}, {"bankReservedPhone", "mobile"}};
    private static final String[] BANK = {"attestationType", "bankAreaCode", "bankAreaName", "bankBranchId", "bankBranchName",
            "bankCardNumber", "bankCode", "bankReservedPhone", "bankSupperCode", "bankSupperName", "bankUserName",
            "businessLicenceNo", "companyName", "openAccountCard", "oraareaCode", "userCardNumber"};

    private final State st;

    private OlderRoutes(StubServer s) {
        st = s.state;
    }

    static void register(StubServer s) {
        new OlderRoutes(s).routes(s);
    }

    private void routes(StubServer s) {
        s.a("acy/shop/queryByShopId", this::query);
        s.a("acy/shop/3/checkAttestationStepOne", this::stepOne);
        s.a("acy/shop/attestation/perfectShopAttestation", this::reAuth);
        s.a("acy/shop/submitShop", this::submitShop);
        s.a("acy/shop/3/submitIDCardTwo", this::idCards);
        s.a("acy/shop/attestation/3/submitBandBank", this::bindBank);
        s.a("asn/shop/banksmscode", this::bankSms);
        s.a("acy/shop/4/submitAttestation", r -> submit(r, true));
        s.a("acy/shop/3/submitAttestation", r -> submit(r, false));
    }

    // ---- reading ----

    private Object query(Req r) throws StubServer.Fail {
        Map<String, Object> m = shop(r, r.p("shopId"));
        Map<String, Object> d = new java.util.LinkedHashMap<>();
        for (String[] f : FALLBACK) if (m.get(f[1]) != null) d.put(f[0], m.get(f[1]));
        for (String f : AUTH) if (m.get(f) != null) d.put(f, m.get(f));
        if (d.get("shopAreaName") == null && d.get("shopAreaCode") != null) {
            d.put("shopAreaName", KeeperRoutes.areaName(str(d.get("shopAreaCode"))));
        }
        d.put("shopId", str(m.get("shopId")));
        d.put("attestationType", num(d.get("attestationType")));
        d.put("shopGpsX", num0(d.get("shopGpsX")));
        d.put("shopGpsY", num0(d.get("shopGpsY")));
        return d;
    }

    // ---- writing ----

    /** SettledActivity step 1: certification, shop and bank data. */
    private Object stepOne(Req r) throws StubServer.Fail {
        Map<String, Object> m = editable(r, r.p("shopId"));
        int type = r.i("attestationType", 0);
        if (type != 10 && type != 20) throw new StubServer.Fail("请选择账户类别");
        r.need("shopName", "请输入店铺名称");
        r.need("businessName", "请输入营业执照名称");
        r.need("shopAreaCode", "请选择门店地址");
        r.need("tradeId", "请选择经营类别");
        r.need("userName", "请输入联系人");
        phone(r.p("shopPhone"), "联系人电话格式不正确");
        bank(r, type);
        for (String f : r.params.keySet()) if (!f.equals("shopId")) m.put(f, r.p(f));
        m.put("attestationType", type);
        return map("shopId", num(m.get("shopId")));
    }

    /** The same bank data sent again on its own (submitType 10 certification, 20 re-bind). */
    private Object reAuth(Req r) throws StubServer.Fail {
        Map<String, Object> m = editable(r, r.p("shopId"));
        int submitType = r.i("submitType", 0);
        if (submitType != 10 && submitType != 20) throw new StubServer.Fail("提交类型不正确");
        int type = r.i("attestationType", num(m.get("attestationType")));
        bank(r, type);
        for (String f : BANK) if (r.param(f) != null) m.put(f, r.p(f));
        m.put("attestationType", type);
        return null;
    }

    /** InputMessageActivity: basic information. */
    private Object submitShop(Req r) throws StubServer.Fail {
        Map<String, Object> m = editable(r, r.p("shopId"));
        r.need("shopName", "请输入店铺名称");
        r.need("shopAddress", "请选择店铺地址");
        r.need("shopAreaCode", "请选择店铺地址");
        r.need("tradeId", "请选择经营类别");
        r.need("userName", "请输入账户名称");
        if (!r.p("bankCardNumber").replace(" ", "").matches("\\d{12,19}")) throw new StubServer.Fail("银行卡号格式不正确");
        idCard(r.p("userCardNumber"));
        for (String f : new String[]{"bankCardNumber", "bankUserName", "businessName", "shopAddress", "shopAreaCode",
                "shopAreaName", "shopGpsX", "shopGpsY", "shopName", "shopPhone", "tradeId", "tradeName", "userCardNumber", "userName"}) {
            m.put(f, r.p(f));
        }
        return map("shopId", num(m.get("shopId")));
    }

    /** BusinessUpImageActivity: hand-held, door and licence photos. */
    private Object idCards(Req r) throws StubServer.Fail {
        Map<String, Object> m = editable(r, r.p("shopId"));
        m.put("handCard", r.need("handCard", "请上传手持身份证照片"));
        m.put("frontCard", r.need("frontCard", "请上传证件照片"));
        m.put("reverseCard", r.need("reverseCard", "请上传店铺照片"));
        return null;
    }

    /** BusinessUpImageShopProveActivity type 2: re-bind the settlement account. */
    private Object bindBank(Req r) throws StubServer.Fail {
        Map<String, Object> m = shop(r, r.p("shopId"));
        int type = r.i("attestationType", num(m.get("attestationType")));
        bank(r, type);
        for (String f : BANK) if (r.param(f) != null) m.put(f, r.p(f));
        m.put("attestationType", type);
        return null;
    }

    /** A code to the bank's reserved phone (CheckCodeActivity). */
    private Object bankSms(Req r) throws StubServer.Fail {
        String phone = phone(r.p("mobile"), "银行预留手机号格式不正确");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        st.smsCodes.put(phone, code);
        System.out.println("StubServer: sms code for " + phone + " is " + code);
        return null;
    }

    /** The final submit with the shop proofs (v4 also checks the bank SMS code); the shop goes to audit. */
    private Object submit(Req r, boolean withCode) throws StubServer.Fail {
        Map<String, Object> m = editable(r, r.p("shopId"));
        // 这些页面还没提交过的字段由商户自己的资料（Sft名）回答，同queryByShopId
        if (str(m.get("bankCardNumber")).isEmpty() && str(m.get("bankCardNo")).isEmpty()) throw new StubServer.Fail("请先填写结算银行卡信息");
        if (str(m.get("handCard")).isEmpty() && str(m.get("principalIdCardHandPhoto")).isEmpty()) throw new StubServer.Fail("请先上传身份证照片");
        String door = r.need("shopDoorUrl", "请上传门头照");
        String licence = r.need("businessCard", "请上传营业执照");
        if (num(m.get("attestationType")) == 20 && r.p("openAccountCard").isEmpty()) throw new StubServer.Fail("请上传开户许可证");
        if (withCode) KeeperRoutes.checkCode(st, reservedPhone(m), r.p("smsCode"));
        m.put("shopDoorUrl", door);
        m.put("businessCard", licence);
        if (!r.p("openAccountCard").isEmpty()) m.put("openAccountCard", r.p("openAccountCard"));
        // 待提交或审核失败的商户进入审核（同MerchantRoutes的shopStatus：10待提交 11审核中 20审核失败 30审核通过）
        int status = num(m.get("shopStatus"));
        if (status == 10 || status == 20) {
            m.put("shopStatus", 11);
            m.put("failRemark", "");
        }
        m.put("submitTime", System.currentTimeMillis());
        st.addMessage(r.salesman.id, "S101", "商户认证已提交", str(m.get("shopName")) + " 的认证资料已提交，等待审核。", str(m.get("shopId")));
        return null;
    }

    // ---- helpers ----

    private Map<String, Object> shop(Req r, String shopId) throws StubServer.Fail {
        Map<String, Object> m = KeeperRoutes.merchant(st, num(shopId));
        if (num(shopId) == 0 || m == null || num(m.get("salesmanId")) != r.salesman.id) throw new StubServer.Fail("商户不存在");
        return m;
    }

    private Map<String, Object> editable(Req r, String shopId) throws StubServer.Fail {
        Map<String, Object> m = shop(r, shopId);
        if (num(m.get("shopStatus")) == 11) throw new StubServer.Fail("商户资料审核中，不能修改");
        if (num(m.get("shopStatus")) == 40) throw new StubServer.Fail("该店铺已被关闭");
        return m;
    }

    /** Checks the bank part of a submission: card, reserved phone, ID and the account name its type asks for. */
    private static void bank(Req r, int type) throws StubServer.Fail {
        if (type != 10 && type != 20) throw new StubServer.Fail("请选择账户类别");
        if (!r.p("bankCardNumber").replace(" ", "").matches("\\d{12,19}")) throw new StubServer.Fail("银行卡号格式不正确");
        phone(r.p("bankReservedPhone"), "银行预留手机号格式不正确");
        if (r.p("bankSupperCode").isEmpty() || r.p("bankCode").isEmpty()) throw new StubServer.Fail("请选择开户行");
        r.need("bankBranchId", "请选择开户支行");
        if (type == 10) r.need("bankUserName", "请输入银行账户户名");
        else r.need("companyName", "请输入企业名称");
        idCard(r.p("userCardNumber"));
    }

    /** The phone the bank SMS code goes to: the reserved phone sent, else the shop's own mobile or login phone. */
    private static String reservedPhone(Map<String, Object> m) {
        for (String f : new String[]{"bankReservedPhone", "mobile", "loginPhone"}) {
            if (!str(m.get(f)).isEmpty()) return str(m.get(f));
        }
        return "";
    }

    private static String phone(String p, String msg) throws StubServer.Fail {
        if (!p.trim().matches("1\\d{10}")) throw new StubServer.Fail(msg);
        return p.trim();
    }

    private static void idCard(String id) throws StubServer.Fail {
        if (!id.trim().matches("\\d{15}|\\d{17}[0-9Xx]")) throw new StubServer.Fail("身份证号格式不正确");
    }

    private static double num0(Object o) {
        try {
            return o == null ? 0 : Double.parseDouble(str(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
