/*
 * Holds the ID photos already submitted for company or individual verification, for review. The
 * company block adds a business license to the same three card photos.
 */
package com.zj.model.bean;

/**
 * 覆核：企业或个人认证已提交的证件照片
 */
public class YouAgainDataBean {

    public AttestationForCompanyBean attestationForCompany;
    public AttestationForPersonBean attestationForPerson;

    public static class AttestationForCompanyBean {
        public String businessLicense;
        public String frontCard;
        public String handCard;
        public String reverseCard;
    }

    public static class AttestationForPersonBean {
        public String frontCard;
        public String handCard;
        public String reverseCard;
    }
}
