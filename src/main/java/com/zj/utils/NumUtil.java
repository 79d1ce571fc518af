/*
 * Formats and parses numbers as display strings: rounding up to one or two decimals, plain two- or
 * four-decimal formatting, truncation, and money with grouping separators. The String overloads
 * first go through string2Double, so null, empty or unparseable input is treated as 0 rather than
 * throwing. getInteger and getDecimal split a numeric string at its first dot without parsing it.
 */
package com.zj.utils;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;

public class NumUtil {
    public static String doubleTrans(double d) {
        // A whole value prints with no decimals (3.0 gives "3"), and anything else goes to
        // keep2Figures (3.456 gives "3.46").
        return Math.round(d) - d == 0 ? String.valueOf((long)d) :keep2Figures( d);
    }

    public static String keep1Ceil(String d) {
        double dd=string2Double(d);
        return keep1Ceil(dd);
    }

    public static String keep1Ceil(double d) {
        if(Math.abs(d)<0.00001){
            return "0.0";
        }
        DecimalFormat decimalFormat = new DecimalFormat("#0.0");
        // This tests whether d is already a whole number of tenths. So 1.25 goes on to the
        // ceiling below and gives "1.3".
        if(Math.abs(Math.round(10 * d) - 10 * d)<0.001){
            return  decimalFormat.format(d);
        }
        // Math.ceil rounds toward positive infinity, so 1.21 becomes "1.3" and -1.25 becomes
        // "-1.2".
        double value=Math.ceil(10 * d) / 10;
        return  decimalFormat.format(value);
    }


    public static String keep2Ceil(String d) {
        double dd=string2Double(d);
        return keep2Ceil(dd);
    }
    public static String keep2Ceil(double d) {
        if(Math.abs(d)<0.00001){
            return "0.00";
        }
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        // Same rule as keep1Ceil at hundredths: 1.231 scales to 123.1, which is not near a whole
        // number, so ceil gives 124 and the result is "1.24".
        if(Math.abs(Math.round(100 * d) - 100 * d)<0.001){
            return  decimalFormat.format(d);
        }
        double value=Math.ceil(100 * d) / 100;
        return  decimalFormat.format(value);
    }


    public static String keep2Figures(double d) {
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        return  decimalFormat.format(d);
    }

    public static String keep2FiguresCut(double d) {
        // Building the BigDecimal from String.valueOf keeps the short decimal text rather than the
        // double's full binary expansion. FLOOR then cuts 1.239 to 1.23, and cuts -1.231 to -1.24.
        return keep2Figures(new BigDecimal(String.valueOf(d)).setScale(2, RoundingMode.FLOOR).doubleValue());
    }

    public static String keep4Figures(String d) {
        DecimalFormat decimalFormat = new DecimalFormat("#0.0000");
        return decimalFormat.format(string2Double(d));
    }

    public static String doubleTrans(String d) {
        return doubleTrans(string2Double(d));
    }

    public static String keep2Figures(String d) {
        return keep2Figures(string2Double(d));
    }

    public static double string2Double(String s) {
        double d = 0.00;
        if (!TextUtils.isEmpty(s)) {
            try {
                d = Double.parseDouble(s);
            } catch (NumberFormatException e) {
                // A parse failure is only logged, and the method returns 0.
                Logger.e("String->double ERROR ---" + s);
            }
        }
        return d;
    }

    public static int string2Int(String s) {
        int i = 0;
        if (!TextUtils.isEmpty(s)) {
            try {
                // Decimal text such as "12.5" throws here and falls back to 0.
                i = Integer.parseInt(s);
            } catch (NumberFormatException e) {
                Logger.e("String->double ERROR ---" + s);
            }
        }
        return i;
    }

    public static String formatMoney(double src) {
        if (src == 0) {
            return "0.00";
        }
        // Groups by thousands with the default locale's separators, so 1234567.891 gives
        // "1,234,567.89".
        DecimalFormat decimalFormat = new DecimalFormat("###,##0.00");
        return decimalFormat.format(src);
    }

    public static String formatMoney(String str) {
        if (str == null || str.equals("")) {
            return "0.00";
        } else {
            try {
                formatMoney(Double.parseDouble(str));
            } catch (Exception e) {
                // Text that is not a number is returned unchanged instead of "0.00".
                return str;
            }
            return formatMoney(Double.parseDouble(str));
        }
    }

    public static float formatMoneytofloat(String str) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        symbols.setGroupingSeparator(',');
        symbols.setMonetaryDecimalSeparator('.');
        // The separators are fixed above, so "1,234.5" parses to 1234.5 whatever the device locale
        // is. DecimalFormat.parse reads a leading numeric prefix, so "12abc" gives 12.
        DecimalFormat decimalFormat = new DecimalFormat("###,###.##", symbols);
        Number to = null;
        try {
            to = decimalFormat.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If parsing fails, `to` stays null and the result is 0.
        float mai = to == null ? 0f : to.floatValue();
        return mai;
    }


    public static boolean isNumber(String str) {
        // Needs at least one ASCII digit and nothing else, so "" and "-1" are rejected.
        return str.matches("[0-9]+");
    }


    public static String getInteger(String str) {
        //只有小数点才能转换为整数
        if (!TextUtils.isEmpty(str)) {
            if (str.contains(".")) {
                // "12.34" becomes "12" and ".5" becomes "". Text with no dot is returned as is.
                str = str.substring(0, str.indexOf("."));
            }
        }
        return str;
    }

    public static String getDecimal(String str) {
        //解析金额的分
        String decimal = "";
        if (!TextUtils.isEmpty(str)) {
            if (str.contains(".")) {
                // Takes everything after the first dot: "12.34" gives "34", "12." gives "", and
                // "1.2.3" gives "2.3".
                decimal = str.substring(str.indexOf(".") + 1, str.length());
            }
        }
        return decimal;
    }
}
