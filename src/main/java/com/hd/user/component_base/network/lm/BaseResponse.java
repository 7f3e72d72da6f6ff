package com.hd.user.component_base.network.lm;

/**
 * The server's envelope with a numeric result code (Gson reads the "0000" string as 0).
 */
public class BaseResponse<E> {
    public int result_code;
    private String result_info;
    private E result_data;

    public BaseResponse() {
    }

    public BaseResponse(int result_code, String result_info, E result_data) {
        this.result_code = result_code;
        this.result_info = result_info;
        this.result_data = result_data;
    }

    public String getResult_info() {
        return result_info;
    }

    public E getResult_data() {
        return result_data;
    }
}
