package com.pelralia.httplib.biz.pojo;

import java.util.ArrayList;
import java.util.List;

/**
 * One checkout record for the list: the serial number and the checkout time in epoch milliseconds.
 */
public class CheckoutRecordVo {
    private final String sn;
    private final String time;

    public CheckoutRecordVo(String sn, String time) {
        this.sn = sn;
        this.time = time;
    }

    public String getSn() {
        return sn;
    }

    public String getTime() {
        return time;
    }

    /**
     * A missing list gives no records.
     */
    public static List<CheckoutRecordVo> convert(CheckoutResultPo po) {
        // po itself must not be null; only a null list inside it is allowed.
        List<CheckoutRecordVo> records = new ArrayList<>();
        if (po.getList() != null) {
            for (CheckoutResultPo.CheckoutResultPoo item : po.getList()) {
                // The time is kept as text in list order, for example 1700000000000 becomes
                // "1700000000000".
                records.add(new CheckoutRecordVo(item.getSn(), String.valueOf(item.getTimeStamp())));
            }
        }
        return records;
    }
}
