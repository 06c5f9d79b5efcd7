/*
 * Data holders for check flows. FlowInfoPo wraps a list of FlowInfo records, and each record
 * carries identifying strings, lists of automatic and manual check items and two lists of state
 * strings. FlowInfo, AutoCheck and ManualCheck can be written to an Android Parcel. Each writes
 * its fields in a fixed order, and its Parcel constructor reads them back in that same order,
 * because a Parcel keeps values by position, not by name. FlowInfoPo itself is not Parcelable, and
 * several accessors are named differently from the fields they touch.
 */
package com.pelralia.httplib.biz.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FlowInfoPo {

    /**
     * Reached through getFlowinfo and setFlowinfo, whose name differs from the field's; the getter
     * returns this same list.
     */
    private ArrayList<FlowInfo> flows;

    public ArrayList<FlowInfo> getFlowinfo() {
        return flows;
    }

    public void setFlowinfo(ArrayList<FlowInfo> flowinfo) {
        this.flows = flowinfo;
    }

    /**
     * Its only declared constructor reads from a Parcel, so no no-argument way of building one is
     * declared.
     */
    public static class FlowInfo implements Parcelable {

        private String order;
        private String result;
        private String username;
        private String name;

        private ArrayList<AutoCheck> autoItems;
        private ArrayList<ManualCheck> manualItems;

        private ArrayList<String> manualcheckstate;
        private ArrayList<String> autocheckstate;


        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public ArrayList<AutoCheck> getAutoItems() {
            return autoItems;
        }

        public void setAutoItems(ArrayList<AutoCheck> autoItems) {
            this.autoItems = autoItems;
        }

        public ArrayList<ManualCheck> getManualItems() {
            return manualItems;
        }

        public void setManualItems(ArrayList<ManualCheck> manualItems) {
            this.manualItems = manualItems;
        }

        public ArrayList<String> getManualcheckstate() {
            return manualcheckstate;
        }

        public void setManualcheckstate(ArrayList<String> manualcheckstate) {
            this.manualcheckstate = manualcheckstate;
        }

        public ArrayList<String> getAutocheckstate() {
            return autocheckstate;
        }

        public void setAutocheckstate(ArrayList<String> autocheckstate) {
            this.autocheckstate = autocheckstate;
        }

        /**
         * Reads four strings, then the auto list, then the manual list, then the manual-state and
         * auto-state lists. This is exactly the order writeToParcel uses; swapping any two reads
         * shifts every later field.
         */
        public FlowInfo(Parcel in) {
            order = in.readString();
            result = in.readString();
            username = in.readString();
            name = in.readString();
            // Each typed list is rebuilt through its item type's CREATOR. A list written as null
            // by writeTypedList or writeStringList comes back as null, not as an empty list.
            autoItems = in.createTypedArrayList(AutoCheck.CREATOR);
            manualItems = in.createTypedArrayList(ManualCheck.CREATOR);
            manualcheckstate = in.createStringArrayList();
            autocheckstate = in.createStringArrayList();
        }

        /**
         * Android's Parcel machinery looks up this static CREATOR to rebuild instances; newArray
         * only allocates an empty array of the size asked for.
         */
        public static final Parcelable.Creator<FlowInfo> CREATOR = new Parcelable.Creator<FlowInfo>() {
            @Override
            public FlowInfo createFromParcel(Parcel in) {
                return new FlowInfo(in);
            }

            @Override
            public FlowInfo[] newArray(int size) {
                return new FlowInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(order);
            dest.writeString(result);
            dest.writeString(username);
            dest.writeString(name);
            // Each item goes through its own writeToParcel, so AutoCheck and ManualCheck must keep
            // their write and read orders matched as well.
            dest.writeTypedList(autoItems);
            dest.writeTypedList(manualItems);
            dest.writeStringList(manualcheckstate);
            dest.writeStringList(autocheckstate);
        }

    }

    /**
     * One manually checked item, held as three strings. getPropertyname reaches checkItemName,
     * getPropertystate reaches result, and getRemark reaches remarks.
     */
    public static class ManualCheck implements Parcelable {
        private String checkItemName;
        private String result;
        private String remarks;

        public String getPropertyname() {
            return checkItemName;
        }

        public void setPropertyname(String propertyname) {
            this.checkItemName = propertyname;
        }

        public String getPropertystate() {
            return result;
        }

        public void setPropertystate(String propertystate) {
            this.result = propertystate;
        }

        public String getRemark() {
            return remarks;
        }

        public void setRemark(String remark) {
            this.remarks = remark;
        }

        /**
         * Reads name, result and remarks in the same order writeToParcel writes them; any new
         * field must go in at the same position on both sides.
         */
        public ManualCheck(Parcel in) {
            checkItemName = in.readString();
            result = in.readString();
            remarks = in.readString();
        }

        public static final Parcelable.Creator<ManualCheck> CREATOR = new Parcelable.Creator<ManualCheck>() {
            @Override
            public ManualCheck createFromParcel(Parcel in) {
                return new ManualCheck(in);
            }

            @Override
            public ManualCheck[] newArray(int size) {
                return new ManualCheck[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(checkItemName);
            dest.writeString(result);
            dest.writeString(remarks);
        }

    }

    /**
     * One automatically checked item: its name, result, normal value and actual value. Again the
     * accessors are named differently: getEligibility reads normalValue and getReportvalue reads
     * actValue.
     */
    public static class AutoCheck implements Parcelable {
        private String checkItemName;
        private String result;
        private String normalValue;
        private String actValue;

        public String getPropertyname() {
            return checkItemName;
        }

        public void setPropertyname(String propertyname) {
            this.checkItemName = propertyname;
        }

        public String getPropertystate() {
            return result;
        }

        public void setPropertystate(String propertystate) {
            this.result = propertystate;
        }

        public String getEligibility() {
            return normalValue;
        }

        public void setEligibility(String eligibility) {
            this.normalValue = eligibility;
        }

        public String getReportvalue() {
            return actValue;
        }

        public void setReportvalue(String reportvalue) {
            this.actValue = reportvalue;
        }

        /**
         * Four strings in the order writeToParcel writes them; a string written as null reads back
         * as null.
         */
        public AutoCheck(Parcel in) {
            checkItemName = in.readString();
            result = in.readString();
            normalValue = in.readString();
            actValue = in.readString();
        }

        public static final Parcelable.Creator<AutoCheck> CREATOR = new Parcelable.Creator<AutoCheck>() {
            @Override
            public AutoCheck createFromParcel(Parcel in) {
                return new AutoCheck(in);
            }

            @Override
            public AutoCheck[] newArray(int size) {
                return new AutoCheck[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(checkItemName);
            dest.writeString(result);
            dest.writeString(normalValue);
            dest.writeString(actValue);
        }

    }

}
