/*
 * Holds a list of checkout records. Each record is a serial string, an offline-time string and a
 * numeric timestamp, kept in plain getters and setters with no checks.
 */
package com.pelralia.httplib.biz.pojo;

import java.util.List;

public class CheckoutResultPo {

    /**
     * Stays null until setList is called; getList hands back this same list object, so changes to
     * it are visible here.
     */
    private List<CheckoutResultPoo> list;

    public List<CheckoutResultPoo> getList() {
        return list;
    }

    public void setList(List<CheckoutResultPoo> list) {
        this.list = list;
    }

    public static class CheckoutResultPoo {
        private String sn;
        private String outPutTime; // 下线时间
        /**
         * A primitive long, so it reads 0 if never set, unlike the two strings, which stay null.
         */
        private long timeStamp;

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getOutPutTime() {
            return outPutTime;
        }

        public void setOutPutTime(String outPutTime) {
            this.outPutTime = outPutTime;
        }

        public long getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(long timeStamp) {
            this.timeStamp = timeStamp;
        }
    }
}
