package app.base.text.strings;

/**
 * String joining as the compiled code spells it.
 */
public final class StringHelper {
    private StringHelper() {
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static StringBuilder builderOf(String s) {
        return new StringBuilder(s);
    }
}
