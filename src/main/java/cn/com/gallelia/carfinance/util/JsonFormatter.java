/*
 * Pretty-prints JSON in one pass by tracking string state and nesting depth. Brackets open or
 * close a level of four-space indent, commas start a new line, and whitespace outside strings is
 * dropped.
 */
package cn.com.gallelia.carfinance.util;

/**
 * Indents JSON for the request log; text that is not JSON comes back as it is.
 */
public class JsonFormatter {

    public static String formatJson(String json) {
        if (json == null || !(json.trim().startsWith("{") || json.trim().startsWith("["))) {
            return json;
        }
        StringBuilder out = new StringBuilder();
        int indent = 0;
        boolean inString = false;
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            // A quote right after a backslash counts as escaped and leaves the string state as it
            // is; inside strings every character is copied unchanged.
            if (c == '"' && (i == 0 || json.charAt(i - 1) != '\\')) {
                inString = !inString;
            }
            if (inString) {
                out.append(c);
            } else if (c == '{' || c == '[') {
                out.append(c).append('\n');
                indent(out, ++indent);
            } else if (c == '}' || c == ']') {
                out.append('\n');
                // Depth drops before indenting, so a closing bracket lines up with the line that
                // opened it.
                indent(out, --indent);
                out.append(c);
            } else if (c == ',') {
                out.append(c).append('\n');
                indent(out, indent);
            } else if (!Character.isWhitespace(c)) {
                out.append(c);
            }
        }
        return out.toString();
    }

    private static void indent(StringBuilder out, int indent) {
        for (int i = 0; i < indent; i++) {
            out.append("    ");
        }
    }
}
