/*
 * Stores each byte array as one file named from its key. After each write it deletes files, oldest
 * modification time first, until the directory is within its byte limit.
 */
package com.didi.map.common;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;

/** Bytes by key in files of one directory; over its size limit the oldest files go first. */
public class DiskCache {
    private final File dir;
    private final long maxBytes;

    public DiskCache(String dir, long maxBytes) {
        this.dir = new File(dir);
        this.maxBytes = maxBytes;
    }

    public byte[] get(String key) {
        File file = file(key);
        try {
            // A missing entry and a read error both give null.
            return file.isFile() ? Files.readAllBytes(file.toPath()) : null;
        } catch (Exception e) {
            return null;
        }
    }

    public void put(String key, byte[] data) {
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write(data);
        } catch (Exception e) {
            // A failed write returns before trimming.
            return;
        }
        trim();
    }

    private void trim() {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        // Oldest first, so the loop below deletes from the front.
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (int i = 0; i < files.length && total > maxBytes; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }

    private File file(String key) {
        // The key "ab" hashes to 3105, which is 0xc21, giving the file name "c21_2".
        return new File(dir, Integer.toHexString(key.hashCode()) + "_" + key.length());
    }
}
