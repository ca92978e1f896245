/*
 * Static facade over one SharedPreferences file named "XIDATIANXIA", opened from the first Context
 * passed in and then cached. Typed put and get pairs write synchronously through commit().
 * Serializable objects, lists and maps are Java-serialized, Base64-encoded and stored as strings
 * under their key. Higher-level helpers use App.getInstance() as the context. They keep a session
 * cookie, the logged-in user and the last location as JSON, several form fields, and a set of
 * bought lib ids.
 */
package com.fg.happyda.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.GsonUtils;
import com.fg.happyda.App;
import com.fg.happyda.bean.UserBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SharePreferenceUtils {

	/**
	 * Cached after the first lookup, so the Context passed in later calls is not used to reopen
	 * the file.
	 */
	private static SharedPreferences mInstance;

	/**
	 * These strings are the stored key names, so changing one makes values saved under the old
	 * name unreachable.
	 */
	public static final String loginUserKey = "loginUserKey";
	public static final String LOGIN_USER_NAME = "LOGIN_USER_NAME";
	public static final String LOGIN_PASSWORD = "LOGIN_PASSWORD";
	public static final String LOGIN_COOKIE = "LOGIN_COOKIE";
	public static final String IS_AGREE_FIRST = "IS_AGREE_FIRST";
	public static final String JSESSIONIDKey = "JSESSIONIDKey";
	public static final String LOCATION_KEY = "location_key";
	public static final String BUY_SPACE_KEY = "BUY_SPACE_KEY";
	public static final String COMPANY_NAME_KEY = "COMPANY_NAME_KEY";
	public static final String CONNECT_PERSON = "CONNECT_PERSON";
	/**
	 * The stored key text is "PHOTO_KEY" even though the constant is PHONE_KEY. Existing phone
	 * values live under that text.
	 */
	public static final String PHONE_KEY = "PHOTO_KEY";
	public static final String LEAVING_MSG_KEY = "LEAVING_MSG_KEY";
	public static final String ER_CODE_PATH = "ER_CODE_PATH";
	public static final String TEMP_TYPE = "TEMP_TYPE";
	public static final String TEMP_SCHEME_ID = "TEMP_SCHEME_ID";

	static final String BUY_LIB_KEY = "BUY_LIB_KEY";

	private static SharedPreferences getInstance(Context context){
		if(mInstance == null){
			mInstance = context.getSharedPreferences("XIDATIANXIA", Context.MODE_PRIVATE);
		}
		return mInstance;
	}



	public static void putString(Context mContext,String key,String value) {
		// commit() writes to disk on the calling thread, and its success flag is discarded.
		getInstance(mContext).edit().putString(key, value).commit();
	}

	public static void putStringSet(Context mContext,String key,Set<String> values) {
		getInstance(mContext).edit().putStringSet(key, values).commit();
	}

	public static Set<String> getStringSet(Context mContext,String key) {
		// Returns null when the key is absent.
		return getInstance(mContext).getStringSet(key,null);
	}

	public static String getString(Context mContext,String key) {
		// A missing key yields "", whereas the three-argument overload returns the caller's
		// default.
		return getInstance(mContext).getString(key, "");
	}

	public static String getString(Context mContext,String key,String defaultValue) {
		return getInstance(mContext).getString(key, defaultValue);
	}

	public static void putBoolean(Context mContext,String key,boolean value) {
		getInstance(mContext).edit().putBoolean(key, value).commit();
	}

	public static boolean getBoolean(Context mContext,String key,boolean defaultvale) {
		return getInstance(mContext).getBoolean(key, defaultvale);
	}

	public static void putLong(Context mContext,String key,long value) {
		getInstance(mContext).edit().putLong(key, value).commit();
	}

	public static void putFloat(Context mContext,String key,float value) {
		getInstance(mContext).edit().putFloat(key, value).commit();
	}

	public static float getFloat(Context mContext,String key,float defaultvale) {
		return getInstance(mContext).getFloat(key, defaultvale);
	}

	public static long getLong(Context mContext,String key,long defaultvale) {
		return getInstance(mContext).getLong(key, defaultvale);
	}

	public static void putInt(Context mContext,String key,int value) {
		getInstance(mContext).edit().putInt(key, value).commit();
	}

	public static int getInt(Context mContext,String key,int defaultvalue) {
		return getInstance(mContext).getInt(key, defaultvalue);
	}

	/**
	 * 保存单个对象
	 */
	public static <T extends Serializable> void putObject(Context context, String key,T object) {
		// Any failure, such as a non-serializable field inside the object, is printed and
		// swallowed. Because put throws before writing, the previously stored value remains.
		try {
			put(context, key, object);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取对象
	 */

	public static <T extends Serializable>  T getObject(Context context, String key) {
		T t = null;
		try {
			// The cast is unchecked, so a stored value of a different type fails at the caller's
			// assignment rather than inside this try.
			t = (T) get(context, key);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return t;
	}

	/**
	 * 保存list集合
	 */
	public static void putList(Context context,String key,List<? extends Serializable> list) {
		try {
			put(context, key, list);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取list集合
	 */
	public static <E extends Serializable> List<E> getList(Context context,String key) {
		try {
			// A stored value that is not a List makes this cast throw inside the try, so the
			// method returns null. Element types are not checked.
			return (List<E>) get(context, key);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 保存对象
	 */
	public static <K extends Serializable, V extends Serializable> void putMap(Context context, String key, Map<K,V> map) {
		try {
			put(context, key, map);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 法获取存储的元素
	 */

	public static <K extends Serializable, V extends Serializable> Map<K, V> getMap(Context context, String key) {
		try {
			// As with getList, a non-Map value is caught here and turned into null, while key and
			// value types go unchecked.
			return (Map<K, V>) get(context, key);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 存储 需要注意的是:sharedPreferences不支持其他类型，比如List,
	 * 如果要进行存储，则需要将List转换为string类型
	 */
	private static void put(Context context, String key, Object object) throws IOException {
		// A null object writes nothing and the old value under key stays, so clearing needs
		// putString with null.
		if (object == null) {
			return;
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream oos = new ObjectOutputStream(baos);
		oos.writeObject(object);
		// Base64.DEFAULT adds line breaks to long output, and the decode in get accepts them.
		String objectVal = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
		baos.close();
		oos.close();
		putString(context, key, objectVal);
	}

	private static Object get(Context context, String key) throws IOException, ClassNotFoundException {
		// Reading with the "" default lets a missing key and an empty value both return null.
		String wordBase64 = getString(context, key);

		if (TextUtils.isEmpty(wordBase64)){
			return null;
		}
		byte[] objBytes = Base64.decode(wordBase64.getBytes(), Base64.DEFAULT);
		ByteArrayInputStream bais = new ByteArrayInputStream(objBytes);
		ObjectInputStream ois = new ObjectInputStream(bais);

		// Needs the stored class to still be loadable and serial-compatible. If not, the exception
		// reaches the public wrappers, which return null.
		Object result = ois.readObject();

		bais.close();
		ois.close();
		return result;
	}

	public static void saveSessionId(String sessionId){
		// Saved as a full cookie value, for example id "abc" becomes "JSESSIONID=abc; Path=/;
		// HttpOnly".
		sessionId = "JSESSIONID="+sessionId+"; Path=/; HttpOnly";
		putString(App.getInstance(),JSESSIONIDKey,sessionId);
	}

	public static String getSesstionId(){
		// Returns null if nothing was ever saved, or if logout removed the key. After clearSession
		// it returns "" instead, so callers must treat both null and "" as no session.
		return getString(App.getInstance(),JSESSIONIDKey,null);
	}

	public static void clearSession(){
		putString(App.getInstance(),JSESSIONIDKey,"");
	}

	public static void saveLoginUser(UserBean bean){
		String userJson = GsonUtils.toJson(bean);
		putString(App.getInstance(), loginUserKey, userJson);
	}

	public static void logout(){
		// Putting null through the editor removes the key, so later reads fall back to their
		// defaults.
		putString(App.getInstance(), loginUserKey, null);
		putString(App.getInstance(), LOGIN_USER_NAME, null);
		putString(App.getInstance(), LOGIN_PASSWORD, null);
		putString(App.getInstance(), JSESSIONIDKey, null);
	}

	public static UserBean getLoginUser(){
		String userJson = getString(App.getInstance(), loginUserKey);
		// A missing or empty JSON string means no user is logged in.
		if(TextUtils.isEmpty(userJson)){
			return null;
		}else{
			return GsonUtils.fromJson(userJson, UserBean.class);
		}
	}

	public static void saveLocation(LatLng latLng){
		String locationJson = GsonUtils.toJson(latLng);
		putString(App.getInstance(), LOCATION_KEY, locationJson);
	}

	public static LatLng getLocation(){
		String locationJson = getString(App.getInstance(), LOCATION_KEY);
		if(TextUtils.isEmpty(locationJson)){
			return null;
		}else{
			return GsonUtils.fromJson(locationJson, LatLng.class);
		}
	}

	public static String getBuySpace(){
		// These field getters return null when nothing has been stored under their key.
		return getString(App.getInstance(), BUY_SPACE_KEY, null);
	}

	public static void setBuySpaceKey(String buySpaceKey){
		putString(App.getInstance(), BUY_SPACE_KEY, buySpaceKey);
	}

	public static String getCompanyName(){
		return getString(App.getInstance(), COMPANY_NAME_KEY, null);
	}

	public static void setCompanyName(String companyName){
		putString(App.getInstance(), COMPANY_NAME_KEY, companyName);
	}

	public static String getConnectPerson(){
		return getString(App.getInstance(), CONNECT_PERSON, null);
	}

	public static void setConnectPerson(String connectPerson){
		putString(App.getInstance(), CONNECT_PERSON, connectPerson);
	}

	public static String getPhone(){
		return getString(App.getInstance(), PHONE_KEY, null);
	}

	public static void setPhone(String phone){
		putString(App.getInstance(), PHONE_KEY, phone);
	}

	public static String getLeavingMsg(){
		return getString(App.getInstance(), LEAVING_MSG_KEY, null);
	}

	public static void setLeavingMsg(String msg){
		putString(App.getInstance(), LEAVING_MSG_KEY, msg);
	}

	public static String getErCodePath(){
		return getString(App.getInstance(), ER_CODE_PATH, null);
	}

	public static void setErCodePath(String path){
		putString(App.getInstance(), ER_CODE_PATH, path);
	}

	public static void addBuyLib(int libId){
		// Ids are stored as decimal strings, so 7 becomes "7".
		Set<String> buyLibs = getStringSet(App.getInstance(),BUY_LIB_KEY);
		// copy, since the set returned by SharedPreferences must not be modified
		buyLibs = buyLibs == null ? new HashSet<String>() : new HashSet<String>(buyLibs);
		// The set is written back only when the id is new, so repeating a call for the same id
		// costs no disk write.
		if(!buyLibs.contains(String.valueOf(libId))){
			buyLibs.add(String.valueOf(libId));
			putStringSet(App.getInstance(),BUY_LIB_KEY,buyLibs);
		}
	}

	public static boolean checkHasBuyLib(int libId){
		Set<String> buyLibs = getStringSet(App.getInstance(),BUY_LIB_KEY);
		// A missing set means nothing has been bought yet, so the method returns false.
		if(buyLibs != null && buyLibs.contains(String.valueOf(libId))){
			return true;
		}else{
			return false;
		}
	}
}
