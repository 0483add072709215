/*
 * Keeps a process-wide diagnostic record of activity lifecycle events, of the activities still
 * alive, and of room channel paths, and formats it into a text dump together with the stored user
 * fields and the process name. The registered callbacks only start filling the lists once
 * attachApplication is called with the Application; before that, toLog reports empty lists and
 * false. Each created activity adds an entry to the live list and each destroyed one removes a
 * matching entry, after which updateLivePath recomputes the live flag. The history and room
 * channel lists are only appended to.
 */
package com.zalnerio

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import com.zalnerio.util.storage.Prefs
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

object AppInfo {
    /**
     * Every lifecycle event as "<class name>: <event>\n", in the order the callbacks arrive.
     */
    private var activityPaths = ArrayList<String>()
    /**
     * One "<class name>\n" entry per created activity not yet destroyed, so two live instances of
     * one class give two equal entries.
     */
    private var activityLivePaths = ArrayList<String>()
    /**
     * Filled only through appendRoomChannelPaths and printed as-is by toLog.
     */
    private val roomChannelPaths = ArrayList<String>()

    fun appendRoomChannelPaths(path: String) {
        roomChannelPaths.add(path)
    }

    fun isActivityLive() = isActivityLive

    /**
     * Cached result of updateLivePath; true while activityLivePaths has at least one entry.
     */
    private var isActivityLive: Boolean = false

    fun toLog(): String {
        // Each field is one KEY=value line; the lists print through ArrayList.toString, so their
        // entries, which already end in a newline, appear inside brackets spread across lines.
        val sb = StringBuilder()
        sb.append("USER_ID=").append(Prefs.getString("USER_ID", "")).append("\n")
                .append("USER_MOBILE=").append(Prefs.getString("USER_MOBILE", "")).append("\n")
                .append("HISTORY_ACTIVITY=").append(activityPaths).append("\n")
                .append("LIVE_ACTIVITY=").append(activityLivePaths).append("\n")
                .append("ROOM_CHANNEL=").append(roomChannelPaths).append("\n")
                .append("ACTIVITY_LIVE=").append(isActivityLive).append("\n")
                .append("PROCESS_NAME=").append(getProcessName())
        return sb.toString()
    }

    fun attachApplication(application: Application) {
        // Registers a new callback on each call, so calling this twice records every event twice.
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPaused(activity: Activity) {
                activity?.let {
                    activityPaths.add(it.javaClass.name + ": " + "paused" + "\n")
                }
            }

            override fun onActivityResumed(activity: Activity) {
                activity?.let {
                    activityPaths.add(it.javaClass.name + ": " + "resumed" + "\n")
                }
            }

            override fun onActivityStarted(activity: Activity) {
                activity?.let {
                    activityPaths.add(it.javaClass.name + ": " + "started" + "\n")
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                activity?.let {
                    activityPaths.add(it.javaClass.name + ": " + "destroyed" + "\n")
                    // remove drops only the first equal entry, so with two live instances of one
                    // class one entry stays until the second is destroyed.
                    activityLivePaths.remove(it.javaClass.name + "\n")
                    updateLivePath()
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                activity?.let {
                    activityPaths.add(it.javaClass.name + ": " + "saveInstanceState" + "\n")
                }
            }

            override fun onActivityStopped(activity: Activity) {
                activity?.let {
                    activityPaths.add(it.javaClass.name + ": " + "stopped" + "\n")
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activity?.let {
                    activityPaths.add(it.javaClass.name + ": " + "created" + "\n")
                    // This string must match the one removed in onActivityDestroyed exactly, or
                    // the entry would never leave the live list.
                    activityLivePaths.add(it.javaClass.name + "\n")
                    updateLivePath()
                }
            }
        })
    }

    internal fun updateLivePath() {
        // E.g. create A, create B, destroy A leaves size 1, so the flag stays true.
        isActivityLive = activityLivePaths.size > 0
    }

    // Reads the current process name from /proc/<pid>/cmdline
    fun getProcessName(): String? {
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(FileReader("/proc/${Process.myPid()}/cmdline"))
            // cmdline holds the arguments separated by NUL bytes, so the line read is the whole
            // command line up to any newline.
            val processName = reader.readLine()
            // A null or empty line is returned unchanged.
            return if (TextUtils.isEmpty(processName)) {
                processName
            } else {
                processName.trim { it <= ' ' }
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        } finally {
            try {
                reader?.close()
            } catch (exception: IOException) {
                exception.printStackTrace()
            }
        }
        // Reached only when opening or reading the file threw; the close in finally has already
        // run.
        return null
    }
}
