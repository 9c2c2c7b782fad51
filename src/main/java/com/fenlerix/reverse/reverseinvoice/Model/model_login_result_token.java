/*
 * Holds a login token response: either an access token, or an error code with its description.
 * Gson maps each field from a snake_case JSON key through @SerializedName.
 */
package com.fenlerix.reverse.reverseinvoice.Model;

import com.google.gson.annotations.SerializedName;

public class model_login_result_token {
    public String getAccessToken() {
        return AccessToken;
    }

    public void setAccessToken(String accessToken) {
        AccessToken = accessToken;
    }

    public String getError() {
        return Error;
    }

    public void setError(String error) {
        Error = error;
    }

    public String getErrorDescription() {
        return ErrorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        ErrorDescription = errorDescription;
    }

    @SerializedName("access_token")
    public String AccessToken;      @SerializedName("error")
    public String Error;
    /**
     * The Java field names differ from the JSON keys, so renaming a field is safe but changing an
     * annotation value changes which key is read.
     */
    @SerializedName("error_description")
    public String ErrorDescription;





}
