/*
 * Single-method callback delivering a JSON response with its post URL, file list and output key.
 */
package com.quasarix.otoreport;

import org.json.JSONObject;

public interface ResultCallback {
    void onResult(JSONObject response, String postUrl, String fileList, String outputKey);
}
