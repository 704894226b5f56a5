/*
 * Returns an identifier that stays the same for one installation, kept in a file named
 * INSTALLATION under the app's files directory. The first call writes a random UUID if the file is
 * missing, reads the file back and caches the text in a static field, so later calls never touch
 * disk.
 */
package com.rd.app;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public class InstallationId {

	private static String sID = null;

	private static final String INSTALLATION = "INSTALLATION";

	/**
	 * Synchronized on the class, so two threads can't both see a null cache and write the file at
	 * once; any I/O failure is rethrown as an unchecked exception.
	 */
	public synchronized static String getInstallationId(Context context) {

		if (sID == null) {

			File installation = new File(context.getFilesDir(), INSTALLATION);

			try {

				if (!installation.exists())
					writeInstallationId(installation);
				sID = readInstallationId(installation);

			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		return sID;
	}

	private static String readInstallationId(File installation) throws IOException {

		RandomAccessFile file = new RandomAccessFile(installation, "r");
		// Sizes the buffer from the file length so the whole stored UUID is read in one call.
		byte[] bytes = new byte[(int) file.length()];
		file.readFully(bytes);
		file.close();

		return new String(bytes);
	}

	private static void writeInstallationId(File installation) throws IOException {
		FileOutputStream out = new FileOutputStream(installation);
		String id = UUID.randomUUID().toString();
		out.write(id.getBytes());
		out.close();
	}
}
