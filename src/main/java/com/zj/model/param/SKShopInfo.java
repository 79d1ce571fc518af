/*
 * Gathers shop details as plain strings and turns them into an OkGo HttpParams for a request. Each
 * field is sent under a key spelled exactly like the field name. Renaming a field is harmless as
 * long as its key string in getParams stays the same. Changing a key string, however, changes what
 * the request sends.
 */
package com.zj.model.param;

import com.lzy.okgo.model.HttpParams;

public class SKShopInfo {
    public String branchCount;
    /**
     * Sent under the key "branchScop", spelled as written here; getParams uses that same spelling.
     */
    public String branchScop;
    public String businessAddress;
    public String businessArea;
    public String businessAreaCode;
    public String businessEndTime;
    public String businessScopeMaster;
    public String businessScopeSlave;
    public String businessStartTime;
    public String isBranch;
    public String isRent;
    public String monthTurnover;
    public String openingTime;
    public String rentEndTime;
    public String rentStartTime;
    public String shopName;
    public String staffCount;
    public String subId;
    public String transactionSectionEnd;
    public String transactionSectionStart;
    public String zipCode;

    /**
     * Each call builds a new HttpParams and puts all 21 fields, whether or not they were set.
     * Later changes to the fields do not affect a map that was already returned.
     */
    public HttpParams getParams() {
        HttpParams params = new HttpParams();
        params.put("branchCount", branchCount);
        params.put("branchScop", branchScop);
        params.put("businessAddress", businessAddress);
        params.put("businessArea", businessArea);
        params.put("businessAreaCode", businessAreaCode);
        params.put("businessEndTime", businessEndTime);
        params.put("businessScopeMaster", businessScopeMaster);
        params.put("businessScopeSlave", businessScopeSlave);
        params.put("businessStartTime", businessStartTime);
        params.put("isBranch", isBranch);
        params.put("isRent", isRent);
        params.put("monthTurnover", monthTurnover);
        params.put("openingTime", openingTime);
        params.put("rentEndTime", rentEndTime);
        params.put("rentStartTime", rentStartTime);
        params.put("shopName", shopName);
        params.put("staffCount", staffCount);
        params.put("subId", subId);
        params.put("transactionSectionEnd", transactionSectionEnd);
        params.put("transactionSectionStart", transactionSectionStart);
        params.put("zipCode", zipCode);

        return params;
    }
}
