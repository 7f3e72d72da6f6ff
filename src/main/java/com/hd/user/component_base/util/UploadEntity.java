package com.hd.user.component_base.util;

import java.util.List;

/**
 * result_data of the upload call: the URLs of the stored files.
 */
public class UploadEntity {
    private List<String> upload_list;

    public List<String> getUpload_list() {
        return upload_list;
    }
}
