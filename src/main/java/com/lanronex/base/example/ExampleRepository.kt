/*
 * Provides login for the example package by forwarding to an ExampleApiClient held in the shared
 * NetConfig.sourceMap. The private source getter creates that client by reflection on its first
 * use, under a lock on NetConfig's class, and every later call reuses the stored instance.
 */
package com.lanronex.base.example

import io.reactivex.Observable
import com.lanronex.base.net.BaseResponse
import com.lanronex.base.net.NetConfig

class ExampleRepository {

    /**
     * 从 NetConfig 缓存中取 source，不存在时反射创建
     */
    private val source: ExampleApiClient
        get() {
            // This is the unlocked fast path, and the map lookup is keyed by simple class name
            // only.
            if (NetConfig.Companion.sourceMap[ExampleApiClient::class.java.simpleName] == null) {
                synchronized(NetConfig::class.java) {
                    if (NetConfig.Companion.sourceMap[ExampleApiClient::class.java.simpleName] == null) {

                        try {
                                NetConfig.Companion.sourceMap[ExampleApiClient::class.java.simpleName] =
                                    Class.forName(ExampleApiClient::class.java.name).newInstance() as ExampleApiClient
                        } catch (e: InstantiationException) {
                            e.printStackTrace()
                        } catch (e: IllegalAccessException) {
                            e.printStackTrace()
                        } catch (e: ClassNotFoundException) {
                            e.printStackTrace()
                        }

                    }
                }
            }
            // If reflective creation failed, the entry stays null and this non-null cast throws.
            return NetConfig.Companion.sourceMap[ExampleApiClient::class.java.simpleName] as ExampleApiClient
        }

    fun login(name:String,pwd:String): Observable<BaseResponse<String>> =
        source.login(name, pwd)

}
