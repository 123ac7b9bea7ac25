/*
 * Joins the name of each model into one string, putting a space before each name.
 */
package com.veldatia.secret.util;

import com.veldatia.secret.model.FormatModel;

import java.util.List;

public class NameJoiner {
    public static String joinNames(List<FormatModel> models) {
        String names="";
        // A null or empty list gives ""; otherwise the result starts with a space, so names a and
        // b give " a b".
        if (models != null && models.size() != 0){
            StringBuffer nameBuffer = new StringBuffer();
            for (FormatModel model:models){
                nameBuffer.append(" "+model.name);
            }
            names = nameBuffer.toString();
        }
        return names;
    }
}
