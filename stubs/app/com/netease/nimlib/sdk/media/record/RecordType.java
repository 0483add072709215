// Stand-in for the NetEase NIM SDK, which is not served: the recording format (the app only asks for AAC).
package com.netease.nimlib.sdk.media.record;

public enum RecordType {
    AAC(".aac");

    private final String suffix;

    RecordType(String suffix) {
        this.suffix = suffix;
    }

    public String getFileSuffix() {
        return suffix;
    }
}
