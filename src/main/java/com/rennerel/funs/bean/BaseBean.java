/*
 * Base for backend response beans; SystemInfoBean extends it and inherits the read-only
 * executeTime.
 */
package com.rennerel.funs.bean;

/**
 * 后台接口的公共字段，HttpUtils 只用它记录请求时长
 */
public class BaseBean {

    private long executeTime;

    public long getExecuteTime() {
        return executeTime;
    }
}
