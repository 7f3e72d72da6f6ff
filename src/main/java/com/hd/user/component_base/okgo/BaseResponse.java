package com.hd.user.component_base.okgo;

import java.io.Serializable;

/**
 * The server's envelope: result_code "0000" (success), "1111" (sign in again), "2222", "3333",
 * "4444"; result_info a message; result_data the payload.
 */
public class BaseResponse<E> implements Serializable {
    private String result_code;
    private String result_info;
    private E result_data;

    public String getResult_code() {
        return result_code;
    }

    public String getResult_info() {
        return result_info;
    }

    public E getResult_data() {
        return result_data;
    }
}
