package com.lanvavel.student.klass.room.bean;

/**
 * Where the download of a stave document's pages stands.
 */
public enum FileDownloadStatusEnum {
    NONE, DOWNLOADING, SUCCESS, FAILED
}
