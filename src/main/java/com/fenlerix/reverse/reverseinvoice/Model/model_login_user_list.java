/*
 * Wraps the list of model_login_user entries that Gson reads from the JSON key "user"; getResults
 * and setResults access it.
 */
package com.fenlerix.reverse.reverseinvoice.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class model_login_user_list {
    public List<model_login_user> getResults() {
        return result_list;
    }

    public void setResults(List<model_login_user> result_list) {
        this.result_list = result_list;
    }

    @SerializedName("user")
    private List<model_login_user> result_list;
}
