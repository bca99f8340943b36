package com.rennerel.funs;

public interface BaseView {

    /**
     * Receives 0 when the response fails to parse or parses to null, otherwise the server's non-200 code.
     */
    void fail(int code);

}
