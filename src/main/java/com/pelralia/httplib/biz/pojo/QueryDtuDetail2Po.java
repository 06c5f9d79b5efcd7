/*
 * Detail of one dtu check: identifying and descriptive strings, an overall pass/fail flag and a
 * list of per-property results, all behind plain getters and setters. checkResult is stored apart
 * from checkProperties, and neither is worked out from the other.
 */
package com.pelralia.httplib.biz.pojo;

import java.util.List;

public class QueryDtuDetail2Po {

    private String imei;
    private String image;
    private String checkTime;
    private String dtuType;
    private String bandRate;
    private String modelType;
    /**
     * A primitive, so it reads false if never set.
     */
    private boolean checkResult;// 检测结果
    /**
     * Null until set; the getter returns this same list, not a copy.
     */
    private List<CheckProp> checkProperties;

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getDtuType() {
        return dtuType;
    }

    public void setDtuType(String dtuType) {
        this.dtuType = dtuType;
    }

    public String getBandRate() {
        return bandRate;
    }

    public void setBandRate(String bandRate) {
        this.bandRate = bandRate;
    }

    public String getModelType() {
        return modelType;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public boolean isCheckResult() {
        return checkResult;
    }

    public void setCheckResult(boolean checkResult) {
        this.checkResult = checkResult;
    }

    public List<CheckProp> getCheckProperties() {
        return checkProperties;
    }

    public void setCheckProperties(List<CheckProp> checkProperties) {
        this.checkProperties = checkProperties;
    }

    /**
     * One checked property: its result, code, name and reported value.
     */
    public static class CheckProp {
        /**
         * A boxed Boolean, unlike the outer checkResult, so a property can have no result at all.
         * Unboxing a null from isResult() into a boolean throws NullPointerException.
         */
        private Boolean result;
        private String code;
        private String name;
        private String reportValue;

        /**
         * The no-argument constructor leaves all four fields null; the other constructor sets them
         * in declaration order.
         */
        public CheckProp() {
        }

        public CheckProp(Boolean result, String code, String name, String reportValue) {
            this.result = result;
            this.code = code;
            this.name = name;
            this.reportValue = reportValue;
        }

        /**
         * Named like a boolean getter, but it returns the boxed value, which may be null.
         */
        public Boolean isResult() {
            return result;
        }

        public void setResult(Boolean result) {
            this.result = result;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getReportValue() {
            return reportValue;
        }

        public void setReportValue(String reportValue) {
            this.reportValue = reportValue;
        }
    }

}
