package com.hfd.common.model;

/**
 * The backend's plain reply: a code (200 on success) and a message.
 */
public class PublicData {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
