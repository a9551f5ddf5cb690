package ww.com.core.utils;

public class StringUtils {
    /**
     * 0 for null or text that is not an int.
     */
    public static int toInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }
}
