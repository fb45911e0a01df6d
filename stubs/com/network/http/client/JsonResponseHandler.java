// Stand-in for the async HTTP client's JSON handler: parses the body as a JSON object.
package com.network.http.client;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonResponseHandler extends ResponseHandler {
    public JsonResponseHandler() {
    }

    @Override
    protected final void onResponse(String body) {
        JSONObject json;
        try {
            json = new JSONObject(body);
        } catch (JSONException e) {
            onFailure();
            return;
        }
        onSuccess(json);
    }

    public void onSuccess(JSONObject json) {
    }

    @Override
    public void onFailure() {
    }
}
