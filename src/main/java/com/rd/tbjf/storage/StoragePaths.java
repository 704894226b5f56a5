/*
 * Builds the app's storage directory paths once, when the class is first loaded, from the storage
 * root and package name, so the application instance must already exist by then. For example, the
 * cache path ends in /Android/data/<package>/xutils/cache/.
 */
package com.rd.tbjf.storage;

import com.rd.tbjf.custom.MyApplication;
import com.app.tools.FileUtils;

import java.io.File;

public class StoragePaths {
    public static String appDataDir = File.separator + "Android" + File.separator
            + "data" + File.separator + MyApplication.getInstance().getApplicationContext().getPackageName();
    public static String xutilsDir = FileUtils.getStoragePath(MyApplication.getInstance().getApplicationContext()) +
            appDataDir + File.separator + "xutils" + File.separator;
    public static String cacheDir = xutilsDir + "cache" + File.separator;
    //闪屏加载图片文件
   	public static String startDir = xutilsDir + "start" + File.separator;
   	public static String startPageFile="startPage.jpg";
}
