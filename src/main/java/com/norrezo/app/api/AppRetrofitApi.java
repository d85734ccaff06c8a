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

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * Retrofit endpoint declarations; every path is relative to the base URL set in ApiClient, so none
 * may start with a slash or it would replace the "api/" prefix. Methods marked FormUrlEncoded send
 * their Field values as a form body, GET methods send Query values in the URL, and the two
 * Multipart methods send a PartMap plus one file part. The wire names (tel, passwd, check_str,
 * mkey, machine_code, pageNo and so on) are what the server reads, so renaming a Java parameter is
 * harmless but changing an annotation value changes the request. Several calls carry the user
 * token both as a field or query and, through HeaderInterceptor, as a header. For getDeviceIndex
 * the s value follows PrinterFilter: 1 online, 0 offline, 2 needs paper, 4 all.
 */
public interface AppRetrofitApi {

    /**
     * 登录-账号密码
     *
     * @param name     用户名
     * @param password 密码
     */
    @FormUrlEncoded
    @POST("user/loginup")
    Observable<BaseResponse<LoginBean>> loginWithUsername(@Field("username") String name, @Field("passwd") String password);

    /**
     * 登录-手机验证码
     *
     * @param phone 手机号
     * @param code  验证码
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<BaseResponse<LoginBean>> loginWithPhone(@Field("tel") String phone, @Field("check_str") String code);

    /**
     * 校验手机号
     *
     * @param phone 手机号
     */
    @FormUrlEncoded
    @POST("user/check_str")
    Observable<BaseResponse<String>> checkPhone(@Field("tel") String phone);

    /**
     * 校验手机号与验证码是否对应
     *
     * @param phone 手机号
     * @param code  验证码
     */
    @FormUrlEncoded
    @POST("user/checktelandcode")
    Observable<BaseResponse<String>> checkPhoneAndCode(@Field("tel") String phone, @Field("code") String code);

    /**
     * 设置密码
     *
     * @param phone    手机号
     * @param password 密码
     * @param repasswd 重复密码
     */
    @FormUrlEncoded
    @POST("user/setpasswd")
    Observable<BaseResponse<String>> setPassword(@Field("tel") String phone, @Field("passwd") String password, @Field("repasswd") String repasswd);

    /**
     * 获取用户信息
     */
    @GET("user/userinfo")
    Observable<BaseResponse<UserBean>> getUserInfo();

    /**
     * 获取公告列表
     */
    @GET("user/message")
    Observable<BaseResponse<List<BulletinMsgBean>>> getMessages();

    /**
     * 获取大事记列表
     */
    @GET("user/doings")
    Observable<BaseResponse<List<DoingsMsgBean>>> getDoings();

    /**
     * 退出登录
     */
    @GET("user/logout")
    Observable<BaseResponse<String>> logout();

    /**
     * 设置新密码
     *
     * @param password 密码
     * @param repwd    重复密码
     * @param token    用户标识
     */
    @FormUrlEncoded
    @POST("user/setnewpasswd")
    Observable<BaseResponse<String>> setNewPassword(@Field("passwd") String password, @Field("repasswd") String repwd, @Field("token") String token);

    /**
     * 修改密码，输入原密码
     *
     * @param oldpwd   原密码
     * @param password 新密码
     * @param repwd    重复密码
     * @param token    用户标识
     */
    @FormUrlEncoded
    @POST("user/updateusermi")
    Observable<BaseResponse<String>> updatePassword(@Field("oldpassword") String oldpwd, @Field("password") String password, @Field("repassword") String repwd, @Field("token") String token);

    /**
     * 修改用户名
     *
     * @param username 用户名
     * @param token    用户标识
     */
    @FormUrlEncoded
    @POST("user/username_deal")
    Observable<BaseResponse<String>> updateUsername(@Field("username") String username, @Field("token") String token);

    /**
     * 检查老密码
     *
     * @param oldPwd 老密码
     * @param token  用户标识
     */
    @FormUrlEncoded
    @POST("user/checkoldpwd")
    Observable<BaseResponse<String>> checkOldPassword(@Field("oldpwd") String oldPwd, @Field("token") String token);

    /**
     * 修改手机
     *
     * @param phone 手机号
     * @param code  验证码
     * @param token 用户标识
     */
    @FormUrlEncoded
    @POST("user/updatetel")
    Observable<BaseResponse<String>> updatePhone(@Field("tel") String phone, @Field("code") String code, @Field("token") String token);

    /**
     * 修改单位
     *
     * @param company 单位
     * @param token   用户标识
     */
    @FormUrlEncoded
    @POST("user/company_deal")
    Observable<BaseResponse<String>> updateCompany(@Field("company") String company, @Field("token") String token);

    /**
     * 修改邮箱
     *
     * @param email 邮箱
     * @param token 用户标识
     */
    @FormUrlEncoded
    @POST("user/email_deal")
    Observable<BaseResponse<String>> updateEmail(@Field("email") String email, @Field("token") String token);

    /**
     * 修改公司地址
     *
     * @param address 公司地址
     * @param token   用户标识
     */
    @FormUrlEncoded
    @POST("user/companyadd_deal")
    Observable<BaseResponse<String>> updateCompanyAddress(@Field("address") String address, @Field("token") String token);

    /**
     * 首页消息
     */
    @GET("home/index")
    Observable<BaseResponse<IndexMsgBean>> getHomeIndex();

    /**
     * 应用列表
     */
    @GET("client/app")
    Observable<BaseResponse<List<ApplicationBean>>> getApplications();

    /**
     * 检验token
     *
     * @param token 用户标识
     */
    @FormUrlEncoded
    @POST("user/checktoken")
    Observable<BaseResponse<String>> checkToken(@Field("token") String token);

    /**
     * 添加打印机
     *
     * @param number   打印机编号
     * @param key      密钥
     * @param name     打印机名称
     * @param tel      手机号
     * @param token    用户标识
     */
    @FormUrlEncoded
    @POST("device/device")
    Observable<BaseResponse<String>> addDevice(@Field("deviceCode") String number, @Field("devicekey") String key, @Field("devicename") String name, @Field("mobile") String tel, @Field("token") String token);

    /**
     * 扫码添加
     *
     * @param qrmsg 二维码参数
     * @param token 用户标识
     */
    @FormUrlEncoded
    @POST("device/scavenging_device")
    Observable<BaseResponse<String>> scavengeDevice(@Field("jsoninfo") String qrmsg, @Field("token") String token);

    /**
     * 获取设备打印数据
     *
     * @param id 设备id
     * @param page 页数
     */
    @GET("printdata/printdata")
    Observable<BaseResponse<List<PrinterDetailsBean>>> getPrintData(@Query("id") int id, @Query("pageNo") int page);

    /**
     * 获取打印机列表
     *
     * @param state 状态：1在线；0离线；2缺纸；4全部
     * @param page 页数
     */
    @GET("device/index")
    Observable<BaseResponse<PrinterIndexBean>> getDeviceIndex(@Query("s") int state, @Query("pageNo") int page);

    /**
     * 删除打印机
     *
     * @param id 设备id
     * @param token 用户标识
     */
    @GET("device/deleteprint")
    Observable<BaseResponse<String>> deletePrint(@Query("id") int id, @Query("token") String token);

    /**
     * 重启
     *
     * @param key  密钥
     * @param code 编号
     */
    @GET("device/restart")
    Observable<BaseResponse<String>> restartDevice(@Query("mkey") String key, @Query("machine_code") String code);

    /**
     * 关机
     *
     * @param key  密钥
     * @param code 编号
     */
    @GET("device/shutdown")
    Observable<BaseResponse<String>> shutdownDevice(@Query("mkey") String key, @Query("machine_code") String code);

    /**
     * 接口发送文本内容到打印机
     *
     * @param id      设备id
     * @param content 打印内容
     */
    @GET("device/print")
    Observable<BaseResponse<String>> printContent(@Query("id") int id, @Query("con") String content);

    /**
     * 获取指定打印机数据
     *
     * @param id 设备id
     */
    @GET("device/devicedata")
    Observable<BaseResponse<PrinterMagBean>> getDeviceData(@Query("id") int id);

    /**
     * 清空队列取消所有的任务
     *
     * @param printId 打印机id
     * @param token   用户标识
     */
    @FormUrlEncoded
    @POST("device/cancelall")
    Observable<BaseResponse<String>> cancelAllPrints(@Field("printid") int printId, @Field("token") String token);

    /**
     * 设置打印机编号
     *
     * @param pid   打印机id
     * @param mn    编号
     * @param token 用户标识
     */
    @FormUrlEncoded
    @POST("device/setmn")
    Observable<BaseResponse<String>> setMachineNumber(@Field("pid") int pid, @Field("mn") int mn, @Field("token") String token);

    /**
     * 获取订单
     *
     * @param key   密钥
     * @param code  编号
     * @param token 用户标识
     */
    @GET("device/getorder")
    Observable<BaseResponse<String>> getOrder(@Query("mkey") String key, @Query("machine_code") String code, @Query("token") String token);

    /**
     * 数据保存设备显示名称
     *
     * @param id   打印机id
     * @param name 打印名称
     * @param token 用户标识
     */
    @FormUrlEncoded
    @POST("device/devicedatasave")
    Observable<BaseResponse<String>> saveDeviceData(@Field("id") int id, @Field("printname") String name, @Field("token") String token);

    /**
     * 取消打印任务
     *
     * @param fId   子指令id
     * @param id    任务id
     * @param token 用户标识
     */
    @FormUrlEncoded
    @POST("printdata/printdatacancel")
    Observable<BaseResponse<String>> cancelPrintData(@Field("fid") int fId, @Field("id") int id, @Field("token") String token);

    /**
     * 重新打印
     *
     * @param fId   子指令id
     * @param id    任务id
     * @param token 用户标识
     */
    @FormUrlEncoded
    @POST("printdata/reprint")
    Observable<BaseResponse<String>> reprintData(@Field("fid") int fId, @Field("id") int id, @Field("token") String token);

    /**
     * 修改密钥
     *
     * @param pid    打印机id
     * @param code   编号
     * @param key    密钥
     * @param endKey endKey 值
     */
    @GET("device/endkey")
    Observable<BaseResponse<String>> getEndKey(@Query("parentId") int pid, @Query("machine_code") String code, @Query("mkey") String key, @Query("endKey") int endKey);

    /**
     * 设置打印机设备型号
     *
     * @param pid    打印机id
     * @param code   编号
     * @param model  设备型号
     * @param token  用户标识
     */
    @FormUrlEncoded
    @POST("device/setdevicemodel")
    Observable<BaseResponse<String>> setDeviceModel(@Field("id") int pid, @Field("mcode") String code, @Field("model") int model, @Field("token") String token);

    /**
     * 设置音量
     *
     * @param pid    打印机id
     * @param code   编号
     * @param voice  音量值
     * @param token  用户标识
     */
    @FormUrlEncoded
    @POST("device/setdevicevoice")
    Observable<BaseResponse<String>> setDeviceVoice(@Field("id") int pid, @Field("mcode") String code, @Field("voice") int voice, @Field("token") String token);

    /**
     * 查询
     *
     * @param code 编号或者设备名称
     */
    @GET("home/search")
    Observable<BaseResponse<PrinterBean>> searchPrinter(@Query("machine_code") String code);

    /**
     * 上传设备Logo
     *
     * @param params token、打印机id与编号
     * @param file   图片文件
     */
    @Multipart
    @POST("device/uploadimage")
    Observable<BaseResponse<String>> uploadDeviceImage(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);

    /**
     * 上传头像
     *
     * @param params token
     * @param file   图片文件
     */
    @Multipart
    @POST("device/uploadheading")
    Observable<BaseResponse<String>> uploadDeviceHeading(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);

    /**
     * 市场
     */
    @GET("client/index")
    Observable<BaseResponse<MarketBean>> getMarket();

    /**
     * 删除设备图标
     *
     * @param token 用户标识
     * @param code  编号
     * @param key   密钥
     */
    @FormUrlEncoded
    @POST("device/apideleteicon")
    Observable<BaseResponse<String>> deleteDeviceIcon(@Field("token") String token, @Field("machine_code") String code, @Field("mkey") String key);

}
