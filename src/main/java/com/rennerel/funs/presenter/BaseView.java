/*
 * Lets a presenter report a failure code and message to its view.
 */
package com.rennerel.funs.presenter;

public interface BaseView {
    void fail(int code,String msg);
}
