/*
 * Two-path callback: success or failure each receive the JSON response, post URL, structure and
 * output key.
 */
package com.quasarix.otoreport;

import org.json.JSONObject;

public interface DualResultCallback {
    void onSuccess(JSONObject response, String postUrl, String structure, String outputKey);
    void onFailure(JSONObject response, String postUrl, String structure, String outputKey);
}
