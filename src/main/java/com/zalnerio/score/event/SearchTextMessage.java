package com.zalnerio.score.event;

/**
 * Posted when a search history entry is tapped, carrying the entry's text.
 */
public class SearchTextMessage {

    private String text;

    public SearchTextMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
