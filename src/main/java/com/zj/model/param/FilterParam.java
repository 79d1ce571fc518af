/*
 * Holds list-filter criteria and makes them Parcelable so they can be passed between Android
 * components. Each int field uses -1 and each string field uses null to mean "not set".
 * writeToParcel and the Parcel constructor must handle the fields in the same order and with the
 * same types. A mismatch silently shifts values into the wrong fields.
 */
package com.zj.model.param;

import android.os.Parcel;
import android.os.Parcelable;

public class FilterParam implements Parcelable {
    /**
     * -1 is the "no filter" default for this and every other int field.
     */
    public int auditStatus = -1;
    //时间范围。
    public String endTime = null;
    public int shopVersion = -1;
    public String startTime = null;
    public int dateType = -1;
    public int posStatus = -1;
    public int shopType = -1;
    public int timeOutDay = -1;

    public FilterParam() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in the Parcel constructor; adding a field means
        // adding it at the same position in both.
        dest.writeInt(this.auditStatus);
        dest.writeString(this.endTime);
        dest.writeInt(this.shopVersion);
        dest.writeString(this.startTime);
        dest.writeInt(this.dateType);
        dest.writeInt(this.posStatus);
        dest.writeInt(this.shopType);
        dest.writeInt(this.timeOutDay);
    }

    protected FilterParam(Parcel in) {
        this.auditStatus = in.readInt();
        this.endTime = in.readString();
        this.shopVersion = in.readInt();
        this.startTime = in.readString();
        this.dateType = in.readInt();
        this.posStatus = in.readInt();
        this.shopType = in.readInt();
        this.timeOutDay = in.readInt();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<FilterParam> CREATOR = new Parcelable.Creator<FilterParam>() {
        @Override
        public FilterParam createFromParcel(Parcel source) {
            return new FilterParam(source);
        }

        @Override
        public FilterParam[] newArray(int size) {
            return new FilterParam[size];
        }
    };
}
