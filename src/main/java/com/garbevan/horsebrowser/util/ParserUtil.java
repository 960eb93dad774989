/*
 * Turns a server response string into a list of DDLType objects, each optionally holding its own
 * DDLProduct list. parserDDLType first strips leading junk with indexOf, then uses isObjectArray
 * to wrap a lone JSON object in brackets, so a single JSONArray loop handles both response shapes.
 * Missing fields fall back to the org.json opt defaults, which are 0 for ints and an empty string
 * for strings.
 */
package com.garbevan.horsebrowser.util;

import android.text.TextUtils;

import com.garbevan.horsebrowser.model.DDLProduct;
import com.garbevan.horsebrowser.model.DDLType;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParserUtil {

    // 去除返回数据开头第一个 "[" 或 "{" 之前的多余字符
    private static String indexOf(String string) {
        Pattern pattern = Pattern.compile("[\\[\\{]");

        // A string that already starts with a bracket is returned as is. An empty string would
        // throw here, but parserDDLType filters those out first.
        if (!pattern.matcher(string.substring(0, 1)).matches()) {

            char[] ns;
            // Strings of up to ten characters are scanned whole, but longer ones only in their
            // first nine characters. A bracket at index 9 or later is therefore not found, and the
            // string comes back unchanged.
            if (string.length() > 10) {
                ns = string.substring(0, 9).toCharArray();
            } else {
                ns = string.toCharArray();
            }
            for (int j = 0, length = ns.length; j < length; j++) {
                if (pattern.matcher(String.valueOf(ns[j])).matches()) {
                    // Cuts at the first bracket found, for example "ab[{..." becomes "[{...".
                    string = string.substring(j);
                    break;
                }
            }
            return string;
        } else {
            return string;
        }
    }

    // 判断是数组形式或 对象形式
    public boolean isObjectArray(String jsonString) {
        // The result is true only when the whole string parses as a JSON object. An array fails
        // the parse, is logged, and yields false.
        boolean isObj = true;
        try {
            new JSONObject(jsonString);
        } catch (JSONException e) {
            isObj = false;
            e.printStackTrace();
        }
        return isObj;
    }

    /**
     * Null or empty input returns an empty list. Malformed JSON, or an array element that is not
     * an object, throws JSONException to the caller.
     */
    public List parserDDLType(String data) throws JSONException {
        List ddlTypeList;
        if (TextUtils.isEmpty(data)) {
            ddlTypeList = new ArrayList<DDLType>();
        } else {
            data = indexOf(data);
            if (isObjectArray(data)) {
                // For example, {"id":1} becomes [{"id":1}], a one-element array.
                data = "[" + data + "]";
            }
            JSONArray jsonArray = new JSONArray(data);
            ddlTypeList = new ArrayList<DDLType>();
            for (int i = 0, length = jsonArray.length(); i < length; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                DDLType ddlType = new DDLType();
                ddlType.setId(jsonObject.optInt("id"));
                ddlType.setIndexNum(jsonObject.optInt("indexNum"));
                ddlType.setKeyId(jsonObject.optInt("keyId"));
                ddlType.setTypeName(jsonObject.optString("typeName"));
                String ddlProductListStr = jsonObject
                        .optString("ddlProductList");
                // optString turns the nested ddlProductList array into its JSON text, which is
                // parsed again here. When the key is absent, the type's product list is left
                // unset.
                if (!TextUtils.isEmpty(ddlProductListStr)) {
                    JSONArray pjsonArray = new JSONArray(ddlProductListStr);

                    List<DDLProduct> ddlProductList = new ArrayList<DDLProduct>();
                    for (int j = 0, length2 = pjsonArray.length(); j < length2; j++) {
                        JSONObject pjsonObject = pjsonArray.getJSONObject(j);
                        DDLProduct ddlProduct = new DDLProduct();
                        ddlProduct.setName(pjsonObject.optString("name"));
                        ddlProduct.setLogoimgUrl(pjsonObject
                                .optString("logoimgUrl"));
                        ddlProduct.setBannerimgUrl(pjsonObject
                                .optString("bannerimgUrl"));
                        ddlProduct.setType(pjsonObject.optString("type"));
                        ddlProduct.setTypeId(pjsonObject.optInt("typeId"));
                        ddlProduct.setProductType(pjsonObject
                                .optString("productType"));
                        ddlProduct.setUrl(pjsonObject.optString("url"));
                        ddlProduct.setId(pjsonObject.optInt("id"));
                        ddlProduct.setAdvertiseimgUrl(pjsonObject
                                .optString("advertiseimgUrl"));
                        ddlProduct.setLanguage(pjsonObject
                                .optString("language"));
                        ddlProductList.add(ddlProduct);
                    }
                    ddlType.setDdlProductList(ddlProductList);
                }
                ddlTypeList.add(ddlType);
            }
        }

        return ddlTypeList;
    }
}
