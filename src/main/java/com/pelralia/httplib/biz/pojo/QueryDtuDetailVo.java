package com.pelralia.httplib.biz.pojo;

/**
 * Four private fields, with no accessors and only the default constructor.
 */
public class QueryDtuDetailVo {

    private String checkTime;
    private String dtuType;
    private String modelType;
    private boolean result;
}
