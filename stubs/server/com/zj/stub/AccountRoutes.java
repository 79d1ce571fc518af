/*
 * Part of the backend stand-in (see StubServer): Base A endpoints of the account area — login,
 * password reset, main view, version check, splash advert, profile, logout, home adverts and
 * notices, activities, e-mail material, messages, performance, goods money, wallet, withdrawal
 * accounts and records, the bank list — and the small HTML pages the adverts, notices and
 * messages link to. Reference data comes from data/adverts.json; the rest lives in State.
 */
package com.zj.stub;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class AccountRoutes {

    /** Reference content seeded from data/adverts.json. */
    static class Content {
        List<Item> open;
        List<Item> banner;
        List<Item> notices;
        List<Item> activities;
    }

    /** One advert, notice or activity (fields as in adverts.json; each kind uses its own). */
    static class Item {
        int id;
        int activityId;
        int ftype;
        int noticeType;
        int status;
        int showTime;
        int beginDays;
        int endDays;
        String roleType;
        String title;
        String text;
        String content;
        String rule;
        String file;
        String page;
        String img;
        String poster;
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final long DAY = 24L * 3600 * 1000;

    private final State st;
    private final Content mContent;

    private AccountRoutes(StubServer s) throws java.io.IOException {
        st = s.state;
        mContent = StubServer.GSON.fromJson(StubServer.readData("adverts.json"), Content.class);
    }

    static void register(StubServer s) {
        try {
            new AccountRoutes(s).routes(s);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("stub seed data missing: adverts.json", e);
        }
    }

    private void routes(StubServer s) {
        // 登录、找回密码
        s.openA("salesman/login", this::login);
        s.openA("salesman/sendsms", this::sendSms);
        s.openA("salesman/findpwd", this::findPwd);
        // system/smscode/send (the code acy/withdrawals/account/add checks) is registered by MerchantRoutes.
        // 主页、版本、开屏广告、个人中心
        // 消息页两个分组的未读数之和
        s.a("acy/salesman/mainView", r -> map("newMsgNum", st.unread(r.salesman, "service") + st.unread(r.salesman, "system"),
                "userType", r.salesman.userType));
        s.openA("system/appver/ver", this::appVersion);
        s.openA("article/advert/open/getDetail", this::splashAdvert);
        s.a("acy/salesman/my", this::my);
        s.a("acy/salesman/loginout", r -> {
            st.dropTickets(r.salesman);
            return null;
        });
        // 首页、活动、邮件
        s.a("acy/article/advert/list", this::adverts);
        s.a("acy/article/notice/getIndexNoticeListByApp", this::notices);
        s.openA("article/activity/2.1/getActivityList", this::activities);
        s.openA("article/activity/getActivityDetail", this::activityDetail);
        s.a("acy/shopUser/sendEmailForQr", r -> mail(r, "商户注册二维码", "userId=" + r.p("userId")));
        s.a("acy/marketing/materiel/sendEmail", r -> mail(r, "营销物料(ftype " + r.p("ftype") + ")", r.p("posterUrl")));
        // 消息
        s.a("acy/msg/queryList", this::messages);
        s.a("acy/msg/msgRead", this::msgRead);
        // 业绩、货款
        s.a("acy/salesman/achievement", this::achievement);
        s.a("acy/salesman/fundrecord/queryVersionSalesList", this::versionSales);
        s.a("acy/salesmanfund/myGoodsMoney", r -> map("goodsBalanceMoney", money(st.goodsBalance(r.salesman))));
        s.a("acy/salesman/fundrecord/queryGoodsMoneyList", this::goodsMoneyList);
        // 钱包、提现
        s.a("acy/salesmanfund/wallet", this::wallet);
        s.a("acy/salesmanfund/withdrawals", this::wallet);
        s.a("acy/withdrawals/account/list", this::accountList);
        s.a("acy/withdrawals/account/add", this::accountAdd);
        s.a("acy/withdrawals/account/del", this::accountDel);
        s.a("acy/withdrawals/records/add", this::withdraw);
        s.a("acy/withdrawals/records/list", this::withdrawList);
        s.a("acy/salesmanfund/list", this::incomeList);
        s.openA("pos/bank/list", this::bankList);
        // 广告、公告、消息、版本说明的落地页
        s.raw("static/page/", this::page);
    }

    // ---- login and password ----

    private Object login(Req r) throws StubServer.Fail {
        String name = r.need("loginname", "请输入账号").trim();
        String pwd = r.need("password", "请输入密码");
        State.Salesman sm = st.salesmanByLogin(name);
        if (sm == null || !sm.password.equals(pwd)) throw new StubServer.Fail("账号或密码错误");
        st.issueTickets(sm);
        return map("aticket", sm.aticket, "bticket", sm.bticket, "types", sm.types);
    }

    private Object sendSms(Req r) throws StubServer.Fail {
        String mobile = r.need("mobile", "请输入手机号").trim();
        if (st.salesmanByLogin(mobile) == null) throw new StubServer.Fail("该手机号未注册");
        sendCode(mobile);
        return null;
    }

    /** Issues a fresh 6-digit code for the phone, keeps it in State.smsCodes and prints it (no SMS goes out). */
    private void sendCode(String mobile) throws StubServer.Fail {
        if (!mobile.matches("1\\d{10}")) throw new StubServer.Fail("手机号格式不正确");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        st.smsCodes.put(mobile, code);
        System.out.println("StubServer: sms code for " + mobile + " is " + code);
    }

    private void checkCode(String mobile, String code) throws StubServer.Fail {
        String sent = st.smsCodes.get(mobile);
        if (sent == null) throw new StubServer.Fail("请先获取验证码");
        if (!sent.equals(code.trim())) throw new StubServer.Fail("验证码错误");
        st.smsCodes.remove(mobile);
    }

    private Object findPwd(Req r) throws StubServer.Fail {
        String mobile = r.need("mobile", "请输入手机号").trim();
        String code = r.need("code", "请输入验证码");
        String pwd = r.need("password", "请输入新密码");
        State.Salesman sm = st.salesmanByLogin(mobile);
        if (sm == null) throw new StubServer.Fail("该手机号未注册");
        if (pwd.length() < 6) throw new StubServer.Fail("密码不能少于6位");
        checkCode(mobile, code);
        sm.password = pwd;
        st.dropTickets(sm);
        return null;
    }

    // ---- main shell, version, splash advert, profile ----

    private Object appVersion(Req r) throws StubServer.Fail {
        State.AppVersion best = null;
        for (State.AppVersion v : st.appVersions) {
            if (!v.fromApp.equals(r.p("fromApp")) || !v.verName.equals(r.p("verName"))) continue;
            if (best == null || compareVersions(v.verNo, best.verNo) > 0) best = v;
        }
        if (best == null) throw new StubServer.Fail("暂无版本信息");
        return map("verNo", best.verNo, "contents", best.contents, "downloadUrl", abs(r, best.download), "isForce", best.isForce);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private Object splashAdvert(Req r) {
        for (Item a : mContent.open) {
            if (a.status != 1 || !a.roleType.equals(r.p("roleType"))) continue;
            return map("id", a.id, "ftype", a.ftype, "title", a.title, "fileUrl", abs(r, a.file),
                    "linkUrl", abs(r, a.page), "showTime", a.showTime, "roleType", a.roleType, "status", a.status);
        }
        return null;
    }

    private Object my(Req r) {
        State.Salesman sm = r.salesman;
        BigDecimal total = st.wallet(sm, "a").add(st.wallet(sm, "b"));
        return map("id", sm.id, "types", sm.types, "typesStr", sm.types == 1 ? "代理商业务员" : "业务员",
                "name", sm.name, "mobile", sm.phone, "agentName", sm.agentName, "walletFee", money(total));
    }

    // ---- home, activities, mail ----

    private Object adverts(Req r) {
        List<Object> out = new ArrayList<>();
        for (Item a : mContent.banner) {
            out.add(map("advertId", String.valueOf(a.id), "title", a.title, "content", abs(r, a.page), "imgUrl", abs(r, a.img)));
        }
        return out;
    }

    private Object notices(Req r) {
        List<Object> out = new ArrayList<>();
        for (Item n : mContent.notices) {
            String url = abs(r, "static/page/notice/" + n.id + ".html");
            out.add(map("title", n.title, "noticeType", n.noticeType,
                    "content", n.noticeType == 0 ? url : "", "linkUrl", n.noticeType == 0 ? "" : url));
        }
        return out;
    }

    private Object activities(Req r) {
        List<Object> begin = new ArrayList<>(), unBegin = new ArrayList<>(), end = new ArrayList<>();
        long today = startOfToday();
        for (Item a : mContent.activities) {
            if (a.ftype != r.i("ftype", 0)) continue;
            long from = today + a.beginDays * DAY, to = today + a.endDays * DAY;
            int status = today < from ? 0 : today > to ? 2 : 1;
            Map<String, Object> m = map("activityId", String.valueOf(a.activityId), "title", a.title, "content", a.content,
                    "imgUrl", abs(r, a.img), "beginTime", day(from), "endTime", day(to), "status", status,
                    "statusStr", status == 0 ? "未开始" : status == 1 ? "进行中" : "已结束");
            (status == 0 ? unBegin : status == 1 ? begin : end).add(m);
        }
        return map("beginList", begin, "unBeginList", unBegin, "endList", end);
    }

    private Object activityDetail(Req r) throws StubServer.Fail {
        int id = r.i("activityId", -1);
        long today = startOfToday();
        for (Item a : mContent.activities) {
            if (a.activityId != id) continue;
            return map("activityId", a.activityId, "title", a.title, "content", a.content, "rule", a.rule,
                    "imgUrl", abs(r, a.img), "posterUrl", abs(r, a.poster),
                    "beginTime", day(today + a.beginDays * DAY), "endTime", day(today + a.endDays * DAY));
        }
        throw new StubServer.Fail("活动不存在");
    }

    /** Keeps the mail it was asked to send (nothing is sent) after checking the address. */
    private Object mail(Req r, String what, String attachment) throws StubServer.Fail {
        String to = r.need("email", "请输入邮箱地址").trim();
        if (!to.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) throw new StubServer.Fail("邮箱格式不正确");
        State.Mail m = new State.Mail();
        m.salesmanId = r.salesman.id;
        m.to = to;
        m.what = what;
        m.attachment = attachment;
        m.time = System.currentTimeMillis();
        st.mails.add(m);
        return null;
    }

    // ---- messages ----

    private Object messages(Req r) {
        String group = r.p("groupFlag").isEmpty() ? "service" : r.p("groupFlag");
        List<Object> rows = new ArrayList<>();
        List<State.Message> mine = new ArrayList<>();
        for (State.Message m : st.messages) if (m.salesmanId == r.salesman.id && m.groupFlag.equals(group)) mine.add(m);
        // 新消息在前
        mine.sort((a, b) -> b.msgCreateTime.compareTo(a.msgCreateTime) != 0
                ? b.msgCreateTime.compareTo(a.msgCreateTime) : Integer.compare(b.id, a.id));
        for (State.Message m : mine) {
            String ext = m.msgExt != null && m.msgExt.startsWith("static/") ? abs(r, m.msgExt) : m.msgExt;
            rows.add(map("id", m.id, "isRead", m.isRead, "msgType", m.msgType, "msgExt", ext, "msgTitle", m.msgTitle,
                    "msgContent", m.msgContent, "msgCreateTime", m.msgCreateTime));
        }
        return map("noReadNum", st.unread(r.salesman, group), "page", page(r, rows));
    }

    private Object msgRead(Req r) throws StubServer.Fail {
        int id = r.i("msgId", -1);
        for (State.Message m : st.messages) {
            if (m.id == id && m.salesmanId == r.salesman.id) {
                m.isRead = 1;
                return null;
            }
        }
        throw new StubServer.Fail("消息不存在");
    }

    // ---- performance and goods money ----

    /** [start, end) of the chosen year, month (1-12) or day; month and day are absent when not narrowed. */
    private static long[] period(Req r) throws StubServer.Fail {
        int year = r.i("year", -1), month = r.i("month", -1), day = r.i("day", -1);
        if (year < 1970) throw new StubServer.Fail("请选择年份");
        Calendar c = Calendar.getInstance();
        c.clear();
        int field = Calendar.YEAR;
        c.set(year, 0, 1);
        if (month >= 1) {
            c.set(Calendar.MONTH, month - 1);
            field = Calendar.MONTH;
            if (day >= 1) {
                c.set(Calendar.DAY_OF_MONTH, day);
                field = Calendar.DAY_OF_MONTH;
            }
        }
        long from = c.getTimeInMillis();
        c.add(field, 1);
        return new long[]{from, c.getTimeInMillis()};
    }

    private Object achievement(Req r) throws StubServer.Fail {
        long[] p = period(r);
        int[] service = count(st.alineShops, r.salesman, p), shop = count(st.merchants, r.salesman, p),
                pos = count(st.keepers, r.salesman, p);
        return map("serviceCount", "" + service[0], "serviceAudCount", "" + service[1],
                "shopCount", "" + shop[0], "shopAudCount", "" + shop[1],
                "posCount", "" + pos[0], "posAudCount", "" + pos[1]);
    }

    /** {submitted in the period, of those passed audit} for this salesman (keys State.ADDED_AT / State.PASSED). */
    private static int[] count(List<Map<String, Object>> list, State.Salesman sm, long[] p) {
        int[] n = new int[2];
        for (Map<String, Object> m : list) {
            if (!String.valueOf(sm.id).equals(idString(m.get("salesmanId")))) continue;
            long t = addedAt(m);
            if (t < p[0] || t >= p[1]) continue;
            n[0]++;
            if (Boolean.TRUE.equals(m.get(State.PASSED))) n[1]++;
        }
        return n;
    }

    private static String idString(Object o) {
        return o instanceof Number ? String.valueOf(((Number) o).longValue()) : String.valueOf(o);
    }

    /** When the record was added: State.ADDED_AT, else a date string it carries, else now (the state lives only as long as this run). */
    private static long addedAt(Map<String, Object> m) {
        Object t = m.get(State.ADDED_AT);
        if (t instanceof Number) return ((Number) t).longValue();
        for (String k : new String[]{"addTime", "createTime", "subTime"}) {
            Object v = m.get(k);
            if (v == null) continue;
            for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
                try {
                    return new SimpleDateFormat(f).parse(String.valueOf(v)).getTime();
                } catch (ParseException ignored) {
                    // try the next format
                }
            }
        }
        return System.currentTimeMillis();
    }

    private Object versionSales(Req r) throws StubServer.Fail {
        long[] p = period(r);
        Map<String, BigDecimal> used = new LinkedHashMap<>();
        Map<String, Integer> times = new LinkedHashMap<>();
        for (State.FundRecord f : st.goodsMoney) {
            if (f.salesmanId != r.salesman.id || f.versionName == null || f.time < p[0] || f.time >= p[1]) continue;
            used.merge(f.versionName, f.money.negate(), BigDecimal::add);
            times.merge(f.versionName, 1, Integer::sum);
        }
        List<Object> out = new ArrayList<>();
        for (String v : used.keySet()) {
            out.add(map("versionTip", v + " × " + times.get(v), "usedGoodsMoney", money(used.get(v))));
        }
        return out;
    }

    private Object goodsMoneyList(Req r) {
        List<State.FundRecord> mine = new ArrayList<>();
        for (State.FundRecord f : st.goodsMoney) if (f.salesmanId == r.salesman.id) mine.add(f);
        mine.sort((a, b) -> Long.compare(b.time, a.time));
        List<Object> rows = new ArrayList<>();
        for (State.FundRecord f : mine) {
            rows.add(map("money", signed(f.money), "businessTypes", f.businessTypes, "businessTypesStr", f.businessTypesStr,
                    "remarks", f.remarks, "addTime", State.time(f.time)));
        }
        return page(r, rows);
    }

    // ---- wallet and withdrawals ----

    private Object wallet(Req r) {
        BigDecimal a = st.wallet(r.salesman, "a"), b = st.wallet(r.salesman, "b");
        return map("aFee", money(a), "bFee", money(b), "totalFee", money(a.add(b)));
    }

    /** Alipay accounts in full; bank cards by their last four digits (the list puts its own mask before them). */
    private Object accountList(Req r) {
        List<Object> ali = new ArrayList<>(), bank = new ArrayList<>();
        for (State.Account a : st.accounts) {
            if (a.salesmanId != r.salesman.id) continue;
            (a.ftype == 0 ? ali : bank).add(map("id", a.id, "ftype", a.ftype, "realName", a.realName, "bankName", a.bankName,
                    "withdrawalsNo", a.ftype == 0 ? a.withdrawalsNo : tail(a.withdrawalsNo), "iconUrl", abs(r, a.iconUrl)));
        }
        return map("alipayList", ali, "bankList", bank);
    }

    private Object accountAdd(Req r) throws StubServer.Fail {
        int ftype = r.i("ftype", -1);
        if (ftype != 0 && ftype != 1) throw new StubServer.Fail("账户类型不正确");
        String realName = r.need("realName", "请输入真实姓名").trim();
        String no = r.need("withdrawalsNo", ftype == 0 ? "请输入支付宝账号" : "请输入银行卡号").replace(" ", "");
        String code = r.need("code", "请输入验证码");
        State.Account a = new State.Account();
        if (ftype == 0) {
            if (!no.matches("1\\d{10}") && !no.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
                throw new StubServer.Fail("支付宝账号应为手机号或邮箱");
            }
            a.bankName = "支付宝";
            a.iconUrl = "static/img/64x64/1677ff.png";
        } else {
            if (!no.matches("\\d{12,19}")) throw new StubServer.Fail("银行卡号格式不正确");
            State.Bank bank = null;
            for (State.Bank b : st.banks) if (b.name.equals(r.p("bankName")) || b.wholeName.equals(r.p("bankName"))) bank = b;
            if (bank == null) throw new StubServer.Fail("请选择开户银行");
            a.bankName = bank.name;
            a.bankBranchName = r.need("bankBranchName", "请输入开户支行").trim();
            a.iconUrl = bank.icon;
        }
        for (State.Account o : st.accounts) {
            if (o.salesmanId == r.salesman.id && o.ftype == ftype && o.withdrawalsNo.equals(no)) throw new StubServer.Fail("该账户已添加");
        }
        checkCode(r.salesman.phone, code);
        a.id = st.nextId();
        a.salesmanId = r.salesman.id;
        a.ftype = ftype;
        a.realName = realName;
        a.withdrawalsNo = no;
        st.accounts.add(a);
        return null;
    }

    private Object accountDel(Req r) throws StubServer.Fail {
        State.Account a = account(r.salesman, r.i("id", -1));
        if (a == null) throw new StubServer.Fail("账户不存在");
        st.accounts.remove(a);
        return null;
    }

    private State.Account account(State.Salesman sm, int id) {
        for (State.Account a : st.accounts) if (a.id == id && a.salesmanId == sm.id) return a;
        return null;
    }

    private static final BigDecimal MIN_WITHDRAW = new BigDecimal("10.00");

    /** Moves aExtractFee and bExtractFee out of the two wallet sides into a withdrawal record. */
    private Object withdraw(Req r) throws StubServer.Fail {
        State.Account acc = account(r.salesman, r.i("accId", -1));
        if (acc == null) throw new StubServer.Fail("请选择提现账户");
        BigDecimal a = amount(r.p("aExtractFee")), b = amount(r.p("bExtractFee"));
        if (a.signum() < 0 || b.signum() < 0) throw new StubServer.Fail("提现金额格式不正确");
        if (a.add(b).signum() == 0) throw new StubServer.Fail("提现金额必须大于0");
        synchronized (st.withdrawals) {
            if (a.compareTo(st.wallet(r.salesman, "a")) > 0 || b.compareTo(st.wallet(r.salesman, "b")) > 0) {
                throw new StubServer.Fail("提现金额超出可提现余额");
            }
            if (a.signum() > 0 && a.compareTo(MIN_WITHDRAW) < 0) throw new StubServer.Fail("订单分润最低提现额度为10.00元");
            if (b.signum() > 0 && b.compareTo(MIN_WITHDRAW) < 0) throw new StubServer.Fail("手续费收入最低提现额度为10.00元");
            State.Withdrawal w = new State.Withdrawal();
            w.id = st.nextId();
            w.salesmanId = r.salesman.id;
            w.accId = acc.id;
            w.aFee = a;
            w.bFee = b;
            w.status = 0;
            w.statusRemarks = "提现至" + acc.bankName + "(" + tail(acc.withdrawalsNo) + ")";
            w.time = System.currentTimeMillis();
            st.withdrawals.add(w);
        }
        return null;
    }

    private static BigDecimal amount(String s) throws StubServer.Fail {
        if (s.trim().isEmpty()) return BigDecimal.ZERO;
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            throw new StubServer.Fail("提现金额格式不正确");
        }
    }

    private static String tail(String no) {
        return no.length() <= 4 ? no : no.substring(no.length() - 4);
    }

    /** Base A withdrawal records: the fee-income (side b) part of each withdrawal. */
    private Object withdrawList(Req r) {
        List<Object> rows = new ArrayList<>();
        List<State.Withdrawal> mine = new ArrayList<>();
        for (State.Withdrawal w : st.withdrawals) if (w.salesmanId == r.salesman.id && w.bFee.signum() > 0) mine.add(w);
        Collections.reverse(mine);
        for (State.Withdrawal w : mine) {
            rows.add(map("extractFee", money(w.bFee), "status", w.status,
                    "statusStr", w.status == 0 ? "审核中" : w.status == 1 ? "已到账" : "已驳回",
                    "statusRemarks", w.statusRemarks, "addTime", State.time(w.time)));
        }
        return page(r, rows);
    }

    /** Base A income and expenditure of the fee-income side: its incomes and the withdrawals taken from it. */
    private Object incomeList(Req r) {
        List<Object[]> lines = new ArrayList<>();
        for (State.Income i : st.incomes) {
            if (i.salesmanId != r.salesman.id || !"b".equals(i.side)) continue;
            lines.add(new Object[]{i.time, map("transactionNo", i.transactionNo, "money", money(i.money),
                    "businessTypes", i.businessTypes, "businessTypesStr", i.businessTypesStr, "businessId", "",
                    "remarks", i.remarks, "addTime", State.time(i.time), "moneyStr", signed(i.money))});
        }
        for (State.Withdrawal w : st.withdrawals) {
            if (w.salesmanId != r.salesman.id || w.bFee.signum() == 0 || w.status == 2) continue;
            lines.add(new Object[]{w.time, map("transactionNo", "W" + w.id, "money", money(w.bFee.negate()),
                    "businessTypes", "-1", "businessTypesStr", "提现", "businessId", String.valueOf(w.id),
                    "remarks", w.statusRemarks, "addTime", State.time(w.time), "moneyStr", signed(w.bFee.negate()))});
        }
        lines.sort((x, y) -> Long.compare((Long) y[0], (Long) x[0]));
        List<Object> rows = new ArrayList<>();
        for (Object[] l : lines) rows.add(l[1]);
        return page(r, rows);
    }

    private Object bankList(Req r) {
        String sear = r.p("sear").trim();
        List<Object> out = new ArrayList<>();
        for (State.Bank b : st.banks) {
            if (!sear.isEmpty() && !b.name.contains(sear) && !b.wholeName.contains(sear)) continue;
            out.add(map("id", b.id, "supperCode", b.supperCode, "code", b.code, "name", b.name,
                    "wholeName", b.wholeName, "iconUrl", abs(r, b.icon)));
        }
        return out;
    }

    // ---- landing pages ----

    /** static/page/{advert|notice|message|appver}/{id}.html: a small page made from the record. */
    private StubServer.Raw page(Req r) {
        String[] part = r.path.replaceFirst("^/?static/page/", "").replace(".html", "").split("/");
        String title = null, text = null;
        if (part.length == 2) {
            String kind = part[0], id = part[1];
            List<Item> items = kind.equals("advert") ? concat(mContent.open, mContent.banner)
                    : kind.equals("notice") ? mContent.notices : Collections.<Item>emptyList();
            for (Item i : items) {
                if (String.valueOf(i.id).equals(id)) {
                    title = i.title;
                    text = i.text;
                }
            }
            for (State.Message m : kind.equals("message") ? st.messages : Collections.<State.Message>emptyList()) {
                if (String.valueOf(m.id).equals(id)) {
                    title = m.msgTitle;
                    text = m.msgContent;
                }
            }
            for (State.AppVersion v : kind.equals("appver") ? st.appVersions : Collections.<State.AppVersion>emptyList()) {
                if (v.verNo.equals(id)) {
                    title = "V" + v.verNo;
                    text = v.contents;
                }
            }
        }
        if (title == null) return new StubServer.Raw(404, "text/plain", "no such page".getBytes(StandardCharsets.UTF_8));
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head>"
                + "<body><h3>" + esc(title) + "</h3><p>" + esc(text).replace("\n", "<br>") + "</p></body></html>";
        return new StubServer.Raw(200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static List<Item> concat(List<Item> a, List<Item> b) {
        List<Item> out = new ArrayList<>(a);
        out.addAll(b);
        return out;
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- helpers ----

    /** A stand-in path made absolute against the address the request came to; "" stays "". */
    static String abs(Req r, String rel) {
        if (rel == null || rel.isEmpty() || rel.startsWith("http")) return rel == null ? "" : rel;
        return "http://" + (r.host == null ? "127.0.0.1" : r.host) + "/" + rel;
    }

    /** One page of rows in the ListBean shape, by page (or pageNum) and pageSize. */
    static Map<String, Object> page(Req r, List<Object> rows) {
        int page = Math.max(1, r.i("page", r.i("pageNum", 1)));
        int size = Math.max(1, r.i("pageSize", 10));
        int from = Math.min(rows.size(), (page - 1) * size), to = Math.min(rows.size(), from + size);
        return map("page", page, "pageSize", size, "totalResult", rows.size(), "totalSize", rows.size(),
                "totalPage", (rows.size() + size - 1) / size, "curPageFirstRow", from, "dataList", rows.subList(from, to));
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String signed(BigDecimal v) {
        return (v.signum() >= 0 ? "+" : "") + money(v);
    }

    private static long startOfToday() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(millis));
    }
}
