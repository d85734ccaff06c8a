/*
 * Exposes the app's requests as one class whose methods each return the Observable of a single
 * ApiClient call, typed as a BaseResponse around a bean, a list or a String. Control passes from a
 * facade method through the private source getter, which finds or lazily creates the shared
 * ApiClient in NetConfig.sourceMap, and then straight into the matching client method. The only
 * state is that map entry, which every AppApi shares and which is guarded by a lock on the
 * NetConfig class object. No call order is enforced, and whichever method runs first triggers the
 * client's creation.
 */
package com.norrezo.app.api

import io.reactivex.Observable
import com.lanronex.base.net.BaseResponse
import com.lanronex.base.net.NetConfig
import com.norrezo.app.bean.ApplicationBean
import com.norrezo.app.bean.BulletinMsgBean
import com.norrezo.app.bean.DoingsMsgBean
import com.norrezo.app.bean.IndexMsgBean
import com.norrezo.app.bean.LoginBean
import com.norrezo.app.bean.MarketBean
import com.norrezo.app.bean.PrinterBean
import com.norrezo.app.bean.PrinterDetailsBean
import com.norrezo.app.bean.PrinterIndexBean
import com.norrezo.app.bean.PrinterMagBean
import com.norrezo.app.bean.UserBean

/**
 * Thin facade over ApiClient. Each method passes its arguments unchanged to one source
 * method and returns its Observable. The facade names say what the request does; they often differ
 * from the source method names.
 */
class AppApi{
    /**
     * 从 NetConfig 缓存中取 source，不存在时反射创建
     */
    private val source: ApiClient
        get() {
            // The source lives in the shared NetConfig map under its simple class name. Every
            // AppApi instance therefore reuses one ApiClient. Creating a new AppApi is
            // cheap, and no per-instance state is kept.
            if (NetConfig.Companion.sourceMap[ApiClient::class.java.simpleName] == null) {
                // The lock is taken only on the slow path, after the unlocked read found no entry.
                // Because it is the NetConfig class monitor, this creation step is serialized with
                // any other code that locks the same object, including ExampleRepository's getter.
                synchronized(NetConfig::class.java) {
                    // This second check runs inside the lock. A thread that waited while another
                    // thread stored the client now finds the entry and skips creation, so
                    // concurrent first calls through this getter store only one ApiClient.
                    if (NetConfig.Companion.sourceMap[ApiClient::class.java.simpleName] == null) {

                        // Class.forName resolves the fully qualified name from
                        // ApiClient::class.java.name, and newInstance runs the constructor. The
                        // result is cast to ApiClient before it is put into the map. An exception
                        // thrown by the constructor itself is not one of the three types caught
                        // below, so it leaves the getter.
                        try {
                            // Reflection needs a public no-argument constructor on
                            // ApiClient. Instantiation, access and class-lookup failures
                            // are printed and leave the entry null.
                            NetConfig.Companion.sourceMap[ApiClient::class.java.simpleName] =
                                Class.forName(ApiClient::class.java.name).newInstance() as ApiClient
                        } catch (e: InstantiationException) {
                            // InstantiationException arises when the class is abstract or an
                            // interface, or when it has no nullary constructor.
                            e.printStackTrace()
                        } catch (e: IllegalAccessException) {
                            // IllegalAccessException arises when that constructor is not
                            // accessible from this class, for example when it is private.
                            e.printStackTrace()
                        } catch (e: ClassNotFoundException) {
                            // Like the other two handlers, this one only prints, and execution
                            // continues to the read after the lock.
                            e.printStackTrace()
                        }

                    }
                }
            }
            // The map is read again here instead of holding a local variable, so the getter
            // returns whatever entry is stored, including one another thread created. After a
            // caught failure the entry is still null, and the non-null cast throws before the
            // facade reaches any client method. A value of another type stored under the same
            // simple-name key would also make this cast throw.
            return NetConfig.Companion.sourceMap[ApiClient::class.java.simpleName] as ApiClient
        }

    /**
     * 账号密码登录
     */
    fun login(name:String,pwd:String): Observable<BaseResponse<LoginBean>> =
        source.loginWithUsername(name, pwd)

    /**
     * 验证手机
     */
    fun sendSmsCode(phone:String): Observable<BaseResponse<String>> =
        source.checkPhone(phone)

    /**
     * 短信登录
     */
    fun loginBySmsCode(phone: String, code: String): Observable<BaseResponse<LoginBean>> =
        source.loginWithPhone(phone, code)

    /**
     * 设置密码
     */
    fun register(phone:String,pwd: String,rePwd:String):Observable<BaseResponse<String>> =
        source.setPassword(phone, pwd, rePwd)

    /**
     * 用户信息
     */
    fun getUserInfo():Observable<BaseResponse<UserBean>> =
        source.getUserInfo()

    /**
     * 消息列表
     */
    fun getBulletins():Observable<BaseResponse<List<BulletinMsgBean>>> =
        source.getMessages()

    /**
     * 大事记列表
     */
    fun getDoings():Observable<BaseResponse<List<DoingsMsgBean>>> =
        source.getDoings()

    /**
     * The source getter runs when logout() is called, not when the Observable is subscribed. If
     * this is the first request, the shared client is therefore created synchronously on the
     * calling thread.
     */
    fun logout():Observable<BaseResponse<String>> =
        source.logout()

    /**
     * 设置新密码
     */
    fun resetPassword(pwd:String,rePwd:String):Observable<BaseResponse<String>> =
        source.setNewPassword(pwd, rePwd)

    /**
     * 更新密码
     */
    fun changePassword(oldPwd:String,pwd:String,rePwd:String):Observable<BaseResponse<String>> =
        source.updatePassword(oldPwd, pwd, rePwd)

    /**
     * 更新公司
     */
    fun updateCompany(company:String):Observable<BaseResponse<String>> =
        source.updateCompany(company)

    /**
     * 更新邮箱
     */
    fun updateEmail(email:String):Observable<BaseResponse<String>> =
        source.updateEmail(email)

    /**
     * 更新地址
     */
    fun updateAddress(address:String):Observable<BaseResponse<String>> =
        source.updateAddress(address)

    /**
     * Forwards to getHomeIndex with no arguments, so the IndexMsgBean in data is exactly what that
     * client call yields. BaseResponse allows code, msg and data to be null, so callers have to
     * check data before using it.
     */
    fun getIndexMessages():Observable<BaseResponse<IndexMsgBean>> =
        source.getHomeIndex()

    /**
     * 获取应用列表
     */
    fun getApplications():Observable<BaseResponse<List<ApplicationBean>>> =
        source.getApplications()

    /**
     * 获取token状态
     */
    fun checkToken():Observable<BaseResponse<String>> =
        source.checkToken()

    /**
     * 添加设备
     */
    fun addPrinter(number:String, key:String, name:String, phone:String):Observable<BaseResponse<String>> =
        source.addDevice(number, key, name, phone)

    /**
     * 二维码扫码添加设备
     */
    fun bindByQrCode(qrmsg:String):Observable<BaseResponse<String>> =
        source.scavengeDevice(qrmsg)

    /**
     * 获取打印列表
     */
    fun getPrinterDetails(printerId:Int, page:Int):Observable<BaseResponse<List<PrinterDetailsBean>>> =
        source.getPrintData(printerId, page)

    /**
     * 获取设备信息
     */
    fun getPrinterIndex(state:Int,page: Int):Observable<BaseResponse<PrinterIndexBean>> =
        source.getDeviceIndex(state, page)

    /**
     * 删除设备
     */
    fun deletePrinter(printerId:Int):Observable<BaseResponse<String>> =
        source.deletePrint(printerId)

    /**
     * 判断终端
     */
    fun restartPrinter(mkey:String,code:String):Observable<BaseResponse<String>> =
        source.restartDevice(mkey, code)

    /**
     * 接入拓展终端
     */
    fun shutdownPrinter(mkey:String,code:String):Observable<BaseResponse<String>> =
        source.shutdownDevice(mkey, code)

    /**
     * 打印内容
     */
    fun printContent(printerId:Int, content:String):Observable<BaseResponse<String>> =
        source.printContent(printerId, content)

    /**
     * 获取设备管理数据
     */
    fun getPrinterManage(printerId:Int):Observable<BaseResponse<PrinterMagBean>> =
        source.getDeviceData(printerId)

    /**
     * 清空打印数据
     */
    fun cancelAllOrders(printerId:Int):Observable<BaseResponse<String>> =
        source.cancelAllPrints(printerId)

    /**
     * 提交机号
     */
    fun setPrinterNumber(printerId:Int, number:Int):Observable<BaseResponse<String>> =
        source.setMachineNumber(printerId, number)

    /**
     * 解绑终端
     */
    fun toggleAutoPrint(mkey:String, code:String):Observable<BaseResponse<String>> =
        source.getOrder(mkey, code)

    /**
     * 修改打印机名称
     */
    fun renamePrinter(printerId:Int, printerName:String):Observable<BaseResponse<String>> =
        source.saveDeviceData(printerId, printerName)
    /**
     * 暂停打印
     */
    fun cancelOrder(orderId:Int, printerId:Int):Observable<BaseResponse<String>> =
        source.cancelPrintData(orderId, printerId)

    /**
     * 重启打印
     */
    fun reprintOrder(orderId:Int, printerId:Int):Observable<BaseResponse<String>> =
        source.reprintData(orderId, printerId)

    /**
     * 配置ET100
     */
    fun setKeyPrint(printerId:Int, code:String, mkey:String, state:Int):Observable<BaseResponse<String>> =
        source.getEndKey(printerId, code, mkey, state)

    /**
     * 测试ET100
     */
    fun setBuzzer(printerId:Int, code:String, type:Int):Observable<BaseResponse<String>> =
        source.setDeviceModel(printerId, code, type)
    /**
     * 配置ET100
     */
    fun setVolume(printerId:Int, code:String, level:Int):Observable<BaseResponse<String>> =
        source.setDeviceVoice(printerId, code, level)

    /**
     * 添加设备时的查询
     */
    fun findPrinter(printerCodeOrName:String):Observable<BaseResponse<PrinterBean>> =
        source.searchPrinter(printerCodeOrName)

    /**
     * 上传图片
     */
    fun uploadPrinterLogo(printerId:Int,code:String,filePath:String):Observable<BaseResponse<String>> =
        source.uploadDeviceImage(printerId, code, filePath)

    /**
     * 更新昵称
     */
    fun updateNickName(nickName:String):Observable<BaseResponse<String>> =
        source.updateUsername(nickName)

    /**
     * 验证手机和验证码
     */
    fun checkPhoneCode(phone:String, code:String):Observable<BaseResponse<String>> =
        source.checkPhoneAndCode(phone, code)

    /**
     * 验证密码
     */
    fun checkPassword(pwd:String):Observable<BaseResponse<String>> =
        source.checkOldPassword(pwd)

    /**
     * 验证手机和验证码
     */
    fun updatePhone(phone:String, code:String):Observable<BaseResponse<String>> =
        source.updatePhone(phone, code)

    /**
     * 上传图片
     */
    fun uploadAvatar(filePath:String):Observable<BaseResponse<String>> =
        source.uploadDeviceHeading(filePath)

    /**
     * 获取市场
     */
    fun getMarket():Observable<BaseResponse<MarketBean>> =
        source.getMarket()

    /**
     * Arguments are passed in the order code, then mkey, which matches the source call, not the
     * order used by restartPrinter or shutdownPrinter.
     */
    fun deletePrinterLogo(code:String, mkey:String):Observable<BaseResponse<String>> =
        source.deleteDeviceIcon(code, mkey)




}
