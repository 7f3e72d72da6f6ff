package com.hd.user.component_base.network.lm;

/**
 * An envelope read without its result_data.
 */
public class SimpleResponse {
    public int result_code;
    public String result_info;

    public BaseResponse toBaseResponse() {
        return new BaseResponse<Void>(result_code, result_info, null);
    }
}
