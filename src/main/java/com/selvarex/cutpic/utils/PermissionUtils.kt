/*
 * Checks for and requests the media and camera permissions, choosing the set by Android version.
 * judgePermission answers at once through EasyPermissions. When any permission is missing, it
 * shows an explanatory dialog and returns false. Only the dialog's confirm button starts the
 * system request, so the grant result is never part of judgePermission's return value.
 */
package com.selvarex.cutpic.utils

import android.Manifest
import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.READ_MEDIA_VIDEO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.os.Build
import android.view.Gravity
import android.widget.TextView
import com.selvarex.cutpic.utils.dialog.PopUpDialog
import com.selvarex.cutpic.R
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

object PermissionUtils {

    /**
     * Chosen when the object is first used: Android 13 and later get the granular media
     * permissions, older versions the storage pair. Camera is in both sets.
     */
    var mPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(READ_MEDIA_IMAGES, READ_MEDIA_VIDEO, CAMERA)
    } else {
        arrayOf(
            WRITE_EXTERNAL_STORAGE,
            READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
    }


    fun judgePermission(activity: Activity): Boolean {
        // The array is spread into varargs, and the check is true only if every permission in the
        // set is already granted.
        if (EasyPermissions.hasPermissions(activity, *mPermission)) {
            return true
        }
        getPermission(activity)
        return false
    }

    fun getPermission(activity: Activity) {
        var dialog = PopUpDialog.btmWrapLog(activity, R.layout.popup_hint, Gravity.CENTER)
        // Tapping outside the dialog does not dismiss it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        val title = dialog.findViewById<TextView>(R.id.saveTitle)
        val saveContent = dialog.findViewById<TextView>(R.id.saveContent)
        // On Android 13 and later, the layout's title and text are replaced with wording about
        // image access; older versions keep the layout's text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            title.setText("* 需要申请图片访问权限 *")
            saveContent.setText("需要申请图片访问权限，以便您能够选择手机内的照片进行编辑；拒绝或取消授权将无法使用功能。")
        }
        dialog.findViewById<TextView>(R.id.noClick).setOnClickListener {
            dialog.cancel()
        }
        dialog.findViewById<TextView>(R.id.okClick).setOnClickListener {
            dialog.cancel()

            // Request code 1 identifies this request when its results come back to the activity.
            // The rationale and button texts apply if EasyPermissions shows its own rationale
            // dialog.
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(activity, 1, *mPermission)
                    .setRationale("使用该功能需要给予必要权限")
                    .setPositiveButtonText("确定")
                    .setNegativeButtonText("取消")
                    .build()
            )
        }

    }

}
