/*
 * Shows a branded splash screen and, when the launching intent's data URI carries a "token" query
 * parameter, uses it to sign the student in. The layout gets the stored brand icon, name and text,
 * and the window is set to draw under the system bars. Half a second later next() reads the token
 * and requests the student record with it. On success the reply is parsed into a LoginBean, its
 * fields are written to Prefs, and the app is relaunched from its launcher intent in a new
 * process.
 */
package com.lanvavel.student.launcher

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import android.databinding.ViewDataBinding

import com.zalnerio.common.BaseActivity
import com.zalnerio.net.NetCallback
import com.zalnerio.util.image.KplImageLoader
import com.zalnerio.util.log.LogUtil
import com.zalnerio.util.storage.Prefs
import com.lanvavel.student.R
import com.lanvavel.student.klass.room.config.AuthPreferences
import com.lanvavel.student.login.model.LoginBean

import okhttp3.Call

class ExportSplashActivity : BaseActivity<ViewDataBinding>() {

    private val TAG: String = ExportSplashActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // The Handler is created on the main thread, so next() runs there 500 ms later, after
        // initStateBar and initView have already run.
        Handler().postDelayed({ next() }, 500)
        initStateBar()
        initView()
    }

    private fun initView() {
        // Each brand value uses null as its default, so a missing key keeps whatever the layout
        // declares.
        val iconUrl: String? = Prefs.getString("Brand_Icon", null)
        if (null != iconUrl) {
            KplImageLoader.getInstance().load(iconUrl).into(findViewById(R.id.iv_splash_top))
        }
        val name: String? = Prefs.getString("Brand_Name", null)
        if (null != name) {
            findViewById<TextView>(R.id.tv_class_name)!!.text = name
        }
        val content: String? = Prefs.getString("Brand_Content", null)
        if (null != content) {
            findViewById<TextView>(R.id.tv_class_content)!!.text = content
        }
    }

    private fun initStateBar(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val  decorView: View = getWindow().getDecorView()
            // These flags let content lay out under the status and navigation bars and hide the
            // navigation bar; making both bars transparent keeps them from painting over it. The
            // bar colour setters exist only from Lollipop, hence the version check.
            val option = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            decorView.setSystemUiVisibility(option)
            window.navigationBarColor = Color.TRANSPARENT
            window.statusBarColor = Color.TRANSPARENT
        }
    }

     fun next() {
        val uri: Uri? = intent.data
        // Without a data URI, or without the parameter, token is null, nothing is requested, and
        // the splash stays open.
        var token: String? = uri?.getQueryParameter("token")
        // A non-empty token is logged as "***"; only a null or empty value is printed as it is.
        LogUtil.e(TAG,"外部token="+(if (TextUtils.isEmpty(token)) token else "***")+"  --->>> isTaskRoot="+isTaskRoot());
        if (!TextUtils.isEmpty(token)) {
            getToken(token!!)
        }
    }

    private fun getToken(temToken: String) {
        // A null body is ignored, and the error and failure callbacks are empty, so any failed
        // lookup leaves the user on the splash.
        netUtil.get("https://api.example/student-provider/student/" + temToken, object : NetCallback<String?>(this) {
            override fun onSuccess(data: String?, ts: Long) {
                if (null != data) {
                    loginSuccess(data)
                }
            }

            override fun onError(error: String?) {}
            override fun onFailure(call: Call?, e: Exception?) {}
        })
    }

    private fun loginSuccess(data: String) {
        // The parsed user fields are stored under fixed Prefs keys, and the mobile number is also
        // handed to AuthPreferences.
        var b: LoginBean = gson.fromJson(data,LoginBean::class.java)
        Prefs.putString("TOKEN",b.token)
        Prefs.putString("USER_ID", b.user.id)
        Prefs.putString("USER_MOBILE", b.user.mobile)
        Prefs.putInt("Account_status", b.user.account_status)
        AuthPreferences.saveUserTel(b.user.mobile)
        Prefs.putString("USER_NAME", b.user.name)
        Prefs.putInt("USER_SEX", b.user.sex)
        Prefs.putBoolean("IS_LOGIN", false)
        Prefs.putBoolean("IS_LOGIN_NIM", true)
        Prefs.edit().commit()

        // Restart the app from its launcher entry with the new login state
        var intent: Intent? = packageManager.getLaunchIntentForPackage(packageName)
        if (null != intent) {
            intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            // Killing this process after starting the launcher intent drops every in-memory
            // object, so the relaunched app rebuilds its state from the values just stored.
            Process.killProcess(Process.myPid())
        }
    }
}
