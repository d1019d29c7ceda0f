package com.didi.sdk.business.api

import android.content.Context
import android.content.Intent
import com.didi.unifylogin.api.OneLoginFacade

/**
 * The logged-in driver: session, ids and login state, kept in SharedPreferences.
 */
object DriverInfoService : DriverInfoServiceProvider, DriverInfoServiceProvider.DriverInfo {

    private const val SP_NAME = "driver_info"

    @JvmStatic
    fun getInstance(): DriverInfoService = this

    private val listeners = mutableListOf<DriverInfoServiceProvider.LoginStateChangedListener>()

    /** What the login page shows; set before login is asked for. */
    var loginListener: DriverInfoServiceProvider.LoginListener? = null
        private set

    private val sp get() = ContextProviderService.appContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    val isLogin: Boolean get() = sp.getBoolean("is_login", false)

    val uid: String get() = sp.getString("uid", "") ?: ""

    val phone: String get() = sp.getString("phone", "") ?: ""

    /** The passport ticket of the session: the login store's token when the driver logged in. */
    val ticket: String get() = sp.getString("ticket", "") ?: ""

    val carLevel: String? get() = sp.getString("car_level", null)

    val registeredCity: String? get() = sp.getString("registered_city", null)

    /** The notice shown before changing the phone number; empty when the driver may not change it. */
    override var changePhoneDesc: String?
        get() = sp.getString("change_phone_desc", null)
        set(value) {
            sp.edit().putString("change_phone_desc", value).apply()
        }

    fun getDriverId(): Long = uid.toLongOrNull() ?: 0L

    override fun getDriverInfo(): DriverInfoServiceProvider.DriverInfo = this

    /** Whether the account is admitted (准入): a logged-in driver here. */
    val accessState: AccessState get() = AccessState(isLogin)

    class AccessState(val isAccessed: Boolean) {
        val isEnabled: Boolean get() = isAccessed
    }

    /** How often a changed city id is looked up again: the city update provider's max retry count. */
    fun getGeoRetryCount(): Int =
        LocationService.getInstance().locationConfig?.driverStateProvider?.cityUpdateProvider?.maxRetryCount ?: 0

    /** The city id the last reverse geocoding reported. */
    fun getLastGeoCityId(): String? = sp.getString("last_geo_city_id", null)

    fun setLastGeoCityId(cityId: String) {
        sp.edit().putString("last_geo_city_id", cityId).apply()
    }

    /** The name of the city the last reverse geocoding reported. */
    fun getLastGeoCityName(): String? = sp.getString("last_geo_city_name", null)

    fun setLastGeoCityName(cityName: String?) {
        sp.edit().putString("last_geo_city_name", cityName).apply()
    }

    /** The protocol documents and their signed state, handed in at the app's start. */
    var initConfig: DriverInfoServiceInitConfig? = null
        private set

    fun init(config: DriverInfoServiceInitConfig) {
        initConfig = config
    }

    fun addLoginStateChangedListener(listener: DriverInfoServiceProvider.LoginStateChangedListener) {
        listeners.add(listener)
    }

    fun removeLoginStateChangedListener(listener: DriverInfoServiceProvider.LoginStateChangedListener) {
        listeners.remove(listener)
    }

    fun setLoginListener(context: Context, listener: DriverInfoServiceProvider.LoginListener) {
        loginListener = listener
    }

    /** Stores the session of the driver who logged in. */
    fun onLogin(uid: String, phone: String) {
        sp.edit().putString("uid", uid).putString("phone", phone).putString("ticket", OneLoginFacade.getStore().token)
            .putBoolean("is_login", true).commit()
        listeners.toList().forEach { it.onLoginStateChanged(true) }
    }

    /** Clears the stored session (logged out) without opening the login page. */
    fun clearSession() {
        sp.edit().clear().commit()
        listeners.toList().forEach { it.onLoginStateChanged(false) }
    }

    /** Logged out ([isLogin] false): the session is cleared and the login page opens. */
    fun setLoginState(isLogin: Boolean) {
        if (isLogin) return
        sp.edit().clear().commit()
        listeners.toList().forEach { it.onLoginStateChanged(false) }
        val context = ContextProviderService.appContext
        context.startActivity(
            Intent(LOGIN_ACTION).setPackage(context.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /** The action of the login page. */
    const val LOGIN_ACTION = "didi.intent.action.login"
}
