/*
 * Wraps a Retrofit proxy of AppRetrofitApi, built once in the constructor, and exposes one method
 * per endpoint that returns the proxy's Observable. With Retrofit's RxJava2 adapter, no request is
 * sent until that Observable is subscribed. Methods for account and device changes read the stored
 * login token through getToken at call time and pass it as a form, query or multipart field.
 * HeaderInterceptor also puts a token into a header on every request. The two upload methods turn
 * a file path into a multipart body before delegating.
 */
package com.norrezo.app.api;

import io.reactivex.Observable;

import com.lanronex.base.net.BaseResponse;
import com.norrezo.app.bean.ApplicationBean;
import com.norrezo.app.bean.BulletinMsgBean;
import com.norrezo.app.bean.DoingsMsgBean;
import com.norrezo.app.bean.IndexMsgBean;
import com.norrezo.app.bean.LoginBean;
import com.norrezo.app.bean.MarketBean;
import com.norrezo.app.bean.PrinterBean;
import com.norrezo.app.bean.PrinterDetailsBean;
import com.norrezo.app.bean.PrinterIndexBean;
import com.norrezo.app.bean.PrinterMagBean;
import com.norrezo.app.bean.UserBean;
import com.norrezo.app.local.LocalDataMag;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.TuplesKt;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

public final class ApiClient {
    /**
     * Proxy created in the constructor and never replaced; every public method delegates to it.
     */
    private AppRetrofitApi api;

    /**
     * Builds the HTTP stack anew for each ApiClient. The RxJava2 call adapter makes the interface
     * methods return Observable, and the Gson converter parses each JSON reply into a BaseResponse
     * of the declared type.
     */
    public ApiClient() {
        // 请求头拦截器与 5 秒超时设置
        OkHttpClient.Builder httpClient = new OkHttpClient()
                .newBuilder()
                .addInterceptor(HeaderInterceptor.INSTANCE)
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);
        // Every relative path in AppRetrofitApi resolves against this base URL; it must keep its
        // trailing slash for that to work. The system property norrezo.api.base_url overrides it.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("norrezo.api.base_url", "https://cloud-print.example/api/"))
                .client(httpClient.build())
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build();
        // Returns a proxy whose methods build each request from the method's annotated path, form
        // fields, query parameters or parts.
        api = retrofit.create(AppRetrofitApi.class);
    }

    /**
     * Reads the stored login on every call rather than caching it, so a token saved or cleared
     * after construction is used by the next request. With no login or a null token it returns an
     * empty string, never null.
     */
    private String getToken() {
        LoginBean loginBean = LocalDataMag.Companion.getINSTANCE().getLogin();
        String token = loginBean != null ? loginBean.getToken() : null;
        return token != null ? token : "";
    }

    /**
     * Login calls send no token field. The LoginBean they return goes to the caller and is not
     * stored here, so getToken sees its token only once it is kept in LocalDataMag.
     */
    public final Observable<BaseResponse<LoginBean>> loginWithUsername(String name, String pwd) {
        return api.loginWithUsername(name, pwd);
    }

    public final Observable<BaseResponse<String>> checkPhone(String phone) {
        return api.checkPhone(phone);
    }

    public final Observable<BaseResponse<LoginBean>> loginWithPhone(String phone, String code) {
        return api.loginWithPhone(phone, code);
    }

    public final Observable<BaseResponse<String>> setPassword(String phone, String pwd, String rePwd) {
        return api.setPassword(phone, pwd, rePwd);
    }

    /**
     * Takes no token argument; the server gets it only from the header that HeaderInterceptor
     * adds.
     */
    public final Observable<BaseResponse<UserBean>> getUserInfo() {
        return api.getUserInfo();
    }

    public final Observable<BaseResponse<List<BulletinMsgBean>>> getMessages() {
        return api.getMessages();
    }

    public final Observable<BaseResponse<List<DoingsMsgBean>>> getDoings() {
        return api.getDoings();
    }

    public final Observable<BaseResponse<String>> logout() {
        return api.logout();
    }

    /**
     * Sends the token twice, as the form field token and as the header; with no login both are
     * empty strings.
     */
    public final Observable<BaseResponse<String>> setNewPassword(String pwd, String rePwd) {
        return api.setNewPassword(pwd, rePwd, getToken());
    }

    public final Observable<BaseResponse<String>> updatePassword(String oldPwd, String pwd, String rePwd) {
        return api.updatePassword(oldPwd, pwd, rePwd, getToken());
    }

    public final Observable<BaseResponse<String>> updateCompany(String company) {
        return api.updateCompany(company, getToken());
    }

    public final Observable<BaseResponse<String>> updateEmail(String email) {
        return api.updateEmail(email, getToken());
    }

    /**
     * Goes to the updateCompanyAddress endpoint, which posts the text as the field address.
     */
    public final Observable<BaseResponse<String>> updateAddress(String address) {
        return api.updateCompanyAddress(address, getToken());
    }

    public final Observable<BaseResponse<IndexMsgBean>> getHomeIndex() {
        return api.getHomeIndex();
    }

    public final Observable<BaseResponse<List<ApplicationBean>>> getApplications() {
        return api.getApplications();
    }

    /**
     * Posts the stored token for the server to check; before any login it posts an empty string.
     */
    public final Observable<BaseResponse<String>> checkToken() {
        return api.checkToken(getToken());
    }

    public final Observable<BaseResponse<String>> addDevice(String number, String key, String name, String phone) {
        return api.addDevice(number, key, name, phone, getToken());
    }

    public final Observable<BaseResponse<String>> scavengeDevice(String qrmsg) {
        return api.scavengeDevice(qrmsg, getToken());
    }

    public final Observable<BaseResponse<List<PrinterDetailsBean>>> getPrintData(int pId, int pageNo) {
        return api.getPrintData(pId, pageNo);
    }

    /**
     * status is sent unchanged as query s, and PrinterFilter's values match the codes the
     * interface lists. For example, getDeviceIndex(PrinterFilter.ONLINE.getState(), 1) sends s=1
     * and pageNo=1, and ALL sends s=4.
     */
    public final Observable<BaseResponse<PrinterIndexBean>> getDeviceIndex(int status, int pageNo) {
        return api.getDeviceIndex(status, pageNo);
    }

    /**
     * Uses GET, so id and token travel as query parameters in the URL rather than in a form body.
     */
    public final Observable<BaseResponse<String>> deletePrint(int pId) {
        return api.deletePrint(pId, getToken());
    }

    /**
     * Restart and shutdown address the device by key and machine code only and pass no token
     * field.
     */
    public final Observable<BaseResponse<String>> restartDevice(String key, String code) {
        return api.restartDevice(key, code);
    }

    public final Observable<BaseResponse<String>> shutdownDevice(String key, String code) {
        return api.shutdownDevice(key, code);
    }

    public final Observable<BaseResponse<String>> printContent(int pid, String content) {
        return api.printContent(pid, content);
    }

    public final Observable<BaseResponse<PrinterMagBean>> getDeviceData(int pid) {
        return api.getDeviceData(pid);
    }

    public final Observable<BaseResponse<String>> cancelAllPrints(int printId) {
        return api.cancelAllPrints(printId, getToken());
    }

    public final Observable<BaseResponse<String>> setMachineNumber(int pid, int number) {
        return api.setMachineNumber(pid, number, getToken());
    }

    public final Observable<BaseResponse<String>> getOrder(String key, String code) {
        return api.getOrder(key, code, getToken());
    }

    public final Observable<BaseResponse<String>> saveDeviceData(int pid, String name) {
        return api.saveDeviceData(pid, name, getToken());
    }

    public final Observable<BaseResponse<String>> cancelPrintData(int fId, int id) {
        return api.cancelPrintData(fId, id, getToken());
    }

    public final Observable<BaseResponse<String>> reprintData(int fId, int id) {
        return api.reprintData(fId, id, getToken());
    }

    /**
     * pid is sent as parentId, and endKey is passed through as an int with no token field.
     */
    public final Observable<BaseResponse<String>> getEndKey(int pid, String code, String key, int endKey) {
        return api.getEndKey(pid, code, key, endKey);
    }

    public final Observable<BaseResponse<String>> setDeviceModel(int pid, String code, int model) {
        return api.setDeviceModel(pid, code, model, getToken());
    }

    public final Observable<BaseResponse<String>> setDeviceVoice(int pid, String code, int voice) {
        return api.setDeviceVoice(pid, code, voice, getToken());
    }

    public final Observable<BaseResponse<PrinterBean>> searchPrinter(String codeOrName) {
        return api.searchPrinter(codeOrName);
    }

    /**
     * Builds a multipart request: the file goes in part uploadinfo under its own file name with
     * type image/jpg, and token, pid and machine_code each become a text part. OkHttp reads the
     * file only when the request body is written, so a bad path fails on subscription, not here.
     * For pid 12, the pid part's body is the text 12.
     */
    public final Observable<BaseResponse<String>> uploadDeviceImage(int pid, String code, String path) {
        File file = new File(path);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part uploadinfo = MultipartBody.Part.createFormData("uploadinfo", file.getName(), fileBody);
        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), getToken());
        RequestBody pidStr = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(pid));
        RequestBody codeBody = RequestBody.create(MediaType.parse("multipart/form-data"), code);
        // Kotlin mapOf with several pairs keeps insertion order, so the text parts are written as
        // token, pid, machine_code.
        Map<String, RequestBody> filesMap = kotlin.collections.MapsKt.mapOf(
                TuplesKt.to("token", token),
                TuplesKt.to("pid", pidStr),
                TuplesKt.to("machine_code", codeBody)
        );
        return api.uploadDeviceImage(filesMap, uploadinfo);
    }

    /**
     * Same upload shape as uploadDeviceImage, but the token is its only text part and it posts to
     * a different endpoint.
     */
    public final Observable<BaseResponse<String>> uploadDeviceHeading(String path) {
        File file = new File(path);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part uploadinfo = MultipartBody.Part.createFormData("uploadinfo", file.getName(), fileBody);
        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), getToken());
        Map<String, RequestBody> filesMap = kotlin.collections.MapsKt.mapOf(
                TuplesKt.to("token", token)
        );
        return api.uploadDeviceHeading(filesMap, uploadinfo);
    }

    public final Observable<BaseResponse<String>> updateUsername(String name) {
        return api.updateUsername(name, getToken());
    }

    public final Observable<BaseResponse<String>> checkPhoneAndCode(String phone, String code) {
        return api.checkPhoneAndCode(phone, code);
    }

    public final Observable<BaseResponse<String>> checkOldPassword(String pwd) {
        return api.checkOldPassword(pwd, getToken());
    }

    public final Observable<BaseResponse<String>> updatePhone(String phone, String code) {
        return api.updatePhone(phone, code, getToken());
    }

    public final Observable<BaseResponse<MarketBean>> getMarket() {
        return api.getMarket();
    }

    /**
     * The token is the first argument here, matching the parameter order of the interface method.
     */
    public final Observable<BaseResponse<String>> deleteDeviceIcon(String code, String key) {
        return api.deleteDeviceIcon(getToken(), code, key);
    }
}
