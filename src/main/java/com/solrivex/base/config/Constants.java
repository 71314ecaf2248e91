package com.solrivex.base.config;

/**
 * Constants shared with the server.
 */
public class Constants {

    /**
     * Image style the picture host applies to avatars; the full-size picture is the same path
     * without it.
     */
    private static final String AVATAR_STYLE = "!avatar";

    /**
     * The suffix appended to an avatar path to fetch its avatar-sized picture.
     */
    public static String getAvatarEnd(String avatar) {
        // The same suffix for every path, so callers can append it directly.
        return AVATAR_STYLE;
    }
}
