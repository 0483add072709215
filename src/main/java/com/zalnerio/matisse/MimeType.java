/*
 * Lists the media kinds a picker request can ask for; toString gives the MIME pattern that Matisse
 * puts on the picker intent.
 */
package com.zalnerio.matisse;

import java.util.Collections;
import java.util.Set;

/**
 * The kinds of media the picker offers.
 */
public enum MimeType {
    IMAGE("image/*");

    private final String type;

    MimeType(String type) {
        this.type = type;
    }

    public static Set<MimeType> ofImage() {
        return Collections.singleton(IMAGE);
    }

    @Override
    public String toString() {
        return type;
    }
}
