/*
 * Holds one tab entry from the tab-list response. Gson maps the JSON keys identifier, text, image
 * and has_new onto package-private fields, which outside code reads through getters. Equality
 * compares identifier, text and hasNew but ignores image.
 */
package com.lanvavel.student.menu.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GuardianBean implements Serializable {

    @SerializedName("identifier")
    String identifier;

    @SerializedName("text")
    String text;

    @SerializedName("image")
    String image;

    @SerializedName("has_new")
    Boolean hasNew;

    public String getIdentifier() {
        return identifier;
    }

    public String getText() {
        return text;
    }

    public String getImage() {
        return image;
    }

    public Boolean getHasNew() {
        return hasNew;
    }

    public String toString() {
        return getClass().getSimpleName() +
                "{" + "identifier:" + identifier + ","
                + "text:" + text + ","
                + "image:" + image + ","
                + "has_new:" + hasNew
                + "}";
    }

    /**
     * The other bean's identifier and text must both be non-null, so a bean with either one null
     * is unequal even to itself. hasNew matches when both are null or both are equal. Example: two
     * beans with the same identifier and text, one with an image and one without, are equal.
     */
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof GuardianBean))
            return false;
        GuardianBean other = (GuardianBean) object;

        String otherIdentifier = other.identifier;
        String otherText = other.text;
        Boolean otherHasNew = other.hasNew;

        return otherIdentifier != null && otherText != null
                && otherIdentifier.equals(this.identifier) && otherText.equals(this.text)
                && (otherHasNew == null ? this.hasNew == null : otherHasNew.equals(this.hasNew));
    }
}
