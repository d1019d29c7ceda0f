/*
 * Declares the key-value storage provider: it is initialised with a KVStorageConfig, then opens
 * stores by name, read-only or mutable, each optionally with a systemLog flag.
 */
package com.didi.sdk.business.api;

/**
 * 键值存储服务：按名字打开的存储
 */
public interface KVStorageServiceProvider {

    void init(KVStorageConfig config);

    KVStorageConfig getConfig();

    KVStore getStore(String key);

    KVStore getStore(String key, boolean systemLog);

    MutableKVStore getMutableStore(String key);

    MutableKVStore getMutableStore(String key, boolean systemLog);

    /**
     * getStorage returns the Storage type, which includes all the mutable operations.
     */
    Storage getStorage(String key);

    interface KVStore {
        String getString(String key, String defValue);

        int getInt(String key, int defValue);

        long getLong(String key, long defValue);

        boolean getBoolean(String key, boolean defValue);

        boolean contains(String key);
    }

    interface MutableKVStore extends KVStore {
        /**
         * Each put and remove returns the store, so calls can be chained before apply or commit.
         */
        MutableKVStore putString(String key, String value);

        MutableKVStore putInt(String key, int value);

        MutableKVStore putLong(String key, long value);

        MutableKVStore putBoolean(String key, boolean value);

        MutableKVStore remove(String key);

        /** Writes the changes in the background. */
        void apply();

        /** Writes the changes on a worker thread, then tells the callback (if any) the result on the UI thread. */
        void commit(Storage.Callback callback);
    }

    /**
     * Storage adds only the commit callback type, and KVStorage adds nothing to Storage.
     */
    interface Storage extends MutableKVStore {
        interface Callback {
            void onCommit(boolean success);
        }
    }

    interface KVStorage extends Storage {
    }
}
