/*
 * Defines the string keys that pages pass with navigation requests, so that sender and receiver
 * use the same names. Each key's text equals its constant name, except SHOP_ID. Nothing here holds
 * state or logic. The meaning of each value lives with the code that reads it, and the in-line
 * notes give the coded values that some keys carry.
 */
package com.zj.common;

/**
 * 页面跳转参数
 */
public class IntentData {

  /**
   * All keys share one space of plain strings, so two constants with the same text would read and
   * overwrite the same extra. A new key needs text that differs from every key here.
   */
  public final static String WEB_URL = "WEB_URL";
  public final static String WEB_TITLE = "WEB_TITLE";
  public final static String PHONE = "PHONE";
  public final static String ACCOUT_TYPE = "ACCOUT_TYPE";
  public final static String AGAIN = "AGAIN";
  public final static String ACC_INFO = "ACC_INFO";
  public final static String ACC_ID = "ACC_ID";
  public final static String IMAGE_URL = "IMAGE_URL";
  public final static String IMAGE_SHOW_TYPE = "IMAGE_SHOW_TYPE";
  public final static String ACC_IS_ALI = "ACC_IS_ALI";//是否是支付宝账号
  public static final String ACC_LOGO = "ACC_LOGO";
  public static final String AGAIN_DOOR_URL = "AGAIN_DOOR_URL";
  public static final String AGAIN_HAND_URL = "AGAIN_HAND_URL";
  /**
   * FRONT_CARD, REVERSE_CARD and HAND_CARD are three distinct keys, one for each card image.
   */
  public static final String FRONT_CARD = "FRONT_CARD";
  public static final String REVERSE_CARD = "REVERSE_CARD";
  public static final String HAND_CARD = "HAND_CARD";
  public static final String BANK_ACCOUNT_INFO = "BANK_ACCOUNT_INFO";
  public static final String IS_PUBLIC = "IS_PUBLIC"; //1 为对公问题；2 个人
  public static final String BUSINESS_CARD = "BUSINESS_CARD";
  public static final String BUSINESS_NAME = "BUSINESS_NAME";
  public static final String IS_AGAIN_MESSAGE = "IS_AGAIN_MESSAGE";
  public static final String INCOME_TYPE = "INCOME_TYPE";
  public static final String INCOME_DIRECTION = "INCOME_DIRECTION";
  public static final String ENTERPRISE = "ENTERPRISE";
  public static final String PERSONAL = "PERSONAL";
  public static final String ATTENTION_ID = "ATTENTION_ID";
  public static final String BUSINESS_LICENSE_URL = "BUSINESS_LICENSE_URL";
  public static final String SHOP_USERID = "SHOP_USERID";
  public static final String STORE_ID = "STORE_ID";
  public static final String SKINTO_STATUS = "SKINTO_STATUS"; //0：激活，1：停用
  public static final String IS_RESETPWD = "IS_RESETPWD"; //是否是重置密码
  public static final String CHECKCODE_TYPE = "CHECKCODE_TYPE"; //验证码类型1. 注册发送手机验证码 2. 忘记密码 3. 修改密码 4.
  // 绑定支付宝 5. 绑定银行卡 6. 验证密码 7 修改绑定手机号
  // 8 注册绑定银行卡发送验证码
  public static final String CURRENT_ITEM = "CURRENT_ITEM";
  /**
   * There are three category keys, one for each level from 1 to 3, and each is a separate extra.
   */
  public static final String CATEGORY_1 = "CATEGORY_1";
  public static final String CATEGORY_2 = "CATEGORY_2";
  public static final String CATEGORY_3 = "CATEGORY_3";
  public static final String CREATE_TIME = "CREATE_TIME";
  public static final String ACT_TYPE = "ACT_TYPE"; //活动显示类型 0，为未开始；其他为已开始
  public static final String ACTIVITY_ID = "ACTIVITY_ID";
  public static final String FROM_YOU = "FROM_YOU"; //从有米过来
  public static final String FROM_LOGIN = "FROM_LOGIN"; //从登陆界面过来
  public static final String FILTER_TYPE = "FILTER_TYPE"; //点击类型
  public static final String FILTER_PARAM = "FILTER_PARAM";
  public static final String SCAN_ERROR_MSG = "SCAN_ERROR_MSG";
  public static final String SCAN_ERROR_TYPE = "SCAN_ERROR_TYPE";//1、扫描无法识别的code(自身状态不可收款)；
  // 2、自身为未认证且无营业执照，收款/用码类型提示[0/1/2]，点击代表跳转到认证流程；
  // 3、已认证未绑定银行卡和支付宝账号，点击拱门条转；自身收款相关账号状态为提交审核/审核中/已通过，弹框提示；
  // 4、认证审核状态为为未通过/审核中，弹框提示；绑定银行卡或者支付宝账号 state[0/1]，弹框提示；
  public static final String SFT_AUTH_TYPE = "SFT_AUTH_TYPE"; //扫一扫显示类型
  public static final String SFT_AUTH_NO = "SFT_AUTH_NO";
  public static final String SFT_IS_FREE_STORE = "SFT_IS_FREE_STORE";
  public static final String SUB_ID = "SUB_ID";
  /**
   * The six VERSION_ keys are separate extras, so a receiver that reads one gets nothing from the
   * others.
   */
  public static final String VERSION_CONFIG = "VERSION_CONFIG";
  public static final String VERSION_MINI = "VERSION_MINI";
  public static final String VERSION_SHOWMINI = "VERSION_SHOWMINI";
  public static final String VERSION_TYPE = "VERSION_TYPE";
  public static final String VERSION_END_TIME = "VERSION_END_TIME";
  public static final String VERSION_ID = "VERSION_ID";
  public static final String YOU_BEAN = "YOU_BEAN";
  /**
   * Dialog settings travel as four separate keys: style, theme, content and a cancelable flag. The
   * SFT_DIALOG_ keys below add a URL, a title and a tag.
   */
  public static final String DIALOG_STYLE = "DIALOG_STYLE";
  public static final String DIALOG_THEME = "DIALOG_THEME";
  public static final String DIALOG_CONTENT = "DIALOG_CONTENT";
  public static final String DIALOG_CANCELABLE = "DIALOG_CANCELABLE";
  public static final String SFT_DIALOG_URL = "SFT_DIALOG_URL";
  public static final String SFT_DIALOG_TITLE = "SFT_DIALOG_TITLE";
  public static final String SFT_DIALOG_TAG = "SFT_DIALOG_TAG";
  public static final String QR_CODE_RESULT = "QR_CODE_RESULT";
  public static final String SHOPDOOR_URL = "SHOPDOOR_URL";
  /**
   * Its text is "shopId", in camel case unlike every other key here, so code that reads this extra
   * by literal must use that exact spelling. It does not clash with SHOP_USERID or STORE_ID.
   */
  public static final String SHOP_ID = "shopId";



}
