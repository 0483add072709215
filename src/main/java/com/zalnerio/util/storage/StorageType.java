/*
 * Lists the fixed subfolders of the storage root; each path is relative and ends with "/", so it
 * can be joined straight after the root and before a file name.
 */
package com.zalnerio.util.storage;

/**
 * 存储类型：每种类型对应根目录下的一个子目录
 */
public enum StorageType {
    TYPE_LOG("log/"),
    TYPE_LOG_AGORA("log/agora/"),
    TYPE_AILOG("ailog/"),
    TYPE_NIM("nim/"),
    TYPE_AUDIO("audio/"),
    TYPE_IMAGE("image/"),
    TYPE_FILE("file/");

    private final String storageDirectoryPath;

    StorageType(String storageDirectoryPath) {
        this.storageDirectoryPath = storageDirectoryPath;
    }

    public String getStoragePath() {
        return storageDirectoryPath;
    }
}
