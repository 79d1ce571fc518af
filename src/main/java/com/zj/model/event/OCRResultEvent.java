package com.zj.model.event;

public class OCRResultEvent {
    /**
     * 身份证
     */
    public String idCardName;
    public String idCardNum;
    public String idCardStartTime;
    public String idCardEndTime;
    /**
     * 营业执照
     */
    public String lisenceNum;
    public String lisenceName;
    public String lisenceStartTime;
    public String lisenceEndTime;
    public String lisenceScenes;

    /**
     * 银行卡
     */
    public String card;

    /**
     * 0为身份证正面， 1 为身份证反面 ，2为营业执照，3为银行卡
     */
    public int type;

    /**
     * 身份证正面 name num
     *
     * @param name 姓名
     * @param num 身份证号码
     */
    public OCRResultEvent(int type, String name, String num) {
        // Only types 0 and 1 fill fields here; any other type leaves all fields null but still
        // stores the type.
        this.type = type;
        switch (type) {
            case 0:
                //正
                this.idCardName = name;
                this.idCardNum = num;
                break;
            case 1:
                //反
                this.idCardStartTime = name;
                this.idCardEndTime = num;
                break;
        }
    }

    /**
     * 营业执照
     *
     * @param num 统一社会信用代码
     * @param name 名称
     * @param scenes 经营范围
     * @param startTime 有效期开始时间
     */
    public OCRResultEvent(String num, String name, String startTime, String endTime, String scenes) {
        // Licence results are always type 2, matching the type table above.
        this.type = 2;
        this.lisenceNum = num;
        this.lisenceName = name;
        this.lisenceScenes = scenes;
        this.lisenceStartTime = startTime;
        this.lisenceEndTime = endTime;
    }

    /**
     * 银行卡号
     *
     * @param card 银行卡号
     */
    public OCRResultEvent(String card) {
        // Bank card results are always type 3.
        this.type = 3;
        this.card = card;
    }

}
