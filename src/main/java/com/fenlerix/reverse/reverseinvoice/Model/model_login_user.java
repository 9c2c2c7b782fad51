package com.fenlerix.reverse.reverseinvoice.Model;

/**
 * One user of model_login_user_list's "user" list.
 */
public class model_login_user {
}
