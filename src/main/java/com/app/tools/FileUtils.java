/*
 * Static helpers for file paths: picking an external storage root, prefixing a name with the app's
 * file root, and URL-decoding text as UTF-8. getStoragePath lists volumes through StorageManager's
 * hidden getVolumePaths by reflection. It keeps those that StatFs reports with non-zero block size
 * and count, and takes the last of several. It falls back to the default external storage
 * directory. Whenever external storage is mounted, that directory is returned regardless of the
 * probe.
 */
package com.app.tools;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

public class FileUtils {

	public static String getStoragePath(Context context) {
		String path = null; // 存储卡路径
		ArrayList<String> paths = new ArrayList<String>();

		StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
		// 存储卡列表
		String[] volumePaths = null;
		// Any reflection failure leaves volumePaths null, so the loop is skipped and only the
		// default directory remains.
		try {
			// 反射调用隐藏方法 getVolumePaths
			volumePaths = (String[]) storageManager.getClass().getMethod("getVolumePaths").invoke(storageManager);

		} catch (Exception e) {
			// 异常的情况说明没有这类方法
			e.printStackTrace();
		}

		if (volumePaths != null) { // 遍历之前判空
			for (int i = 0; i < volumePaths.length; i++) {
				StatFs stat;
				try {
					stat = new StatFs(volumePaths[i]);
				} catch (IllegalArgumentException e) {
					continue; // 未挂载的卡无法读取，跳过
				}
				long blockSize = stat.getBlockSize();
				long totalBlocks = stat.getBlockCount();
				// 块数和块大小都不为0的卡才算可用
				if ((totalBlocks != 0 && blockSize != 0)) {
					paths.add(volumePaths[i]);
				}
			}
		}

		// 如果找不到存储卡，使用默认SD卡路径
		if (paths.size() == 0) {
			paths.add(Environment.getExternalStorageDirectory().toString());
			path = paths.get(0);
		}
		// 如果有多张存储卡，就取最后一张
		if (paths.size() > 1) {
			path = paths.get(paths.size() - 1);
		}
		// 如果没到找，用默认方法查找。
		if (path == null || TextUtils.isEmpty(path)) {
			paths.add(Environment.getExternalStorageDirectory().toString());
			path = paths.get(0);
		}
		// 获得卡路径
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {// 判断SD卡是否存在
			String filepath = Environment.getExternalStorageDirectory().getAbsolutePath(); // 获取根目录
			return filepath;
		}

		return path;
	}

	/**
	 * 获得文件路径
	 */
	public static String getAppFilePath(String path) {
		return Constants.FILE_ROOT_PATH + "/" + path;
	}

	public static String decodeUrl(String input) {
		String strDecode = "";
		try {
			strDecode = URLDecoder.decode(input, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return strDecode;
	}
}
