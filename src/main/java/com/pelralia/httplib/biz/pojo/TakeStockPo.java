/*
 * Wraps one int result, set by constructor or setter; the no-argument constructor leaves it at 0.
 */
package com.pelralia.httplib.biz.pojo;

public class TakeStockPo {

    public TakeStockPo(int result) {
        this.result = result;
    }

    public TakeStockPo() {
    }

    private int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
