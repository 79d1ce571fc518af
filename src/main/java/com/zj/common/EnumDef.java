/*
 * Defines int codes for picture kinds, authentication levels and order states. Each group comes
 * after an empty annotation named for it. These annotations have no members and are dropped at
 * compile time, so they check nothing and callers pass plain ints.
 */
package com.zj.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class EnumDef {


    @Retention(RetentionPolicy.SOURCE)
    public @interface PIC_TYPE {
    }

    public static final int PIC_CASHIER = 1;//门头、收银台照片
    /**
     * Picture codes run from 0 to 8 with no gaps, so an array indexed by picture kind needs nine
     * slots.
     */
    public static final int PIC_DOOR = 0;
    public static final int PIC_FACE = 2;//身份证正面
    public static final int PIC_NATION = 3;//身份证反面
    public static final int PIC_HAND = 4;//手持身份证
    public static final int PIC_LISENCE = 5;//营业执照
    public static final int PIC_OPEN = 6;//开户证
    public static final int PIC_SCENES = 7;//室内外营业场所照片、标准收银台照片
    public static final int PIC_BANKCARDFRONT = 8;//银行卡正面


    @Retention(RetentionPolicy.SOURCE)
    public @interface AUTH_TYPE {
    }

    public static final int AUTH_NONE = 0;//未认证
    public static final int AUTH_MICRO = 1;//小微认证
    public static final int AUTH_PERSON = 2;//个人认证
    public static final int AUTH_BUSINESS = 3;//企业认证


    @Retention(RetentionPolicy.SOURCE)
    public @interface ORDER_TYPE {
    }

    /**
     * Order codes step by 10, and ORDER_ALL at 0 sits below every order state.
     */
    public static final int ORDER_ALL = 0;
    public static final int ORDER_WAITING = 10;
    public static final int ORDER_RECEIVED = 20;
    public static final int ORDER_COMPLETED = 30;
    public static final int ORDER_CANCLED = 40;




}
