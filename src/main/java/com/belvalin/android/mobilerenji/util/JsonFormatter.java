package com.belvalin.android.mobilerenji.util;

/**
 * 自定义JSON字符串过滤打印格式（美化）
 */

public class JsonFormatter {

    /**
     *
     * @param s 源字符串
     * @return 格式化后的字符串
     */
    public static String format(String s) {
        if(s == null || "".equals(s))
            return "";

        StringBuilder sb = new StringBuilder();

        int len = s.length();
        char last = '\u0000';
        char current = '\u0000';
        int indent = 0;
        boolean inString = false;
        boolean escaped = false;

        for(int i=0; i<len; ++i) {
            last = current;
            current = s.charAt(i);
            if(inString) {
                sb.append(current);
                if(escaped) {
                    escaped = false;
                } else if(current == '\\') {
                    escaped = true;
                } else if(current == '"') {
                    inString = false;
                }
                continue;
            }
            switch (current) {
                case '"':
                    sb.append(current);
                    inString = true;
                    break;
                case '[':
                case '{':
                    sb.append(current);
                    sb.append('\n');
                    ++indent;
                    appendIndent(sb, indent);
                    break;
                case ']':
                case '}':
                    sb.append('\n');
                    --indent;
                    appendIndent(sb, indent);
                    sb.append(current);
                    break;
                case ',':
                    sb.append(current);
                    if(last!='\\') {
                        sb.append('\n');
                        appendIndent(sb, indent);
                    }
                    break;
                default:
                    sb.append(current);
            }
        }

        return sb.toString();
    }

    private static void appendIndent(StringBuilder sb, int indent) {
        for(int i=0; i<indent; ++i) {
            sb.append('\t');
        }
    }

}
