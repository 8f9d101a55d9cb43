/*
 * Callback for a JSON response delivered together with four separate string values.
 */
package com.quasarix.otoreport;

import org.json.JSONObject;

public interface ResponseListener {

    void onResponse(JSONObject jsonObjectResponse, String responCode, String responDesc, String responReferenceNo, String responInfo);
}
