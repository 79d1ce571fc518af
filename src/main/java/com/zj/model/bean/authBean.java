/*
 * Parcelable holder for a merchant's attestation details: personal, shop, location, bank and image
 * fields, passed between Android components through a Parcel. writeToParcel and the Parcel
 * constructor move the fields in the same fixed order, which differs from the declaration order.
 * CREATOR is how the framework rebuilds an instance from that Parcel, so any field added must be
 * written and read at the same position in both methods.
 */
package com.zj.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class authBean implements Parcelable {
    public String userName;
    public String userCardNumber;
    public String shopPhone;
    /**
     * Written and read as doubles in the middle of the string sequence, so their position in the
     * parcel is fixed between shopDoorUrl and shopName.
     */
    public double shopGpsX;
    public double shopGpsY;
    /**
     * The only int field; it is the first value in the parcel.
     */
    public int attestationType;
    public String unifiedSocialCreditCode;
    public String businessLicenceNo;
    public String companyName;
    public String shopName;
    public String shopId;
    public String tradeName;
    public String shopAreaCode;
    public String shopAreaName;
    public String shopAddress;
    public String shopDoorUrl;
    public String bankCode;
    public String bankUserName;
    public String bankCardNumber;
    public String bankReservedPhone;
    public String bankSupperCode;
    public String bankSupperName;
    public String bankBranchId;
    public String bankBranchName;
    public String bankAreaCode;
    public String bankAreaName;
    public String oraareaCode;
    public String businessName;
    public String tradeId;
    public String frontCard;
    public String reverseCard;
    public String handCard;
    public String openAccountCard;
    public String businessCard;

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors, since every field is a string, double
        // or int.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here is the wire format: the constructor below reads by position, not by name, so
        // swapping two writes would silently swap values on the other side. Null strings are
        // allowed, since writeString and readString carry null through.
        dest.writeInt(this.attestationType);
        dest.writeString(this.bankAreaCode);
        dest.writeString(this.bankAreaName);
        dest.writeString(this.bankBranchId);
        dest.writeString(this.bankBranchName);
        dest.writeString(this.bankCardNumber);
        dest.writeString(this.bankReservedPhone);
        dest.writeString(this.bankSupperCode);
        dest.writeString(this.bankSupperName);
        dest.writeString(this.bankUserName);
        dest.writeString(this.businessLicenceNo);
        dest.writeString(this.companyName);
        dest.writeString(this.handCard);
        dest.writeString(this.oraareaCode);
        dest.writeString(this.userCardNumber);
        dest.writeString(this.businessName);
        dest.writeString(this.shopAddress);
        dest.writeString(this.shopAreaCode);
        dest.writeString(this.shopAreaName);
        dest.writeString(this.shopDoorUrl);
        dest.writeDouble(this.shopGpsX);
        dest.writeDouble(this.shopGpsY);
        dest.writeString(this.shopName);
        dest.writeString(this.shopPhone);
        dest.writeString(this.tradeId);
        dest.writeString(this.tradeName);
        dest.writeString(this.userName);
        dest.writeString(this.bankCode);
        dest.writeString(this.businessCard);
        dest.writeString(this.unifiedSocialCreditCode);
        dest.writeString(this.frontCard);
        dest.writeString(this.reverseCard);
        dest.writeString(this.openAccountCard);
        dest.writeString(this.shopId);
    }

    /**
     * Mirrors writeToParcel step for step; one missing or reordered read shifts every later field.
     */
    protected authBean(Parcel in) {
        this.attestationType = in.readInt();
        this.bankAreaCode = in.readString();
        this.bankAreaName = in.readString();
        this.bankBranchId = in.readString();
        this.bankBranchName = in.readString();
        this.bankCardNumber = in.readString();
        this.bankReservedPhone = in.readString();
        this.bankSupperCode = in.readString();
        this.bankSupperName = in.readString();
        this.bankUserName = in.readString();
        this.businessLicenceNo = in.readString();
        this.companyName = in.readString();
        this.handCard = in.readString();
        this.oraareaCode = in.readString();
        this.userCardNumber = in.readString();
        this.businessName = in.readString();
        this.shopAddress = in.readString();
        this.shopAreaCode = in.readString();
        this.shopAreaName = in.readString();
        this.shopDoorUrl = in.readString();
        // Read with readDouble at the same position where writeDouble stored them; a readString
        // here would misread the remaining data.
        this.shopGpsX = in.readDouble();
        this.shopGpsY = in.readDouble();
        this.shopName = in.readString();
        this.shopPhone = in.readString();
        this.tradeId = in.readString();
        this.tradeName = in.readString();
        this.userName = in.readString();
        this.bankCode = in.readString();
        this.businessCard = in.readString();
        this.unifiedSocialCreditCode = in.readString();
        this.frontCard = in.readString();
        this.reverseCard = in.readString();
        this.openAccountCard = in.readString();
        this.shopId = in.readString();
    }

    /**
     * The framework looks up this static field by name to recreate the object, and uses newArray
     * when unparcelling arrays.
     */
    public static final Creator<authBean> CREATOR = new Creator<authBean>() {
        @Override
        public authBean createFromParcel(Parcel source) {
            return new authBean(source);
        }

        @Override
        public authBean[] newArray(int size) {
            return new authBean[size];
        }
    };
}
