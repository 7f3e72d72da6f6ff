/*
 * Turns an OkGo HTTP response into a typed value, where the response is a JSON object holding an
 * encrypted "body" string. convertResponse picks the target type from the Type constructor or the
 * Class constructor. If neither was given, it uses the first type argument of an anonymous
 * subclass. It then dispatches to one of three parsers. Each parser streams the outer object,
 * decrypts the "body" field through MyApi, closes the reader and the response, and parses the
 * decrypted text. The parameterized path also reads BaseResponse<Void> as SimpleResponse first.
 */
package com.hd.user.component_base.network.convert;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;
import com.hd.user.component_base.network.lm.BaseResponse;
import com.hd.user.component_base.network.lm.SimpleResponse;
import com.hd.user.component_base.okgo.MyApi;
import com.hd.user.component_base.util.utilcode.util.LogUtils;
import com.lzy.okgo.convert.Converter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 读取响应中的 body 字段，用 MyApi.getInstance().aesDecrypt() 解密后再解析
 */
public class JsonConvert<T> implements Converter<T> {
    /**
     * Set by the Class constructor. When no Type was given, it is used directly and no generics
     * are resolved.
     */
    private Class<T> clazz;
    /**
     * When neither constructor argument was given, this is resolved on the first convertResponse
     * and kept for later calls.
     */
    private Type type;

    public JsonConvert() {
    }

    public JsonConvert(Type type) {
        this.type = type;
    }

    public JsonConvert(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        if (type == null) {
            if (clazz == null) {
                // Reads T from a subclass declaration such as new JsonConvert<Foo>() {}. On a
                // plain instance the superclass is not parameterized, and the cast throws
                // ClassCastException.
                Type genType = getClass().getGenericSuperclass();
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            } else {
                return parseClass(response, clazz);
            }
        }
        // Types such as List<Foo> go to parseParameterizedType and plain classes go to parseClass.
        // Anything else, such as a wildcard or a type variable, goes to parseType.
        if (type instanceof ParameterizedType) {
            return parseParameterizedType(response, (ParameterizedType) type);
        } else if (type instanceof Class) {
            return parseClass(response, (Class) type);
        } else {
            return parseType(response, type);
        }
    }

    /**
     * 不涉及复杂类型的解析
     */
    private T parseClass(Response response, Class<?> rawType) throws Exception {
        if (rawType == null)
            return null;
        ResponseBody body = response.body();
        if (body == null)
            return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        // 解密后的结果
        String t = "";
        // 读取 body 字段
        jsonReader.beginObject();
        // Only the "body" field is read and every other field is skipped, so field order does not
        // matter. If no "body" field appears, t stays empty, and that empty text is what gets
        // parsed below.
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            if ("body".equals(name)) { // 获取到 body 中的值用于 解密
                // nextString accepts a string or number token. It throws IllegalStateException on
                // an object, an array or null, so body must be a scalar.
                t = MyApi.getInstance().aesDecrypt(jsonReader.nextString());
            } else {
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // 关闭两个流
        jsonReader.close();
        // Closing the reader also closes the body's character stream. After this point only the
        // decrypted text is used.
        response.close();

        // The JSONObject and JSONArray constructors throw JSONException when the decrypted text
        // does not have that shape.
        if (rawType == String.class) { // 如果泛型为 String
            return (T) t;
        } else if (rawType == JSONObject.class) { // 如果泛型为 JSONObject
            return (T) new JSONObject(t);
        } else if (rawType == JSONArray.class) { // 如果泛型为 JSONArray
            return (T) new JSONArray(t);
        } else {
            // serializeNulls only affects writing, so for fromJson this behaves like a default
            // Gson.
            Gson gson = new GsonBuilder().serializeNulls().create();
            return (T) gson.fromJson(t, rawType);
        }
    }

    /**
     * 涉及复杂类型的解析
     */
    private T parseType(Response response, Type type) throws Exception {
        if (type == null)
            return null;
        ResponseBody body = response.body();
        if (body == null)
            return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        // 解密后的结果
        String t = "";
        // 读取 body 字段
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            if ("body".equals(name)) { // 获取到 body 中的值用于 解密
                t = MyApi.getInstance().aesDecrypt(jsonReader.nextString());
            } else {
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // 关闭两个流
        jsonReader.close();
        response.close();

        Gson gson = new GsonBuilder().serializeNulls().create();
        return gson.fromJson(t, type);
    }

    /**
     * 复杂类型的解析
     */
    private T parseParameterizedType(Response response, ParameterizedType type) throws Exception {
        if (type == null)
            return null;
        ResponseBody body = response.body();
        if (body == null)
            return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        // 解密后的结果
        String t = "";
        // 读取 body 字段
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            if ("body".equals(name)) { // 获取到 body 中的值用于 解密
                t = MyApi.getInstance().aesDecrypt(jsonReader.nextString());
            } else {
                jsonReader.skipValue();
            }
        }
        // The full decrypted text is logged at debug level.
        LogUtils.d("解密后结果：" + t);
        jsonReader.endObject();
        // 关闭两个流
        jsonReader.close();
        response.close();

        Type rawType = type.getRawType();       // 泛型的类型：BaseResponse
        Type typeArgument = type.getActualTypeArguments()[0]; // 泛型的真实类型：Object 或者 Void
        if (rawType != BaseResponse.class) { // 泛型不是 BaseResponse，直接解析
            Gson gson = new GsonBuilder().serializeNulls().create();
            T data = gson.fromJson(t, type);
            response.close();
            return data;
        } else { // 泛型为 BaseResponse，才去判断真实泛型是Void 还是 Object
            // BaseResponse<Void> is read as SimpleResponse and converted through toBaseResponse.
            // Any other argument, for example BaseResponse<Foo>, is parsed as the full generic
            // type.
            if (typeArgument == Void.class) { //无data
                SimpleResponse baseResponse = new GsonBuilder().serializeNulls().create().fromJson(t, SimpleResponse.class);
                response.close();
                return (T) baseResponse.toBaseResponse();
            } else {//有data
                Gson gson = new GsonBuilder().serializeNulls().create();
                return gson.fromJson(t, type);
            }
        }
    }
}
