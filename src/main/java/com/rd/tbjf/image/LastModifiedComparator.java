/*
 * Orders files by last-modified time, oldest first, and compares explicitly rather than
 * subtracting long timestamps.
 */
package com.rd.tbjf.image;

import java.io.File;
import java.util.Comparator;

class LastModifiedComparator implements Comparator {
    final BitmapCacheManager dao;

    @Override
    public int compare(Object obj1, Object obj2) {
        return compareFiles((File) obj1, (File) obj2);
    }

    LastModifiedComparator(BitmapCacheManager dao) {
        this.dao = dao;
    }

    public int compareFiles(File file1, File file2) {
        return file1.lastModified() > file2.lastModified() ? 1 : file1.lastModified() == file2.lastModified() ? 0 : -1;
    }

}
