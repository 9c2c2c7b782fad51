/*
 * Public-field record holding an outlet's ids, number and email, and its customer's name.
 */
package com.fenlerix.reverse.reverseinvoice.Model;

public class model_outlet {     public String email_id;    public int customer_id;    public int outlet_id;    public String outlet_number;     public String customer_name;



}
