/*
 * Stores and reads app settings in one private SharedPreferences file, opened once and cached in a
 * static field. Strings and primitives go straight through. Objects, lists and maps are turned
 * into bytes with Java serialization, Base64-encoded and saved as strings under their keys, then
 * decoded the same way on read. Each write uses commit, so it reaches disk before the method
 * returns and blocks the calling thread. The object readers return null when a key is absent or
 * empty, and also when decoding fails.
 */
package com.rennerel.funs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SpUtils {

    private static SharedPreferences sp;


    private static SharedPreferences getSp(Context context) {
        // Opened with the first context passed in and reused for every later call, whichever
        // context that call gives.
        if (sp == null) {
            sp = context.getSharedPreferences("ZYJSZS", Context.MODE_PRIVATE);
        }
        return sp;
    }


    /**
     * 存储数据
     */
    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor edit = getSp(context).edit();
        edit.putString(key, value);
        edit.commit();
    }

    /**
     * 获取数据
     */
    public static String getString(Context context, String key) {
        SharedPreferences sp = getSp(context);
        // A missing key gives an empty string, not null; HttpUtils sends that empty string as its
        // token header when no TOKEN is saved.
        return sp.getString(key, "");
    }

    /**
     * 获取数据
     */
    public static String getString(Context context, String key, String defValue) {
        SharedPreferences sp = getSp(context);
        return sp.getString(key, defValue);
    }

    /**
     * 存储数据
     */
    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor edit = getSp(context).edit();
        edit.putBoolean(key, value);
        edit.commit();
    }

    /**
     * 获取数据
     */
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        SharedPreferences sp = getSp(context);
        return sp.getBoolean(key, defValue);
    }

    /**
     * 存储数据
     */
    public static void putLong(Context context, String key, long value) {
        SharedPreferences.Editor edit = getSp(context).edit();
        edit.putLong(key, value);
        edit.commit();
    }

    /**
     * 获取数据
     */
    public static long getLong(Context context, String key, long defValue) {
        SharedPreferences sp = getSp(context);
        return sp.getLong(key, defValue);
    }


    /**
     * 存储数据
     */
    public static void putInt(Context context, String key, int value) {
        SharedPreferences.Editor edit = getSp(context).edit();
        edit.putInt(key, value);
        edit.commit();
    }

    /**
     * 获取数据
     */
    public static int getInt(Context context, String key, int defValue) {
        SharedPreferences sp = getSp(context);
        return sp.getInt(key, defValue);
    }


    /**
     * 保存对象类
     */
    public static <T extends Serializable> void putObject(Context context, String key, T object) {
        try {
            // Serialization errors, such as a field whose type is not Serializable, are printed
            // and swallowed before anything is written, so any earlier value under the key stays
            // in place.
            put(context, key, object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取对象类
     */
    public static <T extends Serializable> T getObject(Context context, String key) {
        try {
            // After erasure this cast only checks Serializable, so a wrong target type fails
            // later, at the caller's assignment, outside this try.
            return (T) get(context, key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 保存List<T>类
     */
    public static void putList(Context context, String key, List<? extends Serializable> list) {
        try {
            put(context, key, list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取List<T>类
     */
    public static <E extends Serializable> List<E> getList(Context context, String key) {
        try {
            // Only the List cast is checked here: a stored non-list returns null, but wrong
            // element types show up when the caller reads elements.
            return (List<E>) get(context, key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 保存Map<K,V>类
     */
    public static <K extends Serializable, V extends Serializable> void putMap(Context context, String key, Map<K, V> map) {
        try {
            put(context, key, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取Map<K,V>类
     */
    public static <K extends Serializable, V extends Serializable> Map<K, V> getMap(Context context, String key) {
        try {
            // As with getList, only the Map cast is checked; key and value types are not.
            return (Map<K, V>) get(context, key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void put(Context context, String key, Object obj) throws IOException {
        // A null object writes nothing and leaves the old value, so removing a key needs
        // clearData.
        if (obj == null) {
            return;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(obj);
        // Encoded and later decoded with the same DEFAULT flag, so the stored text round-trips
        // through get.
        String objectStr = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
        baos.close();
        oos.close();
        putString(context, key, objectStr);
    }

    private static Object get(Context context, String key) throws IOException, ClassNotFoundException {
        String wordBase64 = getString(context, key);
        // An absent key comes back from getString as the empty string, which this turns into null.
        if (TextUtils.isEmpty(wordBase64)) {
            return null;
        }
        byte[] objBytes = Base64.decode(wordBase64.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(objBytes);
        ObjectInputStream ois = new ObjectInputStream(bais);
        // Throws if the stored text is not a serialized object, or if its class has changed
        // incompatibly since it was saved; the public readers catch this and return null.
        Object obj = ois.readObject();
        bais.close();
        ois.close();
        return obj;
    }

    /**
     * 清除本地保存的所有数据
     *
     * @param context
     */
    public static void clear(Context context) {
        // Removes every key in the file, including the TOKEN that HttpUtils sends.
        SharedPreferences.Editor edit = getSp(context).edit();
        edit.clear();
        edit.commit();
    }


    /**
     * 清除本地保存的指定key字段数据
     *
     * @param context
     */
    public static void clearData(Context context, String key) {
        SharedPreferences.Editor edit = getSp(context).edit();
        // Works for values saved through putObject, putList or putMap as well, since those are
        // stored as strings under the same key.
        edit.remove(key);
        edit.commit();
    }

}
