/*
 * Static helpers that reshape identifiers: underscore-separated names become camel case, and the
 * first character of a string is upper-cased.
 */
package com.selmeria.design.common.utils;

public class DesignStringUtil {

    /**
     * 下划线命名转驼峰命名，例：user_name -> userName
     */
    public static String camelize(String name) {
        StringBuilder sb = new StringBuilder();
        boolean upper = false;
        for (char c : name.toCharArray()) {
            if (c == '_') {
                // The flag is raised only once something has been appended, so leading underscores
                // are simply dropped. For example "_id" gives "id" and "a__b" gives "aB". A null
                // name throws at toCharArray.
                upper = sb.length() > 0;
            } else {
                sb.append(upper ? Character.toUpperCase(c) : c);
                upper = false;
            }
        }
        return sb.toString();
    }

    /**
     * 首字母大写，例：order -> Order
     */
    public static String upperCaseFirstCharacter(String str) {
        if (str == null || str.isEmpty()) {
            return str;
        }
        return Character.toUpperCase(str.charAt(0)) + str.substring(1);
    }
}
