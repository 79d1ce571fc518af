/*
 * Holds a list of card BIN records, each with card length, bank code and name, a card number and
 * its BIN.
 */
package com.zj.model.bean;

import java.util.List;

public class BankBinBean {

    public List<RECORDSBean> RECORDS;


    public static class RECORDSBean {
        public int id;
        public int card_len;
        public String bank_code;
        public String bank_name;
        public String card_no;
        public String card_bin;
    }
}
