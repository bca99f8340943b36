/*
 * Date lookup result, which NongPresenter hands to NongView.getNongDate together with the week.
 */
package com.rennerel.funs.bean;

/**
 * 指定日期接口的返回，code 为 200 时成功
 */
public class NongDateBean2 {

    private int code;

    public int getCode() {
        return code;
    }
}
