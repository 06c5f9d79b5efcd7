/*
 * Holds the submit body as plain getters and setters in three levels: the batch id with its two
 * person names, a list of samples, and for each sample a list of id and value pairs. Nothing here
 * checks for null, so every field stays null until it is set. CheckReportTest reads the submitted
 * body under these same names: checkPerson, verifyPerson, samples, mac, values and value.
 */
package com.pelralia.httplib.biz.pojo;

import java.util.List;

/**
 * Body of a batch submit or a check report: the batch, the people and the scanned samples.
 */
public class SubmitParam {
    private String preSubmitId;
    private String checkPerson;
    private String verifyPerson;
    /**
     * In a multi-page check report this list gets one entry for each scanned sample on each page,
     * so a MAC repeats: two samples over two pages give four entries.
     */
    private List<SubmitChildParam> samples;

    public String getPreSubmitId() {
        return preSubmitId;
    }

    public void setPreSubmitId(String preSubmitId) {
        this.preSubmitId = preSubmitId;
    }

    public String getCheckPerson() {
        return checkPerson;
    }

    public void setCheckPerson(String checkPerson) {
        this.checkPerson = checkPerson;
    }

    public String getVerifyPerson() {
        return verifyPerson;
    }

    public void setVerifyPerson(String verifyPerson) {
        this.verifyPerson = verifyPerson;
    }

    public List<SubmitChildParam> getSamples() {
        return samples;
    }

    public void setSamples(List<SubmitChildParam> samples) {
        this.samples = samples;
    }

    /**
     * One sample: its scanned MAC and the values entered for the category's properties.
     */
    public static class SubmitChildParam {
        private String mac;
        private List<Values> values;

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public List<Values> getValues() {
            return values;
        }

        public void setValues(List<Values> values) {
            this.values = values;
        }
    }

    public static class Values {
        private String id;
        private String value;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
