/*
 * Converts objects to fastjson trees and back. The deep copy serializes to a JSON string and
 * parses it into the object's runtime class, so only what fastjson serializes survives the copy.
 */
package kd.imc.bdm.file.util;

import java.util.List;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * JSON工具类
 */
public class JsonUtils {

    /**
     * 对象转为JSONObject，键为属性名
     */
    public static JSONObject parseObj(Object obj) {
        // The cast holds only when the object converts to a JSON object; a collection converts to
        // a JSONArray instead.
        return (JSONObject) JSON.toJSON(obj);
    }

    /**
     * JSONArray转为指定类型的列表
     */
    public static <T> List<T> toList(JSONArray array, Class<T> clazz) {
        return array.toJavaList(clazz);
    }

    /**
     * 深拷贝
     */
    public static Object clone(Object obj) {
        return JSON.parseObject(JSON.toJSONString(obj), obj.getClass());
    }
}
