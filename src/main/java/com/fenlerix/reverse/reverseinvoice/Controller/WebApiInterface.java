/*
 * Declares the web API calls as a Retrofit service. Each relative path resolves against the base
 * URL of the Retrofit instance that creates the proxy. Authorized calls take the full
 * Authorization value, which callers build as "Bearer " plus the saved access token. Most
 * parameters travel as URL query strings even on POST, and Retrofit leaves out any query or field
 * whose value is null.
 */
package com.fenlerix.reverse.reverseinvoice.Controller;

import com.fenlerix.reverse.reverseinvoice.Model.CustomerDetailModel;
import com.fenlerix.reverse.reverseinvoice.Model.CustomerModel;
import com.fenlerix.reverse.reverseinvoice.Model.modelInvoiceSummary;
import com.fenlerix.reverse.reverseinvoice.Model.modelPaymentDetails;
import com.fenlerix.reverse.reverseinvoice.Model.model_app_info;
import com.fenlerix.reverse.reverseinvoice.Model.model_login_result_token;
import com.fenlerix.reverse.reverseinvoice.Model.model_notifications;
import com.fenlerix.reverse.reverseinvoice.Model.model_outlet;
import com.fenlerix.reverse.reverseinvoice.Model.model_outletDetails;
import com.fenlerix.reverse.reverseinvoice.Model.modelpendingInvoicePopList;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface WebApiInterface {

    /**
     * Sends user, request source, form, mobile number, device IMEI, app version and SDK version as
     * query parameters, and returns the response as a plain String.
     */
    @Headers("Content-Type: application/json")
    @POST("AuthorizeUserV2")
    Call<String> AuthorizeUserV2(@Query("UserName") String UserName, @Query("Req_src") String Req_src, @Query("Reqform") String Reqform, @Query("MobileNo") String MobileNo, @Query("imei_number") String imei_number, @Query("app_version") String Version, @Query("sdk_version") String Sdk_Version);

    /**
     * The only form-encoded call: its five values go in the request body, not the URL. WebCheckOTP
     * sends grant_type "password" and UserType "RET", and receives the access token or an error in
     * the body.
     */
    @FormUrlEncoded
    @POST("Token")
    Call<model_login_result_token> GetToken(@Field("grant_type") String grant_type, @Field("username") String username, @Field("password") String password, @Field("UserType") String UserType, @Field("LoginSource") String LoginSource);

    /**
     * Takes no arguments beyond the Authorization header and returns the list of customers for the
     * signed-in retailer.
     */
    @Headers("Content-Type: application/json")
    @POST("GetCustomerRetailer")
    Call<List<CustomerModel>> GetCustomerRetailer(@Header("Authorization") String auth);

    /**
     * Lists outlets for a customer and contract. The parameter order differs from the header-first
     * order of most other calls, so take care when calling it.
     */
    @Headers("Content-Type: application/json")
    @POST("GetOutlet")
    Call<List<model_outlet>> getOutlet(@Query("CustomerId") String CustomerId, @Header("Authorization") String auth, @Query("ContractId") String ContractId);

    @Headers("Content-Type: application/json")
    @POST("GetOutletDetail")
    Call<model_outletDetails> getOutletDetail(@Query("OutletId") String OutletId, @Header("Authorization") String auth, @Query("CustomerId") String CustomerId, @Query("CustomerContractId") String CustomerContractId);

    /**
     * The only call here with no Authorization header. The raw ResponseBody carries the PDF bytes
     * for one outlet's invoice and is not parsed by Gson.
     */
    @GET("GetPDFReport")
    @Headers("Content-Type: application/octet-stream")
    Call<ResponseBody> getOutletInvoiceDetail(@Query("outlet_id") String outlet_id, @Query("invoice_id") String invoice_id);

    /**
     * Dates and status travel as query strings in whatever format the caller supplies. The result
     * is the root object of the invoice summary model.
     */
    @GET("Get_outlet_invoice_summary")
    @Headers("Content-Type: application/json")
    Call<modelInvoiceSummary.modelInvoiceSummaryRoot> getOutletInvoiceSummary(@Header("Authorization") String auth, @Query("FromDate") String FromDate, @Query("ToDate") String ToDate, @Query("outletmaster_id") String outletmaster_id, @Query("status") String status);

    /**
     * The adapter calls this with status "Received". The reply is a list of strings whose index 0
     * is a message and index 1 is a result such as "done".
     */
    @Headers("Content-Type: application/json")
    @POST("Update_Invoice_status")
    Call<List<String>> Update_Invoice_status(@Header("Authorization") String auth, @Query("invoice_id") String invoice_id, @Query("status") String status, @Query("description") String description, @Query("additional") String additional);

    /**
     * Returns the payment details for one customer outlet over the given date range as a root
     * model object.
     */
    @GET("RetailerPaymentDetailNew")
    @Headers("Content-Type: application/json")
    Call<modelPaymentDetails.modelPaymentDetailRoot> getPaymentDetail(@Header("Authorization") String auth, @Query("CustomerId") String CustomerId, @Query("CustomerOutletMasterId") String CustomerOutletMasterId, @Query("fromdate") String fromdate, @Query("todate") String todate);

    /**
     * Asks the server to email a payment PDF for the date range to emailid, and returns a plain
     * String reply.
     */
    @GET("PaymentEmailPDFReport")
    @Headers("Content-Type: application/json")
    Call<String> getPaymentDetailEmail(@Header("Authorization") String auth, @Query("CustomerId") String CustomerId, @Query("CustomerOutletMasterId") String CustomerOutletMasterId, @Query("fromdate") String fromdate, @Query("todate") String todate, @Query("emailid") String emailid);

    /**
     * invoice_ids is one String, so a caller sending several ids must join them into a single
     * value.
     */
    @Headers("Content-Type: application/json")
    @POST("EmailPDFReport")
    Call<String> EmailPDFReport(@Header("Authorization") String auth, @Query("invoice_ids") String invoice_ids, @Query("outlet_id") String outlet_id, @Query("email_id") String email_id);

    /**
     * The outlet id here is an int, unlike the String outlet ids in the other calls.
     */
    @Headers("Content-Type: application/json")
    @POST("getRetailerNotifications")
    Call<model_notifications.modelNotificationRoot> getRetailerNotifications(@Header("Authorization") String auth, @Query("CustomerOutletMasterId") int CustomerOutletMasterId);

    @POST("UploadKYCRequestDocument")
    @Streaming
    Call<ResponseBody> uploadKycDocument(@Header("Authorization") String auth, @Body RequestBody file, @Query("f_type") String f_type, @Query("files_document") String files_document, @Query("customer_outlet_kyc_detail_request_id") String customer_outlet_kyc_detail_request_id, @Query("customer_id") int customer_id);

    /**
     * Every KYC field is a separate query parameter, so the whole request, bank details included,
     * is in the URL. Null arguments are left out. The reply is a list of strings.
     */
    @Headers("Content-Type: application/json")
    @POST("InsertKYCRequest")
    Call<List<String>> insertKYCRequest(@Header("Authorization") String auth,
                                        @Query("CustomerId") String CustomerId,
                                        @Query("CustomerContractId") String CustomerContractId,
                                        @Query("customer_outlet_master_id") String customer_outlet_master_id,
                                        @Query("client_outlet_number") String client_outlet_number,
                                        @Query("store_name") String store_name,
                                        @Query("store_address") String store_address,
                                        @Query("zipcode") String zipcode,
                                        @Query("store_owner_name") String store_owner_name,
                                        @Query("contact_no_1") String contact_no_1,
                                        @Query("contact_no_2") String contact_no_2,
                                        @Query("email_id") String email_id,
                                        @Query("gst_registration_status") String gst_registration_status,
                                        @Query("gst_number") String gst_number,
                                        @Query("pan_number") String pan_number,
                                        @Query("account_holder_name") String account_holder_name,
                                        @Query("bank_account_number") String bank_account_number,
                                        @Query("ifsc_code") String ifsc_code,
                                        @Query("bank_name") String bank_name,
                                        @Query("branch_name") String branch_name,
                                        @Query("account_type") String account_type,
                                        @Query("outlet_owner_dob") String outlet_owner_dob,
                                        @Query("outlet_married_status") String outlet_married_status,
                                        @Query("anniversary_date") String anniversary_date,
                                        @Query("latitude") String latitude,
                                        @Query("longitude") String longitude,
                                        @Query("count_of_audit_status") String count_of_audit_status,
                                        @Query("audit_status_1") String audit_status_1,
                                        @Query("audit_status_2") String audit_status_2,
                                        @Query("count_of_qc_status") String count_of_qc_status,
                                        @Query("qc_status_1") String qc_status_1,
                                        @Query("qc_status_2") String qc_status_2,
                                        @Query("signature_taken") String signature_taken,
                                        @Query("signature_status") String signature_status,
                                        @Query("request_status") String request_status,
                                        @Query("ip_address") String ip_address
    );

    /**
     * Sends device IMEI, app version, device date-time, user name and app code, and returns the
     * server's app info model.
     */
    @Headers("Content-Type: application/json")
    @POST("GetAppInfo")
    Call<model_app_info> GetAppInfo(@Query("imei_number") String imei_number,
                                    @Query("appversion") String appversion,
                                    @Query("pda_datetime") String pda_datetime,
                                    @Query("username") String username,
                                    @Query("appcode") String appcode
                                    );
    /**
     * Registers the device's FCM id together with its IMEI and PAN number for the authorized user.
     */
    @Headers("Content-Type: application/json")
    @POST("register_fcm")
    Call<String> register_fcm(@Header("Authorization") String auth, @Query("imei_number") String imei_number, @Query("fcm_device_id") String fcm_device_id,@Query("pan_number") String pan_number);

    /**
     * Takes only UserName, with no Authorization header, and returns the list of customer details
     * for that user.
     */
    @Headers("Content-Type: application/json")
    @POST("RetailerValidateGetProject")
    Call<List<CustomerDetailModel>> getRetailerValidateProject(@Query("UserName") String UserName);

    /**
     * Fetches the pending invoices of every outlet in one call, which is the data behind the
     * pending-invoice popup.
     */
    @GET("Get_outlet_invoice_summary_all")
    @Headers("Content-Type: application/json")
    Call<modelpendingInvoicePopList> Get_pending_invoice_detail(@Header("Authorization") String auth);


}
