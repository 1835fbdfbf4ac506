/*
 * Declares the app's server endpoints as a Retrofit interface. Each method maps to one path under
 * index.php/api, and Retrofit builds the request from the annotated arguments as form fields, a
 * query parameter, multipart parts or a serialized object body. No request is sent until the
 * caller executes or enqueues the returned Call, and a Call runs once, so a retry needs clone() or
 * a new call. Most methods are form-encoded POSTs, many keyed only by a dp_id string, and most
 * return the raw reply as a String for the caller to parse. A handful bind the reply to model
 * classes instead. The interface holds no state, and its paths have no leading slash, so they
 * resolve against the path of the base URL the Retrofit instance was built with.
 */
package app.api;

import com.pritador.project.os.DataModel.Root;
import com.pritador.project.os.OtpVerify;
import com.pritador.project.os.ResendCode;
import com.pritador.project.os.pojo.ImageClass;
import com.pritador.project.os.pojo.LoginResponse;
import com.pritador.project.os.pojo.SaveBankData;
import com.pritador.project.os.pojo.SaveData;
import com.pritador.project.os.pojo.UserBid;
import com.pritador.project.os.pojo.UserBidKing;
import com.pritador.project.os.pojo.UserBidStarLine;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiService {
    /**
     * Each argument goes out as a form field under the key shown. Retrofit leaves a field out of
     * the body when its argument is null, so passing null omits a key, while passing an empty
     * string sends the key with no value. The reply is not parsed here.
     */
    @FormUrlEncoded
    @POST("index.php/api/signup")
    Call<String> getSaveData(
            @Field("name") String name,
            @Field("last_name") String last_name,
            @Field("email") String email,
            @Field("password") String password,
            @Field("mobile") String mobile,
            @Field("app") String app,
            @Field("firebase_token") String firebase_token,
            @Field("version") String version,
            @Field("state") String state,
            @Field("city") String city,
            @Field("referral_code") String referral_code,
            @Field("macid") String macid,
            @Field("deviceid") String deviceid
    );

    /**
     * Unlike signup, the reply is converted into LoginResponse. A body that the converter cannot
     * map makes execute() throw, or reaches onFailure for enqueue, instead of arriving as text.
     */
    @FormUrlEncoded
    @POST("index.php/api/login")
    Call<LoginResponse> getLoginData(
            @Field("username") String username,
            @Field("password") String password,
            @Field("version") String version,
            @Field("app") String app,
            @Field("macid") String macid,
            @Field("status") String status,
            @Field("deviceid") String deviceid
    );

    /**
     * Sends the client's version string together with the app and dp_id values. The caller decides
     * what the returned String means.
     */
    @FormUrlEncoded
    @POST("index.php/api/check-version")
    Call<String> getCheckVersion(
            @Field("version") String version,
            @Field("app") String app,
            @Field("dp_id") String dp_id
    );

    /**
     * The dp_id field is the only input here, as it is for the wallet history, fund request list,
     * PAN check, bank detail and profile view calls below. Those bodies are identical, so only the
     * path selects the data returned.
     */
    @FormUrlEncoded
    @POST("index.php/api/wallet-balance")
    Call<String> getWalletBalance(
            @Field("dp_id") String dp_id
    );

    @FormUrlEncoded
    @POST("index.php/api/change-decimal")
    Call<String> changeDecimal(
            @Field("dp_id") String dp_id
    );

    /**
     * The app identifier goes out under three different keys in this interface: app_name here and
     * for the contact number, app for bhav, notice, bazar list and feedback, and appname for
     * banner, screen, download and popup. Moving a call to another path means checking which key
     * that method uses.
     */
    @FormUrlEncoded
    @POST("index.php/api/get-exchange-status")
    Call<String> getExchangeStatus(
            @Field("app_name") String app_name
    );

    @FormUrlEncoded
    @POST("index.php/api/wallet-history")
    Call<String> getWalletHistory(
            @Field("dp_id") String dp_id
    );

    @FormUrlEncoded
    @POST("index.php/api/fund-request-list")
    Call<String> getFundReqHistory(@Field("dp_id") String dp_id);

    @FormUrlEncoded
    @POST("index.php/api/games-bhav")
    Call<String> getGamesBhav(
            @Field("app") String app
    );

    @FormUrlEncoded
    @POST("index.php/api/main-banner")
    Call<String> getMainBanner(
            @Field("appname") String appname
    );

    @FormUrlEncoded
    @POST("index.php/api/app-screen")
    Call<String> getAppScreen(
            @Field("appname") String appname
    );

    @FormUrlEncoded
    @POST("index.php/api/notice")
    Call<String> getNotice(
            @Field("app") String app
    );

    @FormUrlEncoded
    @POST("index.php/api/result-history")
    Call<String> getResultHistory(
            @Field("bazar_name") String bazarName,
            @Field("bazar_type") String bazarType
    );

    @FormUrlEncoded
    @POST("index.php/api/bazar-list")
    Call<String> getBazarList(
            @Field("app") String app
    );

    @FormUrlEncoded
    @POST("index.php/api/check-pan")
    Call<String> getPanStatus(
            @Field("dp_id") String dp_id
    );

    /**
     * Multipart upload. dp_id is a RequestBody that the caller must build, and its media type is
     * whatever the caller gives it. The PAN part has no name in its annotation, so the caller must
     * create it with its own form-data name and file name, for example through
     * MultipartBody.Part.createFormData.
     */
    @Multipart
    @POST("index.php/api/save-pancards")
    Call<String> uploadPan(
            @Part("dp_id") RequestBody dp_id,
            @Part MultipartBody.Part pancard
    );

    @FormUrlEncoded
    @POST("index.php/api/bank-detail")
    Call<String> getBankInfo(
            @Field("dp_id") String dp_id
    );

    @FormUrlEncoded
    @POST("index.php/api/profile-view")
    Call<String> viewProfile(
            @Field("dp_id") String dp_id
    );

    /**
     * date, amount, status and payment_id are all free-form strings, so any formatting or number
     * parsing happens on the caller's side before the call.
     */
    @FormUrlEncoded
    @POST("index.php/api/upi-request")
    Call<String> getUpiRequest(@Field("dp_id") String dp_id, @Field("date") String date, @Field("amount") String amount
            , @Field("note") String note, @Field("status") String status, @Field("payment_id") String payment_id);


    /**
     * The reply is bound to ImageClass. The field order here (note, get_way, type, dp_id, mobile,
     * date, amount) differs from the dp_id-first order of the UPI and Cashfree calls. Every
     * parameter is a String, so passing arguments in the wrong position still compiles and sends
     * swapped values.
     */
    @FormUrlEncoded
    @POST("index.php/api/fund-request")
    Call<ImageClass> getFundRequest(@Field("note") String note, @Field("get_way") String get_way,
                                    @Field("type") String type, @Field("dp_id") String dp_id, @Field("mobile") String mobile,
                                    @Field("date") String date, @Field("amount") String amount);

    /**
     * Takes the same six keys in the same order as getUpiRequest, so the two requests differ only
     * in their path.
     */
    @FormUrlEncoded
    @POST("index.php/api/cashfree-request")
    Call<String> getCashfreeRequest(@Field("dp_id") String dp_id, @Field("date") String date, @Field("amount") String amount
            , @Field("note") String note, @Field("status") String status, @Field("payment_id") String payment_id);

    /**
     * Identifies the withdrawal by three separate strings: dp_id, payment_id and w_id. All three
     * are sent as given, with no check between them.
     */
    @FormUrlEncoded
    @POST("index.php/api/cancel-withdraw")
    Call<String> getCancel(@Field("dp_id") String dp_id, @Field("payment_id") String payment_id, @Field("w_id") String w_id);

    /**
     * The same dp_id and status pair goes to starline-game-list in getStarBetHistory. Which
     * history comes back depends only on the path.
     */
    @FormUrlEncoded
    @POST("index.php/api/bet-history")
    Call<String> getBetHistory(
            @Field("dp_id") String dp_id,
            @Field("status") String status
    );

    @FormUrlEncoded
    @POST("index.php/api/starline-game-list")
    Call<String> getStarBetHistory(
            @Field("dp_id") String dp_id,
            @Field("status") String status
    );

    /**
     * Nine-field deposit request: dp_id and amount, then address, first and last name, email,
     * mobile, city and postcode. getPayfive, getZenPay, getZaak and getAtomPay take the same nine
     * keys in the same order, so these five calls differ only by path.
     */
    @FormUrlEncoded
    @POST("index.php/api/instamojo-payment")
    Call<String> getInstamojo(
            @Field("dp_id") String dp_id,
            @Field("amount") String amount,
            @Field("address") String address,
            @Field("firstname") String firstname,
            @Field("lastname") String lastname,
            @Field("email") String email,
            @Field("mobile") String mobile,
            @Field("city") String city,
            @Field("postcode") String postcode
    );

    @FormUrlEncoded
    @POST("index.php/api/payfive-payment")
    Call<String> getPayfive(
            @Field("dp_id") String dp_id,
            @Field("amount") String amount,
            @Field("address") String address,
            @Field("firstname") String firstname,
            @Field("lastname") String lastname,
            @Field("email") String email,
            @Field("mobile") String mobile,
            @Field("city") String city,
            @Field("postcode") String postcode
    );

    /**
     * Extends the nine-field deposit set with PaymentType, lat, lng and prod. PaymentType keeps
     * its capital letters as a key, unlike the lower-case keys around it.
     */
    @FormUrlEncoded
    @POST("index.php/api/payg-payment")
    Call<String> getPayg(
            @Field("dp_id") String dp_id,
            @Field("amount") String amount,
            @Field("address") String address,
            @Field("firstname") String firstname,
            @Field("lastname") String lastname,
            @Field("email") String email,
            @Field("mobile") String mobile,
            @Field("city") String city,
            @Field("postcode") String postcode,
            @Field("PaymentType") String PaymentType,
            @Field("lat") String lat,
            @Field("lng") String lng,
            @Field("prod") String prod
    );
    /**
     * In this group, address, city and postcode come before the name fields, which is the reverse
     * of the gateway group above. getRentaZaBank has exactly these keys in this order, so a call
     * built for one of them fits the other positionally.
     */
    @FormUrlEncoded
    @POST("index.php/api/rentaza-wallet")
    Call<String> getWalletDeposit(
            @Field("dp_id") String dp_id,
            @Field("amount") String amount,
            @Field("address") String address,
            @Field("city") String city,
            @Field("postcode") String postcode,
            @Field("firstname") String firstname,
            @Field("lastname") String lastname,
            @Field("email") String email,
            @Field("mobile") String mobile,
            @Field("subIssuingBank") String subIssuingBank
    );
    /**
     * Same order as the Rentaza wallet call, with an upi field in place of subIssuingBank.
     */
    @FormUrlEncoded
    @POST("index.php/api/rentaza-upi")
    Call<String> getRentaZaUpi(
            @Field("dp_id") String dp_id,
            @Field("amount") String amount,
            @Field("address") String address,
            @Field("city") String city,
            @Field("postcode") String postcode,
            @Field("firstname") String firstname,
            @Field("lastname") String lastname,
            @Field("email") String email,
            @Field("mobile") String mobile,
            @Field("upi") String upi
    );
    @FormUrlEncoded
    @POST("index.php/api/rentaza-deposit-netbanking")
    Call<String> getRentaZaBank(
            @Field("dp_id") String dp_id,
            @Field("amount") String amount,
            @Field("address") String address,
            @Field("city") String city,
            @Field("postcode") String postcode,
            @Field("firstname") String firstname,
            @Field("lastname") String lastname,
            @Field("email") String email,
            @Field("mobile") String mobile,
            @Field("subIssuingBank") String subIssuingBank
    );
    @FormUrlEncoded
    @POST("index.php/api/zenpay-payment")
    Call<String> getZenPay(
            @Field("dp_id") String dp_id,
            @Field("amount") String amount,
            @Field("address") String address,
            @Field("firstname") String firstname,
            @Field("lastname") String lastname,
            @Field("email") String email,
            @Field("mobile") String mobile,
            @Field("city") String city,
            @Field("postcode") String postcode
    );
    /**
     * The nine ZenPay deposit fields with upi added as the last key.
     */
    @FormUrlEncoded
    @POST("index.php/api/zenpay-upi-payment")
    Call<String> getZenPayUpi(
            @Field("dp_id") String dp_id,
            @Field("amount") String amount,
            @Field("address") String address,
            @Field("firstname") String firstname,
            @Field("lastname") String lastname,
            @Field("email") String email,
            @Field("mobile") String mobile,
            @Field("city") String city,
            @Field("postcode") String postcode,
            @Field("upi") String upi
    );
    /**
     * Eight fields: the nine-field deposit set without postcode.
     */
    @FormUrlEncoded
    @POST("index.php/api/rush-payment")
    Call<String> getRushPay(
            @Field("dp_id") String dp_id,
            @Field("amount") String amount,
            @Field("address") String address,
            @Field("firstname") String firstname,
            @Field("lastname") String lastname,
            @Field("email") String email,
            @Field("mobile") String mobile,
            @Field("city") String city
    );
    /**
     * city comes before address here, and there is no postcode. Callers copying argument lists
     * from the other gateways need to reorder them.
     */
    @FormUrlEncoded
    @POST("index.php/api/sabpaisa-payment")
    Call<String> getSabPaisa(
            @Field("dp_id") String dp_id,
            @Field("amount") String amount,
            @Field("city") String city,
            @Field("address") String address,
            @Field("firstname") String firstname,
            @Field("lastname") String lastname,
            @Field("email") String email,
            @Field("mobile") String mobile
    );
    /**
     * Starts with the same eight keys as getSabPaisa, then appends postcode and upi.
     */
    @FormUrlEncoded
    @POST("index.php/api/sabpaisa-upi-payment")
    Call<String> getSabPaisaUpi(
            @Field("dp_id") String dp_id,
            @Field("amount") String amount,
            @Field("city") String city,
            @Field("address") String address,
            @Field("firstname") String firstname,
            @Field("lastname") String lastname,
            @Field("email") String email,
            @Field("mobile") String mobile,
            @Field("postcode") String postcode,
            @Field("upi") String upi

    );
    /**
     * The nine-field deposit set with a trailing state key.
     */
    @FormUrlEncoded
    @POST("index.php/api/grezpay-payment")
    Call<String> getGrezpay(
            @Field("dp_id") String dp_id,
            @Field("amount") String amount,
            @Field("address") String address,
            @Field("firstname") String firstname,
            @Field("lastname") String lastname,
            @Field("email") String email,
            @Field("mobile") String mobile,
            @Field("city") String city,
            @Field("postcode") String postcode,
            @Field("state") String state
    );
    @FormUrlEncoded
    @POST("index.php/api/atom-payment")
    Call<String> getAtomPay(
            @Field("dp_id") String dp_id,
            @Field("amount") String amount,
            @Field("address") String address,
            @Field("firstname") String firstname,
            @Field("lastname") String lastname,
            @Field("email") String email,
            @Field("mobile") String mobile,
            @Field("city") String city,
            @Field("postcode") String postcode
    );


    /**
     * Keyed by bazar_name, while getBazarDays sends its bazar under the key bazar. The two lookups
     * are not interchangeable even though both take one string.
     */
    @FormUrlEncoded
    @POST("index.php/api/bazar-date")
    Call<String> getGameDateTime(@Field("bazar_name") String bazar_name);

    @FormUrlEncoded
    @POST("index.php/api/bazar-days")
    Call<String> getBazarDays(@Field("bazar") String bazar);

    @FormUrlEncoded
    @POST("index.php/api/jodi-date")
    Call<String> getJodiDate(@Field("bazar_name") String bazar_name);

    /**
     * The Java parameter is called bazar_name, but it goes out under the key bazar, next to a
     * caller-formatted date string.
     */
    @FormUrlEncoded
    @POST("index.php/api/starline-time-list")
    Call<String> getStarLineDateTime(@Field("bazar") String bazar_name,
                                     @Field("date") String date);

    @FormUrlEncoded
    @POST("index.php/api/zaak-payment")
    Call<String> getZaak(
            @Field("dp_id") String dp_id,
            @Field("amount") String amount,
            @Field("address") String address,
            @Field("firstname") String firstname,
            @Field("lastname") String lastname,
            @Field("email") String email,
            @Field("mobile") String mobile,
            @Field("city") String city,
            @Field("postcode") String postcode
    );

    /**
     * The amount argument is sent under the key value, and pName under paymentName. apcoPayDeposit
     * posts to this same path with only email, dp_id, value and paymentName, so the server
     * receives two different field sets at one endpoint.
     */
    @FormUrlEncoded
    @POST("index.php/api/apcopaydeposit")
    Call<String> getApco(
            @Field("dp_id") String dp_id,
            @Field("value") String amount,
            @Field("address") String address,
            @Field("firstname") String firstname,
            @Field("lastname") String lastname,
            @Field("email") String email,
            @Field("mobile") String mobile,
            @Field("city") String city,
            @Field("postcode") String postcode,
            @Field("paymentName") String pName
    );



    @FormUrlEncoded
    @POST("index.php/api/contact-number")
    Call<String> getContactNumber(@Field("app_name") String app_name);

    @FormUrlEncoded
    @POST("index.php/api/games-patti")
    Call<String> getPatti(
            @Field("game") String game
    );

    /**
     * Sends an id and a type. getGameList then sends its provider argument under the key
     * provider_id, not provider.
     */
    @FormUrlEncoded
    @POST("index.php/api/get-providers")
    Call<String> getProviders(
            @Field("id") String id,
            @Field("type") String type
    );

    @FormUrlEncoded
    @POST("index.php/api/get-game-list")
    Call<String> getGameList(
            @Field("provider_id") String provider,
            @Field("provider_name") String provider_name
    );

    /**
     * The user id goes out under DP_id in capitals, while other methods use dp_id. Form keys are
     * case-sensitive as sent, so the two spellings are different fields.
     */
    @FormUrlEncoded
    @POST("index.php/api/get-game-launchurl")
    Call<String> launchUrl(
            @Field("id") String id,
            @Field("parent") String parent,
            @Field("provider") String provider,
            @Field("DP_id") String DP_id
    );

    @FormUrlEncoded
    @POST("index.php/api/wallet-withdraw")
    Call<String> getMainWalletWithdraw(
            @Field("dp_id") String dp_id
    );


    /**
     * The casino history is filtered by txnsubtypeid, while the wac casino history below is
     * filtered by a status field. Each takes dp_id first.
     */
    @FormUrlEncoded
    @POST("index.php/api/casino-history")
    Call<String> getCasinoBetHistory(
            @Field("dp_id") String dp_id,
            @Field("txnsubtypeid") String txnsubtypeid
    );

    @FormUrlEncoded
    @POST("index.php/api/wac-casino-history")
    Call<String> getWacCasinoBetHistory(
            @Field("dp_id") String dp_id,
            @Field("status") String status
    );

    /**
     * This request puts username first and dp_id last, unlike most calls here. The bank fields are
     * plain strings, with no format checks in the client.
     */
    @FormUrlEncoded
    @POST("index.php/api/ruppe-withdrawl-netbanking")
    Call<String> ruppeNetBanking(
            @Field("username") String username,
            @Field("accountname") String accountname,
            @Field("accountnumber") String accountnumber,
            @Field("amount") String amount,
            @Field("bankname") String bankname,
            @Field("bankbranch") String bankbranch,
            @Field("bankaddress") String bankaddress,
            @Field("bankifsc") String bankifsc,
            @Field("dp_id") String dp_id
    );
    /**
     * Carries a requesttype and a currency in addition to the contact fields. dp_id is sent second
     * to last.
     */
    @FormUrlEncoded
    @POST("index.php/api/ruppe-cod")
    Call<String> ruppeNetCod(
            @Field("firstname") String firstname,
            @Field("lastname") String lastname,
            @Field("email") String email,
            @Field("amount") String amount,
            @Field("requesttype") String requesttype,
            @Field("mobile") String mobile,
            @Field("address") String address,
            @Field("city") String city,
            @Field("postcode") String postcode,
            @Field("dp_id") String dp_id,
            @Field("currency") String currency
    );

    /**
     * GET with no parameters, so Retrofit sends no request body and the URL is the path alone.
     */
    @GET("index.php/api/rentaza-banks")
    Call<String> getRentaZaBanks();

    @GET("index.php/api/rentaza-walletbanks")
    Call<String> getRentaZaWalletBanks();

    /**
     * dp_id is appended to the URL as a query parameter and URL-encoded by Retrofit, not sent as a
     * form field. A null argument drops the parameter from the URL.
     */
    @GET("index.php/api/ruppepaydeposit-account-get")
    Call<String> getRuppepayDepositAccount(@Query("dp_id") String dp_id);

    /**
     * Close to ruppeNetCod, but the key here is requestfor instead of requesttype, and there is no
     * currency field.
     */
    @FormUrlEncoded
    @POST("index.php/api/ruppe-deposit-netbanking")
    Call<String> ruppeDepositNetBanking(
            @Field("firstname") String firstname,
            @Field("lastname") String lastname,
            @Field("email") String email,
            @Field("amount") String amount,
            @Field("requestfor") String requestfor,
            @Field("mobile") String mobile,
            @Field("address") String address,
            @Field("city") String city,
            @Field("postcode") String postcode,
            @Field("dp_id") String dp_id
    );

    /**
     * Same leading order as the Rentaza calls (dp_id, amount, address, city, postcode, names,
     * email, mobile), with no extra trailing field.
     */
    @FormUrlEncoded
    @POST("index.php/api/our-upi")
    Call<String> ourUpiAuto(
            @Field("dp_id") String dp_id,
            @Field("amount") String amount,
            @Field("address") String address,
            @Field("city") String city,
            @Field("postcode") String postcode,
            @Field("firstname") String firstname,
            @Field("lastname") String lastname,
            @Field("email") String email,
            @Field("mobile") String mobile
    );

    /**
     * Sends only a msg string. Nothing in the request identifies the user.
     */
    @FormUrlEncoded
    @POST("index.php/api/our-upi-cancel-callback")
    Call<String> ourUpiCallBackCancel(
            @Field("msg") String msg
    );

    /**
     * Uses camelCase keys such as transactionStatus and orderId, alongside dp_id. Every value is a
     * string copied by the caller.
     */
    @FormUrlEncoded
    @POST("index.php/api/our-upi-callback")
    Call<String> ourUpiCallBackPayment(
            @Field("transactionStatus") String transactionStatus,
            @Field("amount") String amount,
            @Field("orderId") String orderId,
            @Field("transactionId") String transactionId,
            @Field("currency") String currency,
            @Field("dp_id") String dp_id
    );
    /**
     * The Java parameter orderid is sent under the key orderId, next to orderAmount and
     * orderCurrency. The reply is returned unparsed.
     */
    @FormUrlEncoded
    @POST("index.php/api/cashfree-verify-token")
    Call<String> verifyCashFreeToken(
            @Field("orderId") String orderid,
            @Field("orderAmount") String orderAmount,
            @Field("orderCurrency") String orderCurrency
    );
    @FormUrlEncoded
    @POST("index.php/api/apcopaydeposit")
    Call<String> apcoPayDeposit(
            @Field("email") String email,
            @Field("dp_id") String dp_id,
            @Field("value") String value,
            @Field("paymentName") String paymentName
    );

    /**
     * The message text is sent under the key massage, exactly as written in the annotation.
     */
    @FormUrlEncoded
    @POST("index.php/api/feedback")
    Call<String> sendFeedback(
            @Field("dp_id") String dp_id,
            @Field("name") String name,
            @Field("app") String app,
            @Field("massage") String massage
    );

    /**
     * Posts only dp_id and new_password to the resate-password path. No old password is part of
     * this request.
     */
    @FormUrlEncoded
    @POST("index.php/api/resate-password")
    Call<String> changePassword(
            @Field("dp_id") String dp_id,
            @Field("new_password") String new_password
    );

    /**
     * Despite the method name, only dp_id and email are sent. The fuller profile update is the
     * test-update-profile call further down.
     */
    @FormUrlEncoded
    @POST("index.php/api/update-profileps")
    Call<String> editProfile(
            @Field("dp_id") String dp_id,
            @Field("email") String email
    );

    @FormUrlEncoded
    @POST("index.php/api/test-view-profile")
    Call<String> editProfileData(
            @Field("dp_id") String dp_id
    );

    /**
     * Sends six fields. This and test-view-profile are the profile read and write pair on the
     * test-prefixed paths.
     */
    @FormUrlEncoded
    @POST("index.php/api/test-update-profile")
    Call<String> updateProfile(
            @Field("dp_id") String dp_id,
            @Field("name") String name,
            @Field("mobile") String mobile,
            @Field("referral_code") String referral_code,
            @Field("state") String state,
            @Field("city") String city
    );

    @POST("index.php/api/state-list")
    Call<String> getStateList();

    /**
     * The only input is state_id, and the reply is returned as text.
     */
    @FormUrlEncoded
    @POST("index.php/api/city-list")
    Call<String> getCityList(
            @Field("state_id") String state_id
    );

    /**
     * Posts to update-bank-detail and converts the reply into SaveBankData. updateBankDetails
     * below targets update-bank-details with a plural path and a smaller field set, so the two are
     * separate endpoints.
     */
    @FormUrlEncoded
    @POST("index.php/api/update-bank-detail")
    Call<SaveBankData> getBankData(
            @Field("dp_id") String dp_id,
            @Field("bank_name") String bank_name,
            @Field("account_holder_name") String account_holder_name,
            @Field("account_number") String account_number,
            @Field("ifsc_code") String ifsc_code,
            @Field("airtail_money_number") String airtail_money_number,
            @Field("phone_pay_number") String phone_pay_number,
            @Field("paytm_number") String paytm_number,
            @Field("google_pay_number") String google_pay_number
    );

    @FormUrlEncoded
    @POST("index.php/api/jetfair")
    Call<String> getJetfair(
            @Field("dp_id") String dp_id
    );

    /**
     * The Root object is serialized into the body by the registered converter, with no form
     * encoding. getShareMarket sends the same Root type to fancy-game.
     */
    @POST("index.php/api/get-ssg-game-list")
    Call<String> getSsgGameListOne(@Body Root body);

    @POST("index.php/api/fancy-game")
    Call<String> getShareMarket(@Body Root body);

    @POST("index.php/api/starline-bazar-list")
    Call<String> getStarBazarlist();

    @FormUrlEncoded
    @POST("index.php/api/get-starline-bazar-games")
    Call<String> getStarBazarGames(
            @Field("bazar_name") String bazar_name
    );

    @FormUrlEncoded
    @POST("index.php/api/get-bazar-games")
    Call<String> getBazarGames(
            @Field("bazar_name") String bazar_name
    );

    @FormUrlEncoded
    @POST("index.php/api/cust-acc-details")
    Call<String> getCustAccDetails(
            @Field("dp_id") String dp_id
    );


    @FormUrlEncoded
    @POST("index.php/api/digit-based-jodi")
    Call<String> getDigitsJodi(
            @Field("type") String type,
            @Field("akda") String akda
    );

    @FormUrlEncoded
    @POST("index.php/api/get-odd-even")
    Call<String> getOddEven(
            @Field("type") String type
    );

    @POST("index.php/api/starline-bhav")
    Call<String> getStarLineBhav();

    /**
     * Bet submissions take a whole request object as the body. This method uses UserBidStarLine,
     * ssgBid uses UserBid and bidKingFunction uses UserBidKing, and each goes to its own path.
     */
    @POST("index.php/api/starline-betting")
    Call<String> bidFunction(@Body UserBidStarLine body);

    @FormUrlEncoded
    @POST("index.php/api/get-youtube-links")
    Call<String> getYoutubeUrl(
            @Field("game_name") String game_name
    );

    @GET("index.php/api/how-to-play")
    Call<String> getHowToPlayUrl();

    @GET("index.php/api/mainmenu-tabs")
    Call<String> getMainMenuTabs();


    @GET("index.php/api/payment-gateways")
    Call<String> getPaymentUrl();

    /**
     * Four fields: game_type and the left, middle and right values, each passed through as a
     * string.
     */
    @FormUrlEncoded
    @POST("index.php/api/get-choice-panna-patti")
    Call<String> getChoicePannaWithPatti(
            @Field("game_type") String game_type,
            @Field("left") String left,
            @Field("middle") String middle,
            @Field("right") String right
    );

    /**
     * The akda lookups from here to full-sangam each send one akda field to a different path. The
     * path strings are used exactly as spelled.
     */
    @FormUrlEncoded
    @POST("index.php/api/tow-digit-pannel")
    Call<String> getTwoDigitPanna(
            @Field("akda") String akda
    );

    @FormUrlEncoded
    @POST("index.php/api/get-panna-family")
    Call<String> getPannaFam(
            @Field("akda") String akda
    );

    @FormUrlEncoded
    @POST("index.php/api/get-panna-diffrance")
    Call<String> getPannaDif(
            @Field("akda") String akda
    );

    /**
     * The only akda lookup that also sends a type field.
     */
    @FormUrlEncoded
    @POST("index.php/api/get-motar-patti")
    Call<String> getMotaPatti(
            @Field("type") String type,
            @Field("akda") String akda
    );

    @FormUrlEncoded
    @POST("index.php/api/get-jodi-count")
    Call<String> getJodiCon(
            @Field("akda") String akda
    );

    @FormUrlEncoded
    @POST("index.php/api/group-jodi")
    Call<String> getJodiGroup(
            @Field("akda") String akda
    );

    @FormUrlEncoded
    @POST("index.php/api/full-sangam")
    Call<String> getSangam(
            @Field("akda") String akda
    );

    /**
     * Five bank fields to update-bank-details, returned as a String instead of the SaveBankData
     * used by getBankData.
     */
    @FormUrlEncoded
    @POST("index.php/api/update-bank-details")
    Call<String> updateBankDetails(
            @Field("dp_id") String dp_id,
            @Field("account_holder_name") String account_holder_name,
            @Field("account_number") String account_number,
            @Field("ifsc_code") String ifsc_code,
            @Field("bank_name") String bank_name
    );

    /**
     * Sends dp_id alone. customerSignOut below posts to another path and adds macid.
     */
    @FormUrlEncoded
    @POST("index.php/api/logout")
    Call<String> logoutUser(
            @Field("dp_id") String dp_id
    );

    @FormUrlEncoded
    @POST("index.php/api/customer-signout")
    Call<String> customerSignOut(
            @Field("dp_id") String dp_id,
            @Field("macid") String macid
    );

    /**
     * The reply is converted into ResendCode, so it is parsed by the converter rather than handed
     * back as text.
     */
    @FormUrlEncoded
    @POST("index.php/api/resend-otp")
    Call<ResendCode> getResendCode(
            @Field("app") String app,
            @Field("mobile") String mobile
    );

    @POST("index.php/api/users-bet")
    Call<String> ssgBid(@Body UserBid userBid);

    @GET("index.php/api/ssg-selection")
    Call<String> ssgSelection();

    /**
     * Sends mobile, otp and app, and converts the reply into OtpVerify.
     */
    @FormUrlEncoded
    @POST("index.php/api/otp-verification")
    Call<OtpVerify> getOtpVerify(
            @Field("mobile") String mobile,
            @Field("otp") String otp,
            @Field("app") String app
    );

    @POST("index.php/api/king-bazar-list")
    Call<String> getKingStarBazar();

    @POST("index.php/api/king-bazar-bhav")
    Call<String> getKingStarLineBhav();

    @POST("index.php/api/king-bazar-betting")
    Call<String> bidKingFunction(@Body UserBidKing body);

    /**
     * The Java parameter dp_idd is sent under the key dp_id. getMonthlyData uses the same name and
     * key.
     */
    @FormUrlEncoded
    @POST("index.php/api/king-bazar-game-list")
    Call<String> getKingbazatGamelist(
            @Field("dp_id") String dp_idd,
            @Field("status") String status
    );

    /**
     * The start and end dates are caller-formatted strings. No range or order check happens in the
     * client.
     */
    @FormUrlEncoded
    @POST("index.php/api/monthly-bet-report")
    Call<String> getMonthlyData(
            @Field("dp_id") String dp_idd,
            @Field("start_date") String start_date,
            @Field("end_date") String end_date
    );

    @FormUrlEncoded
    @POST("index.php/api/starline-result-list")
    Call<String> getStrResultList(
            @Field("bazar") String bazar,
            @Field("date") String date
    );

    @FormUrlEncoded
    @POST("index.php/api/forget-password")
    Call<String> getForgetPassword(
            @Field("mobile") String mobile,
            @Field("app") String app
    );

    @GET("index.php/api/terms-condition")
    Call<String> getTermsCondition();

    /**
     * Sends only the IFSC string and returns the server's answer as text.
     */
    @FormUrlEncoded
    @POST("index.php/api/automatic-bankname")
    Call<String> getAutomaticBankName(
            @Field("ifsc_code") String ifsc_code);

    @GET("index.php/api/license-link")
    Call<String> getLicenseLink();

    @GET("index.php/api/get-king-star-bazar")
    Call<String> getKingbazarGamesList();

    @FormUrlEncoded
    @POST("index.php/api/app-download")
    Call<String> getAppDownload(@Field("appname") String appname);

    @FormUrlEncoded
    @POST("index.php/api/get-payment-video-links")
    Call<String> getVideoLink(@Field("gateway_name") String gatewayName);

    @FormUrlEncoded
    @POST("index.php/api/get-appmsg")
    Call<String> getAppmsg(@Field("app") String app);

    @FormUrlEncoded
    @POST("index.php/api/notification-popup")
    Call<String> getNotificationPopup(@Field("appname") String appname);

    /**
     * This check sends a deviceid, and the next one sends a mobile number under the key mobile.
     * Each is a separate endpoint.
     */
    @FormUrlEncoded
    @POST("index.php/api/block-deviceid")
    Call<String> getDeviceIdBlockApi(@Field("deviceid") String deviceid);

    @FormUrlEncoded
    @POST("index.php/api/block-mobile")
    Call<String> getMobileBlockApi(@Field("mobile") String mobilenum);

    @FormUrlEncoded
    @POST("index.php/api/check-kyc")
    Call<String> checkKycApi(@Field("dp_id") String dp_id);

    @FormUrlEncoded
    @POST("index.php/api/check-state")
    Call<String> checkState(@Field("dp_id") String dp_id);

    /**
     * Five named text parts plus one document part. Each text value must already be a RequestBody,
     * and the document part carries its own form-data name and file name.
     */
    @Multipart
    @POST("index.php/api/save-kyc-document")
    Call<String> saveKycDocument(
            @Part("dp_id") RequestBody dpId,
            @Part("account_name") RequestBody accountName,
            @Part("account_number") RequestBody accountNumber,
            @Part("ifsc_code") RequestBody ifscCode,
            @Part("bank_name") RequestBody bankName,
            @Part MultipartBody.Part kycDocument
    );

    /**
     * Same path and the same single dp_id field as getBankInfo, so the two methods produce
     * identical requests.
     */
    @FormUrlEncoded
    @POST("index.php/api/bank-detail")
    Call<String> getBankDetails(@Field("dp_id") String dp_id);

    /**
     * A POST with no body fields, so an empty request body is sent.
     */
    @POST("index.php/api/upi-list")
    Call<String> getCustomerNumData();

    @FormUrlEncoded
    @POST("index.php/api/app-result-sites")
    Call<String> resultAppSites(@Field("appname") String appname);

    @FormUrlEncoded
    @POST("index.php/api/todays-player")
    Call<String> todaysPlayerApi(@Field("app") String app);

    /**
     * The account keys here are camelCase (accountName, accountNo, ifscCode, payoutBankCode),
     * while requestWithdrawal uses snake_case keys.
     */
    @FormUrlEncoded
    @POST("index.php/api/yaarpay-withdrawal")
    Call<String> withdrawYaarpay(
            @Field("accountName") String accountName,
            @Field("accountNo") String accountNo,
            @Field("ifscCode") String ifscCode,
            @Field("payoutBankCode") String payoutBankCode,
            @Field("amount") String amount,
            @Field("dp_id") String dp_id,
            @Field("state") String state
    );

    /**
     * Sends both account_no and confirm_account_no as given. Nothing in this interface compares
     * them.
     */
    @FormUrlEncoded
    @POST("index.php/api/request-withdrawal")
    Call<String> requestWithdrawal(
            @Field("provider_id") String provider_id,
            @Field("provider_name") String provider_name,
            @Field("name") String name,
            @Field("account_type") String account_type,
            @Field("mobile") String mobile,
            @Field("account_no") String account_no,
            @Field("confirm_account_no") String confirm_account_no,
            @Field("amount") String amount,
            @Field("dp_id") String dp_id
    );
}
