/*
 * Summary of one checked dtu record, written to and rebuilt from a Parcel: communication type,
 * identifiers, check time, pass/fail flag, types, user name and id. writeToParcel and the Parcel
 * constructor must handle the ten fields in the same order, because a Parcel keeps values by
 * position with no names. Its only declared constructor takes a Parcel.
 */
package com.pelralia.httplib.biz.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class QueryDtuPo implements Parcelable {

    private String communicationType;
    private String mac;
    private String imei;
    private String uid;
    private String checkTime;
    /**
     * The only non-string field, and it travels through the Parcel as a single byte.
     */
    private boolean result;
    private String dtuType;
    private String modelType;
    private String uname;
    private String id;

    public String getCommunicationType() {
        return communicationType;
    }

    public void setCommunicationType(String communicationType) {
        this.communicationType = communicationType;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getDtuType() {
        return dtuType;
    }

    public void setDtuType(String dtuType) {
        this.dtuType = dtuType;
    }

    public String getModelType() {
        return modelType;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Each read mirrors one write in writeToParcel, in the same order. Strings written as null
     * read back as null.
     */
    public QueryDtuPo(Parcel in) {
        communicationType = in.readString();
        mac = in.readString();
        imei = in.readString();
        uid = in.readString();
        checkTime = in.readString();
        // The sixth value, matching the writeByte call. Any non-zero byte reads back as true;
        // reading it as a string instead would shift every field after it.
        result = in.readByte() != 0;
        dtuType = in.readString();
        modelType = in.readString();
        uname = in.readString();
        id = in.readString();
    }

    /**
     * Android's Parcel machinery looks up this static CREATOR to rebuild instances; newArray only
     * allocates an empty array of the size asked for.
     */
    public static final Parcelable.Creator<QueryDtuPo> CREATOR = new Parcelable.Creator<QueryDtuPo>() {
        @Override
        public QueryDtuPo createFromParcel(Parcel in) {
            return new QueryDtuPo(in);
        }

        @Override
        public QueryDtuPo[] newArray(int size) {
            return new QueryDtuPo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0, since no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(communicationType);
        dest.writeString(mac);
        dest.writeString(imei);
        dest.writeString(uid);
        dest.writeString(checkTime);
        // true is written as 1 and false as 0.
        dest.writeByte((byte) (result ? 1 : 0));
        dest.writeString(dtuType);
        dest.writeString(modelType);
        dest.writeString(uname);
        dest.writeString(id);
    }
}
