/*
 * Callback interface that passes one result code string to its implementer.
 */
package com.fenlerix.reverse.reverseinvoice.Model;

public interface int_Otp_response {
    public void oncomplete(String ResultCode);

}
