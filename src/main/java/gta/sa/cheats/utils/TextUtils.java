/*
 * String helpers for content data: strip a file extension to get a resource name, and take a video
 * id out of a YouTube link.
 */
package gta.sa.cheats.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtils {

    private static final Pattern YOUTUBE_LINK = Pattern.compile(
            "^https?://(?:www\\.|m\\.)?(?:youtube\\.com/(?:watch\\?(?:.*&)?v=|embed/)|youtu\\.be/)([\\w-]+)");

    /**
     * The file name without its extension: "x.png" gives "x".
     */
    public static String removeExtension(String fileName) {
        int dot = fileName.lastIndexOf('.');
        // dot > 0 keeps whole a name whose only dot is its first character, such as ".nomedia",
        // and a name with no dot.
        return dot > 0 ? fileName.substring(0, dot) : fileName;
    }

    /**
     * The video id of a YouTube link (watch?v=ID, youtu.be/ID, embed/ID), null for any other link.
     */
    public static String getYoutubeID(String url) {
        Matcher matcher = YOUTUBE_LINK.matcher(url);
        return matcher.find() ? matcher.group(1) : null;
    }
}
