/*
 * Builds POST requests for the catalog app's server endpoints and puts them on a shared Volley
 * queue, all through one shared instance. Most methods do the same thing when given a non-null
 * context. They clear the shared parameter map and fill it from their arguments, stored
 * preferences (mostly the saved auth token) and app constants. They then wrap the map in a request
 * object with a new RequestCallback, cancel earlier requests carrying the same tag, tag and queue
 * the new request, and tell the listener through onRequestStarted. The parameter map and the
 * current request type are fields of the shared instance, so each call replaces what the last call
 * left there. trimMessage is a separate helper that reads one value out of a JSON string.
 */
package com.dortevel.catalog.io.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.dortevel.catalog.beans.Cart_Bean;
import com.dortevel.catalog.beans.FetchPayUData;
import com.dortevel.catalog.common.GlobalSinglton;
import com.dortevel.catalog.io.listener.AppRequest;
import com.dortevel.catalog.utils.Constants;
import com.dortevel.catalog.utils.Constants.RequestParam;
import com.dortevel.catalog.utils.Utility;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import static com.dortevel.catalog.utils.Utility.API_VERSION;
import static com.dortevel.catalog.utils.Utility.APP_VERSION;
import static com.dortevel.catalog.utils.Utility.PLATFORM;
import static com.dortevel.catalog.utils.Utility.getAppPreferences;
import static com.dortevel.catalog.utils.Utility.getDeviceID;

/**
 * @Desc This Class is used to create api's requests and append them to queue
 */
public class ApiRequests {

	/**
	 * Name of the private SharedPreferences file opened by several request methods and stored in
	 * pref.
	 */
	public static final String PREFERENCES_FILE = "CatalogPreference";
	/**
	 * Lazily created shared instance returned by getInstance; every caller works on the same
	 * fields below.
	 */
	private static ApiRequests apiRequests = null;
	/**
	 * Request type of the most recent call; each request method overwrites it before building its
	 * request, and it supplies both the endpoint and the cancel tag.
	 */
	Constants.RequestParam requestParam;
	/**
	 * One parameter map reused by every call: it is created on first use and cleared at the start
	 * of each later call, so entries from a previous request never carry over into the next one's
	 * field set.
	 */
	private Map<String, String> mParams;
	/**
	 * Queue obtained from RequestManager on each call; it is kept only as the last value assigned.
	 */
	private RequestQueue mRequestQueue;
	/**
	 * Handle to the PREFERENCES_FILE preferences, reassigned by the methods that open it.
	 */
	private SharedPreferences pref;

	/**
	 * Creates the instance on the first call and returns that same object on every later call, so
	 * all screens share its parameter map and request state.
	 */
	public static ApiRequests getInstance() {
		return apiRequests == null ? (apiRequests = new ApiRequests())
				: apiRequests;
	}

	/**
	 * Queues a PayU hash request using HttpRequestsPayU rather than HttpRequests, always against
	 * the PRODUCTION_FETCH_DATA_URL request type. The transaction id, amount, product info and
	 * user credentials go out as var1 to var4, next to the command, key and hash taken from the
	 * bean.
	 */
	public void fetchDataHash(Context mContext, FetchPayUData fetchPayUData,
			AppRequest mListener) {
		// Any exception from the bean getters, queue setup or listener is printed and swallowed.
		// The caller gets no error, and onRequestStarted is skipped if the failure comes before
		// it.
		try {

			if (mContext != null) {
				requestParam = RequestParam.PRODUCTION_FETCH_DATA_URL;
				// Reuses the shared map instead of allocating one per call; clear() removes the
				// previous request's keys so only this request's fields are sent.
				if (mParams == null) {
					mParams = new HashMap<String, String>();
				} else
					mParams.clear();

				mParams.put("command", fetchPayUData.getCommand());
				mParams.put("key", fetchPayUData.getKey());
				mParams.put("var1", fetchPayUData.getTxnId());
				// String.valueOf renders the amount in Java's default text form for its type, and
				// that text is what the hash endpoint receives as var2.
				mParams.put("var2", String.valueOf(fetchPayUData.getFinalAmount()));
				mParams.put("var3", fetchPayUData.getProductInfo());
				mParams.put("var4", fetchPayUData.getUser_credentials());
				mParams.put("hash", fetchPayUData.getHash());

				// RequestManager hands back the RequestQueue for this context; each method fetches
				// it again instead of relying on the stored field.
				mRequestQueue = RequestManager.getInstance(mContext);
				// The callback is created before the request because the request constructor takes
				// it; attach below then links the callback to the finished request and the
				// listener.
				RequestCallback requestCallback = new RequestCallback(this);
				HttpRequestsPayU httpRequest = new HttpRequestsPayU(
						Request.Method.POST, requestParam, requestCallback,
						mListener, mParams);
				// Gives the callback both the listener to notify and the request it belongs to,
				// which only exists after the constructor above has run.
				requestCallback.attach(mListener, httpRequest);
				if (mRequestQueue != null) {
					// Cancels every request already carrying this request type's tag, so a
					// repeated call replaces the older one. It runs before add so the new request
					// is not cancelled with them.
					mRequestQueue.cancelAll(requestParam.getRequestTag());
				}
				// Tagging the new request lets the next call of the same request type cancel it
				// through cancelAll.
				httpRequest.setTag(requestParam.getRequestTag());
				mRequestQueue.add(httpRequest);
				// The listener is told only after the request is on the queue, and it receives the
				// same request object and request type used for cancellation.
				mListener.onRequestStarted(httpRequest, requestParam);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Queues the launch-data request, which identifies the app, device and versions and reports
	 * whether this is a first launch. It is the only synchronized method, so two LaunchData calls
	 * cannot interleave their map updates, though other methods can still touch the map.
	 */
	public synchronized void LaunchData(Context mContext,
			AppRequest mListener) {

		if (mContext != null) {

			requestParam = RequestParam.LAUNCH_DATA;
			if (mParams == null) {
				mParams = new HashMap<String, String>();
			} else
				mParams.clear();
			// first_flag is 1 when the PREFERENCES_FIRST_LAUNCH preference is false or was never
			// written, because getBoolean falls back to false. On a fresh install the key is
			// absent, so first_launch is sent as "1". Once the preference is stored as true, it is
			// sent as "0".
			int first_flag=0;

			if(getAppPreferences(mContext).getBoolean("PREFERENCES_FIRST_LAUNCH",false)==false)
			{
				first_flag=1;
			}
			mParams.put("app_id",  GlobalSinglton.getInstance().appId);
			// APP_TYPE falls back to 1 here, while the other methods that send app_type fall back
			// to 0.
			mParams.put("app_type", String.valueOf(getAppPreferences(mContext).getInt("APP_TYPE", 1)));
			mParams.put("device_id",  getDeviceID(mContext));
			mParams.put("app_version", APP_VERSION);
			mParams.put("api_version",  API_VERSION);
			mParams.put("platform",  PLATFORM);
			mParams.put("first_launch",String.valueOf(first_flag));

			mRequestQueue = RequestManager.getInstance(mContext);
			// Opening the preferences file here only stores the handle in pref; the parameters
			// above are read through getAppPreferences instead.
			pref = mContext.getSharedPreferences(PREFERENCES_FILE,
                    mContext.MODE_PRIVATE);
			RequestCallback requestCallback = new RequestCallback(this);
			HttpRequests httpRequest = new HttpRequests(Request.Method.POST,
					requestParam, requestCallback, mListener, mParams);
			requestCallback.attach(mListener, httpRequest);
			if (mRequestQueue != null) {
				mRequestQueue.cancelAll(requestParam.getRequestTag());
			}
			httpRequest.setTag(requestParam.getRequestTag());
			mRequestQueue.add(httpRequest);
			mListener.onRequestStarted(httpRequest, requestParam);
		}
	}


	/**
	 * Asks for the cart contents. The only field sent is the stored auth token, which becomes the
	 * empty string when no token is saved.
	 */
	public void getCartData(Context mContext, AppRequest mListener) {
		if (mContext != null) {

			requestParam = RequestParam.GET_CART_ITEMS;
			if (mParams == null) {
				mParams = new HashMap<String, String>();
			} else
				mParams.clear();
			// getString with default "" means a logged-out user still sends an auth_token key,
			// just with an empty value.
			mParams.put("auth_token", getAppPreferences(mContext).getString(
					"auth_token", ""));

			mRequestQueue = RequestManager.getInstance(mContext);
			RequestCallback requestCallback = new RequestCallback(this);
			HttpRequests httpRequest = new HttpRequests(Request.Method.POST,
					requestParam, requestCallback, mListener, mParams);
			requestCallback.attach(mListener, httpRequest);
			if (mRequestQueue != null) {
				mRequestQueue.cancelAll(requestParam.getRequestTag());
			}
			httpRequest.setTag(requestParam.getRequestTag());
			mRequestQueue.add(httpRequest);
			mListener.onRequestStarted(httpRequest, requestParam);
		}
	}

	/**
	 * Requests one page of a category for the detail screen. The category id and offset are sent
	 * as the caller's strings, alongside the app id from GlobalSinglton and the stored auth token.
	 */
	public void Detail_Screen(Context mContext, AppRequest mListener,
			String category_id, String off_set) {
		if (mContext != null) {

			requestParam = RequestParam.SCREEN_DETAIL;
			if (mParams == null) {
				mParams = new HashMap<String, String>();
			} else
				mParams.clear();
			mParams.put("category_id", category_id);
			mParams.put("app_id",  GlobalSinglton.getInstance().appId);
			mParams.put("auth_token", getAppPreferences(mContext).getString(
					"auth_token", ""));
			 // The offset is passed through untouched, so paging depends entirely on the value the
			 // caller supplies.
			 mParams.put("offset", off_set);



			mRequestQueue = RequestManager.getInstance(mContext);
			pref = mContext.getSharedPreferences(PREFERENCES_FILE,
                    mContext.MODE_PRIVATE);
			RequestCallback requestCallback = new RequestCallback(this);
			HttpRequests httpRequest = new HttpRequests(Request.Method.POST,
					requestParam, requestCallback, mListener, mParams);
			requestCallback.attach(mListener, httpRequest);
			if (mRequestQueue != null) {
				mRequestQueue.cancelAll(requestParam.getRequestTag());
			}
			httpRequest.setTag(requestParam.getRequestTag());
			mRequestQueue.add(httpRequest);
			mListener.onRequestStarted(httpRequest, requestParam);
		}
	}

	/**
	 * Same field set as Detail_Screen (category_id, app_id, auth_token, offset) but under the
	 * VIEWPRODUCTS request type. Because the tag differs, a pending Detail_Screen request is not
	 * cancelled by this one.
	 */
	public void screen3(Context mContext, AppRequest mListener,
			String category_id, String offset) {
		if (mContext != null) {

			requestParam = RequestParam.VIEWPRODUCTS;
			if (mParams == null) {
				mParams = new HashMap<String, String>();
			} else
				mParams.clear();
			mParams.put("category_id", category_id);
			mParams.put("app_id",  GlobalSinglton.getInstance().appId);
			mParams.put("auth_token", getAppPreferences(mContext).getString(
					"auth_token", ""));
			mParams.put("offset", offset);


			mRequestQueue = RequestManager.getInstance(mContext);
			pref = mContext.getSharedPreferences(PREFERENCES_FILE,
                    mContext.MODE_PRIVATE);
			RequestCallback requestCallback = new RequestCallback(this);
			HttpRequests httpRequest = new HttpRequests(Request.Method.POST,
					requestParam, requestCallback, mListener, mParams);
			requestCallback.attach(mListener, httpRequest);
			if (mRequestQueue != null) {
				mRequestQueue.cancelAll(requestParam.getRequestTag());
			}
			httpRequest.setTag(requestParam.getRequestTag());
			mRequestQueue.add(httpRequest);
			mListener.onRequestStarted(httpRequest, requestParam);
		}
	}

	/**
	 * Requests the details of a single product, sending its id with the app version, API version,
	 * platform and auth token.
	 */
	public void productInfo_screen(Context mContext, AppRequest mListener,
			String product_id) {
		if (mContext != null) {
			if (mParams == null) {
				mParams = new HashMap<String, String>();
			} else
				mParams.clear();

			// The request type is set after clearing the map; the order does not matter because
			// nothing between these steps reads requestParam.
			requestParam = RequestParam.PRODUCT_DETAILS;

			mParams.put("product_id", product_id);
			mParams.put("app_version",  APP_VERSION);
			mParams.put("api_version",  API_VERSION);
			mParams.put("platform",  PLATFORM);
			mParams.put("auth_token", getAppPreferences(mContext).getString(
					"auth_token", ""));


			mRequestQueue = RequestManager.getInstance(mContext);
			pref = mContext.getSharedPreferences(PREFERENCES_FILE,
                    mContext.MODE_PRIVATE);
			RequestCallback requestCallback = new RequestCallback(this);
			HttpRequests httpRequest = new HttpRequests(Request.Method.POST,
					requestParam, requestCallback, mListener, mParams);
			requestCallback.attach(mListener, httpRequest);
			if (mRequestQueue != null) {
				mRequestQueue.cancelAll(requestParam.getRequestTag());
			}
			httpRequest.setTag(requestParam.getRequestTag());
			mRequestQueue.add(httpRequest);
			mListener.onRequestStarted(httpRequest, requestParam);
		}
	}

	public void forgotPassword(Context userSignup, AppRequest mListener,
			Constants.RequestParam verifyRegister, String emailId) {

	}

	/**
	 * Parses json and returns the value stored under key, or null when the text is not valid JSON
	 * or the key is absent, since both cases throw JSONException. For example, json
	 * {"message":"Bad input"} with key "message" gives "Bad input", and with key "error" gives
	 * null.
	 */
	public String trimMessage(String json, String key) {
		String trimmedString = null;

		try {
			JSONObject obj = new JSONObject(json);
			// getString also returns non-string values as text, so a numeric field comes back as
			// its string form rather than failing.
			trimmedString = obj.getString(key);
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}

		return trimmedString;
	}

	/**
	 * Registers a user with the caller-supplied request type. Profile fields, newsletter choice,
	 * device id, version fields, stored app type, stored login type and any saved auth token all
	 * go into one request.
	 */
	public void registerUser(Context mContext, AppRequest mListener,
			Constants.RequestParam requestParam, String name, String email,
			String uuid, String password, String phoneNumber,String user_gender,boolean newsLetter) {
		if (mContext != null) {
			// The parameter shadows the field, so the field is set explicitly; later uses of
			// requestParam in this method refer to the parameter, which holds the same value.
			this.requestParam = requestParam;
			if (mParams == null) {
				mParams = new HashMap<String, String>();
			} else
				mParams.clear();
			mParams.put("name", name);
			// Only email and gender are turned into "" when null. Name, password, phone and uuid
			// are put into the map as given.
			mParams.put("email", email == null ? "" : email);
			mParams.put("password", password);
			mParams.put("phone", phoneNumber);
			mParams.put("gender", user_gender == null ? "" : user_gender);
			mParams.put("uuid", uuid);
			// The boolean is sent as the text "true" or "false".
			mParams.put("newsletter", String.valueOf(newsLetter));
			mParams.put("app_type", String.valueOf(getAppPreferences(mContext).getInt("APP_TYPE", 0)));
			// LOGIN_TYPE falls back to "2" when no login type has been stored; getCustomerProfile,
			// getOrdersList and login use the same default.
			mParams.put("login_type", getAppPreferences(mContext).getString("LOGIN_TYPE", "2"));
			mParams.put("app_version", APP_VERSION);
			mParams.put("api_version", API_VERSION);
			mParams.put("platform", PLATFORM);
			mParams.put("device_id", Utility.getDeviceID(mContext));
			mParams.put("auth_token", getAppPreferences(mContext).getString(
					"auth_token", ""));


			mRequestQueue = RequestManager.getInstance(mContext);
			pref = mContext.getSharedPreferences(PREFERENCES_FILE,
                    mContext.MODE_PRIVATE);
			RequestCallback requestCallback = new RequestCallback(this);
			HttpRequests httpRequest = new HttpRequests(Request.Method.POST,
					requestParam, requestCallback, mListener, mParams);
			requestCallback.attach(mListener, httpRequest);
			if (mRequestQueue != null) {
				mRequestQueue.cancelAll(requestParam.getRequestTag());
			}
			httpRequest.setTag(requestParam.getRequestTag());
			mRequestQueue.add(httpRequest);
			mListener.onRequestStarted(httpRequest, requestParam);
		}

	}

	/**
	 * Fetches the profile for an email, sending "" when the email is null, together with the
	 * stored app type, login type, version fields and auth token.
	 */
	public void getCustomerProfile(Context mContext, AppRequest mListener,
			Constants.RequestParam requestParam, String email) {
		if (mContext != null) {
			this.requestParam = requestParam;
			if (mParams == null) {
				mParams = new HashMap<String, String>();
			} else
				mParams.clear();
			mParams.put("email", email == null ? "" : email);
			mParams.put("app_type", String.valueOf(getAppPreferences(mContext).getInt("APP_TYPE", 0)));
			mParams.put("login_type", getAppPreferences(mContext).getString("LOGIN_TYPE", "2"));
			mParams.put("app_version", APP_VERSION);
			mParams.put("api_version", API_VERSION);
			mParams.put("platform", PLATFORM);
			mParams.put("auth_token", getAppPreferences(mContext).getString(
					"auth_token", ""));


			mRequestQueue = RequestManager.getInstance(mContext);
			pref = mContext.getSharedPreferences(PREFERENCES_FILE,
                    mContext.MODE_PRIVATE);
			RequestCallback requestCallback = new RequestCallback(this);
			HttpRequests httpRequest = new HttpRequests(Request.Method.POST,
					requestParam, requestCallback, mListener, mParams);
			requestCallback.attach(mListener, httpRequest);
			if (mRequestQueue != null) {
				mRequestQueue.cancelAll(requestParam.getRequestTag());
			}
			httpRequest.setTag(requestParam.getRequestTag());
			mRequestQueue.add(httpRequest);
			mListener.onRequestStarted(httpRequest, requestParam);
		}
	}

	/**
	 * Asks for the order list. No order-specific arguments are taken, so the server gets only the
	 * stored app type, login type, version fields and auth token.
	 */
	public void getOrdersList(Context mContext, AppRequest appRequest,
			RequestParam getOrdersList) {


		if (mContext != null) {
			this.requestParam = getOrdersList;
			if (mParams == null) {
				mParams = new HashMap<String, String>();
			} else
				mParams.clear();
			mParams.put("app_type", String.valueOf(getAppPreferences(mContext).getInt("APP_TYPE", 0)));
			mParams.put("login_type", getAppPreferences(mContext).getString("LOGIN_TYPE", "2"));
			mParams.put("app_version", APP_VERSION);
			mParams.put("api_version", API_VERSION);
			mParams.put("platform", PLATFORM);
			mParams.put("auth_token", getAppPreferences(mContext).getString(
					"auth_token", ""));


			mRequestQueue = RequestManager.getInstance(mContext);
			pref = mContext.getSharedPreferences(PREFERENCES_FILE,
                    mContext.MODE_PRIVATE);
			RequestCallback requestCallback = new RequestCallback(this);
			HttpRequests httpRequest = new HttpRequests(Request.Method.POST,
					requestParam, requestCallback, appRequest, mParams);
			requestCallback.attach(appRequest, httpRequest);
			if (mRequestQueue != null) {
				mRequestQueue.cancelAll(requestParam.getRequestTag());
			}
			httpRequest.setTag(requestParam.getRequestTag());
			mRequestQueue.add(httpRequest);
			appRequest.onRequestStarted(httpRequest, requestParam);
		}
	}

	/**
	 * Sends edited profile fields with device and version data. Unlike registerUser, a null email
	 * or gender is put into the map as null rather than replaced with "".
	 */
	public void updateCustomerProfile(Context mContext,
			AppRequest mListener, Constants.RequestParam requestParam,
			String fullName, String email, String phoneNumber,String user_gender) {
		if (mContext != null) {
			this.requestParam = requestParam;
			if (mParams == null) {
				mParams = new HashMap<String, String>();
			} else
				mParams.clear();

			mParams.put("fname", fullName);
			mParams.put("email", email);
			mParams.put("phone", phoneNumber);
			mParams.put("gender",user_gender);
			mParams.put("app_type", String.valueOf(getAppPreferences(mContext).getInt("APP_TYPE", 0)));
			mParams.put("app_version", APP_VERSION);
			mParams.put("api_version", API_VERSION);
			mParams.put("platform", PLATFORM);
			mParams.put("device_id", Utility.getDeviceID(mContext));
			mParams.put("auth_token", getAppPreferences(mContext).getString(
					"auth_token", ""));


			mRequestQueue = RequestManager.getInstance(mContext);
			pref = mContext.getSharedPreferences(PREFERENCES_FILE,
                    mContext.MODE_PRIVATE);
			RequestCallback requestCallback = new RequestCallback(this);
			HttpRequests httpRequest = new HttpRequests(Request.Method.POST,
					requestParam, requestCallback, mListener, mParams);
			requestCallback.attach(mListener, httpRequest);
			if (mRequestQueue != null) {
				mRequestQueue.cancelAll(requestParam.getRequestTag());
			}
			httpRequest.setTag(requestParam.getRequestTag());
			mRequestQueue.add(httpRequest);
			mListener.onRequestStarted(httpRequest, requestParam);
		}
	}

	/**
	 * Logs in with email and password, plus version fields, stored login type, any saved auth
	 * token and the device id. A null email is sent as "".
	 */
	public void login(Context mContext, AppRequest mListener,
                      Constants.RequestParam userLogin, String userEmail, String password) {
		if (mContext != null) {
			this.requestParam = userLogin;
			if (mParams == null) {
				mParams = new HashMap<String, String>();
			} else
				mParams.clear();

			// If any put or preference read throws, the exception is only printed. The request is
			// still built and queued with the entries added before the failure.
			try {
				mParams.put("app_version", Utility.APP_VERSION);
				mParams.put("api_version", Utility.API_VERSION);
				mParams.put("platform", Utility.PLATFORM);
				mParams.put("auth_token", getAppPreferences(mContext).getString(
						"auth_token", ""));
				mParams.put("login_type", Utility.getAppPreferences(mContext).getString("LOGIN_TYPE", "2"));
				mParams.put("password", password);
				mParams.put("email", userEmail == null ? "" : userEmail);
				// The device id is looked up twice, once for the log line and once for the map, so
				// both show the same value only if getDeviceID returns the same result each time.
				Log.e("userLogin", "deviceId=".concat(Utility.getDeviceID(mContext)));
				mParams.put("device_id", Utility.getDeviceID(mContext));
			} catch (Exception e) {
				e.printStackTrace();
			}

			mRequestQueue = RequestManager.getInstance(mContext);
			pref = mContext.getSharedPreferences(PREFERENCES_FILE,
                    mContext.MODE_PRIVATE);
			RequestCallback requestCallback = new RequestCallback(this);
			HttpRequests httpRequest = new HttpRequests(Request.Method.POST,
					requestParam, requestCallback, mListener, mParams
					);
			requestCallback.attach(mListener, httpRequest);
			if (mRequestQueue != null) {
				mRequestQueue.cancelAll(requestParam.getRequestTag());
			}
			httpRequest.setTag(requestParam.getRequestTag());
			mRequestQueue.add(httpRequest);
			mListener.onRequestStarted(httpRequest, requestParam);
		}
	}

	/**
	 * Sends a new address with the caller's request type. The name is not a parameter; it comes
	 * from the stored preferences.
	 */
	public void updateAddress(Context mContext, AppRequest mListener,
			RequestParam updateCustomerAddress, String addressLine1,
			String addressLine2, String cityName, String stateName,
			String zipCode, String countryName) {
		if (mContext != null) {
			this.requestParam = updateCustomerAddress;
			if (mParams == null) {
				mParams = new HashMap<String, String>();
			} else
				mParams.clear();

			try {
				mParams.put("app_version", Utility.APP_VERSION);
				mParams.put("api_version", Utility.API_VERSION);
				mParams.put("platform", Utility.PLATFORM);
				mParams.put("auth_token", getAppPreferences(mContext).getString(
						"auth_token", ""));
				// fname is read from the stored "name" preference and is "" when nothing is saved.
				mParams.put("fname",Utility.getAppPreferences(mContext).getString("name",""));

				mParams.put("address_1", addressLine1);
				mParams.put("address_2", addressLine2);
				mParams.put("city",cityName);
				mParams.put("postcode",zipCode);
				mParams.put("country", countryName);
				mParams.put("state",stateName);

			} catch (Exception e) {
				e.printStackTrace();
			}

			mRequestQueue = RequestManager.getInstance(mContext);

			RequestCallback requestCallback = new RequestCallback(this);
			HttpRequests httpRequest = new HttpRequests(Request.Method.POST,
					requestParam, requestCallback, mListener, mParams
					);
			requestCallback.attach(mListener, httpRequest);
			if (mRequestQueue != null) {
				mRequestQueue.cancelAll(requestParam.getRequestTag());
			}
			httpRequest.setTag(requestParam.getRequestTag());
			mRequestQueue.add(httpRequest);
			mListener.onRequestStarted(httpRequest, requestParam);
		}
	}

	/**
	 * Adds one cart item. The item's fields are packed into a JSON object and sent as a single
	 * cart_data string next to the auth token.
	 */
	public void sendAddToCartRequest(Context productListActivity,
			AppRequest mListener, RequestParam sendAddToCartRequest,
			Cart_Bean addToCart) {
		if (productListActivity != null) {
			this.requestParam = sendAddToCartRequest;
			if (mParams == null) {
				mParams = new HashMap<String, String>();
			} else
				mParams.clear();

			try {

					// A null size or color becomes "" inside the object, so the server always
					// receives both keys. If a put throws, the partly built object is still sent.
					JSONObject jsonObj = new JSONObject();
					try {
						jsonObj.put("product_id", addToCart.getItemId());
						jsonObj.put("qty", addToCart.getQuantity());
						jsonObj.put("size", addToCart.getSize()==null?"":addToCart.getSize());
						jsonObj.put("color",addToCart.getColor()==null?"":addToCart.getColor());

					} catch (Exception e) {
						e.printStackTrace();
					}
					mParams.put("auth_token", getAppPreferences(
							productListActivity).getString(
							"auth_token", ""));
					// Concatenating with "" turns the JSONObject into its JSON text, which is the
					// form the cart_data field carries.
					mParams.put("cart_data", ""+jsonObj);

			} catch (Exception e) {
				e.printStackTrace();
			}

			mRequestQueue = RequestManager.getInstance(productListActivity);

			RequestCallback requestCallback = new RequestCallback(this);
			HttpRequests httpRequest = new HttpRequests(Request.Method.POST,
					requestParam, requestCallback, mListener, mParams
					);
			requestCallback.attach(mListener, httpRequest);
			if (mRequestQueue != null) {
				mRequestQueue.cancelAll(requestParam.getRequestTag());
			}
			httpRequest.setTag(requestParam.getRequestTag());
			mRequestQueue.add(httpRequest);
			mListener.onRequestStarted(httpRequest, requestParam);
		}
	}

	/**
	 * Removes a cart line identified by its cart_sequence_id, sent with the auth token. This
	 * method has no try block, so an exception from the bean or preferences reaches the caller.
	 */
	public void sendDeleteFromCartRequest(Context productListActivity,
			AppRequest mListener, RequestParam sendDeleteFromCartRequest,
			Cart_Bean addToCart) {
		if (productListActivity != null) {
			this.requestParam = sendDeleteFromCartRequest;
			if (mParams == null) {
				mParams = new HashMap<String, String>();
			} else
				mParams.clear();

			mParams.put("auth_token", getAppPreferences(
					productListActivity).getString(
					"auth_token", ""));
			mParams.put("cart_sequence_id", addToCart.getCart_sequence_id());

			mRequestQueue = RequestManager.getInstance(productListActivity);
			RequestCallback requestCallback = new RequestCallback(this);
			HttpRequests httpRequest = new HttpRequests(Request.Method.POST,
					requestParam, requestCallback, mListener, mParams
					);
			requestCallback.attach(mListener, httpRequest);
			if (mRequestQueue != null) {
				mRequestQueue.cancelAll(requestParam.getRequestTag());
			}
			httpRequest.setTag(requestParam.getRequestTag());
			mRequestQueue.add(httpRequest);
			mListener.onRequestStarted(httpRequest, requestParam);
		}
	}

	/**
	 * Requests saved addresses; only version fields and the auth token are sent.
	 */
	public void fetchAddress(Context mContext, AppRequest appRequest,
			RequestParam fetchAddress) {
		if (mContext != null) {
			this.requestParam = fetchAddress;
			if (mParams == null) {
				mParams = new HashMap<String, String>();
			} else
				mParams.clear();

			try {
				mParams.put("app_version", Utility.APP_VERSION);
				mParams.put("api_version", Utility.API_VERSION);
				mParams.put("platform", Utility.PLATFORM);
				mParams.put("auth_token", getAppPreferences(mContext).getString(
						"auth_token", ""));

			} catch (Exception e) {
				e.printStackTrace();
			}

			mRequestQueue = RequestManager.getInstance(mContext);
			RequestCallback requestCallback = new RequestCallback(this);
			HttpRequests httpRequest = new HttpRequests(Request.Method.POST,
					requestParam, requestCallback, appRequest, mParams);
			requestCallback.attach(appRequest, httpRequest);
			if (mRequestQueue != null) {
				mRequestQueue.cancelAll(requestParam.getRequestTag());
			}
			httpRequest.setTag(requestParam.getRequestTag());
			mRequestQueue.add(httpRequest);
			appRequest.onRequestStarted(httpRequest, requestParam);
		}
	}

	/**
	 * Places an order with only version fields and the auth token. No cart or address data is
	 * passed in, so the server must work from the token alone.
	 */
	public void placeOrder(Context mContext, AppRequest appRequest,
			RequestParam placeOrder) {


		if (mContext != null) {
			this.requestParam = placeOrder;
			if (mParams == null) {
				mParams = new HashMap<String, String>();
			} else
				mParams.clear();

			try {
				mParams.put("app_version", Utility.APP_VERSION);
				mParams.put("api_version", Utility.API_VERSION);
				mParams.put("platform", Utility.PLATFORM);
				mParams.put("auth_token", getAppPreferences(mContext).getString(
						"auth_token", ""));

			} catch (Exception e) {
				e.printStackTrace();
			}

			mRequestQueue = RequestManager.getInstance(mContext);
			RequestCallback requestCallback = new RequestCallback(this);
			HttpRequests httpRequest = new HttpRequests(Request.Method.POST,
					requestParam, requestCallback, appRequest, mParams);
			requestCallback.attach(appRequest, httpRequest);
			if (mRequestQueue != null) {
				mRequestQueue.cancelAll(requestParam.getRequestTag());
			}
			httpRequest.setTag(requestParam.getRequestTag());
			mRequestQueue.add(httpRequest);
			appRequest.onRequestStarted(httpRequest, requestParam);
		}
	}

	/**
	 * Registers a push token for this device under the app id from GlobalSinglton, alongside
	 * version fields, device id and auth token.
	 */
	public void sendPushToken(Context mContext, AppRequest appRequest,
			RequestParam sendPushToken, String pushToken) {
		if (mContext != null) {
			this.requestParam = sendPushToken;
			if (mParams == null) {
				mParams = new HashMap<String, String>();
			} else
				mParams.clear();

			try {
				mParams.put("app_version", Utility.APP_VERSION);
				mParams.put("api_version", Utility.API_VERSION);
				mParams.put("platform", Utility.PLATFORM);
				mParams.put("app_id",  GlobalSinglton.getInstance().appId);
				mParams.put("push_token", pushToken);
				 mParams.put("device_id",  Utility.getDeviceID(mContext));
				mParams.put("auth_token", getAppPreferences(mContext).getString(
						"auth_token", ""));


			} catch (Exception e) {
				e.printStackTrace();
			}

			mRequestQueue = RequestManager.getInstance(mContext);
			RequestCallback requestCallback = new RequestCallback(this);
			HttpRequests httpRequest = new HttpRequests(Request.Method.POST,
					requestParam, requestCallback, appRequest, mParams);
			requestCallback.attach(appRequest, httpRequest);
			if (mRequestQueue != null) {
				mRequestQueue.cancelAll(requestParam.getRequestTag());
			}
			httpRequest.setTag(requestParam.getRequestTag());
			mRequestQueue.add(httpRequest);
			appRequest.onRequestStarted(httpRequest, requestParam);
		}

	}

	/**
	 * Searches by keyword. Unlike the other methods, the app id here comes from the stored APP_ID
	 * preference, defaulting to "", not from GlobalSinglton.
	 */
	public void getSearchResults(Context mContext, AppRequest appRequest,
			RequestParam getSearchResults, String keyword) {
		if (mContext != null) {
			this.requestParam = getSearchResults;
			if (mParams == null) {
				mParams = new HashMap<String, String>();
			} else
				mParams.clear();

			try {
				mParams.put("app_id", getAppPreferences(mContext).getString(
						"APP_ID", ""));
				mParams.put("auth_token", getAppPreferences(mContext).getString(
						"auth_token", ""));
				mParams.put("keyword", keyword);

			} catch (Exception e) {
				e.printStackTrace();
			}

			mRequestQueue = RequestManager.getInstance(mContext);
			RequestCallback requestCallback = new RequestCallback(this);
			HttpRequests httpRequest = new HttpRequests(Request.Method.POST,
					requestParam, requestCallback, appRequest, mParams);
			requestCallback.attach(appRequest, httpRequest);
			if (mRequestQueue != null) {
				mRequestQueue.cancelAll(requestParam.getRequestTag());
			}
			httpRequest.setTag(requestParam.getRequestTag());
			mRequestQueue.add(httpRequest);
			appRequest.onRequestStarted(httpRequest, requestParam);
		}
	}

	/**
	 * Sends a contact message with the sender's name, email and text, plus app id, device id,
	 * version fields and auth token.
	 */
	public void contactUs(Context mContext, AppRequest appRequest,
			RequestParam contactUs, String fName, String fEmail, String fMsg) {
		if (mContext != null) {
			this.requestParam = contactUs;
			if (mParams == null) {
				mParams = new HashMap<String, String>();
			} else
				mParams.clear();
			try {
				mParams.put("app_version", Utility.APP_VERSION);
				mParams.put("api_version", Utility.API_VERSION);
				mParams.put("platform", Utility.PLATFORM);
				mParams.put("app_id",  GlobalSinglton.getInstance().appId);
				mParams.put("device_id", Utility.getDeviceID(mContext));
				mParams.put("full_name", fName);
				mParams.put("email", fEmail);
				mParams.put("message", fMsg);
				mParams.put("auth_token", getAppPreferences(mContext).getString(
						"auth_token", ""));

			} catch (Exception e) {
				e.printStackTrace();
			}

			mRequestQueue = RequestManager.getInstance(mContext);
			RequestCallback requestCallback = new RequestCallback(this);
			HttpRequests httpRequest = new HttpRequests(Request.Method.POST,
					requestParam, requestCallback, appRequest, mParams);
			requestCallback.attach(appRequest, httpRequest);
			if (mRequestQueue != null) {
				mRequestQueue.cancelAll(requestParam.getRequestTag());
			}
			httpRequest.setTag(requestParam.getRequestTag());
			mRequestQueue.add(httpRequest);
			appRequest.onRequestStarted(httpRequest, requestParam);
		}
	}

	/**
	 * Sends feedback with a name, title and message, plus the same app, device and version fields
	 * as contactUs.
	 */
	public void submitFeedback(Context mContext, AppRequest appRequest,
			RequestParam submitFeedback, String fullName, String fTitle,
			String fMsg) {
		if (mContext != null) {
			this.requestParam = submitFeedback;
			if (mParams == null) {
				mParams = new HashMap<String, String>();
			} else
				mParams.clear();

			try {
				mParams.put("app_version", Utility.APP_VERSION);
				mParams.put("api_version", Utility.API_VERSION);
				mParams.put("platform", Utility.PLATFORM);

				mParams.put("app_id",  GlobalSinglton.getInstance().appId);
				mParams.put("device_id",  Utility.getDeviceID(mContext));
				mParams.put("full_name", fullName);
				mParams.put("title", fTitle);
				mParams.put("message", fMsg);
				mParams.put("auth_token", getAppPreferences(mContext).getString(
						"auth_token", ""));


			} catch (Exception e) {
				e.printStackTrace();
			}

			mRequestQueue = RequestManager.getInstance(mContext);
			RequestCallback requestCallback = new RequestCallback(this);
			HttpRequests httpRequest = new HttpRequests(Request.Method.POST,
					requestParam, requestCallback, appRequest, mParams);
			requestCallback.attach(appRequest, httpRequest);
			if (mRequestQueue != null) {
				mRequestQueue.cancelAll(requestParam.getRequestTag());
			}
			httpRequest.setTag(requestParam.getRequestTag());
			mRequestQueue.add(httpRequest);
			appRequest.onRequestStarted(httpRequest, requestParam);
		}

	}

	/**
	 * Confirms an order after payment by sending the order id, payment type, gateway, transaction
	 * id and transaction status with the version fields and auth token.
	 */
	public void confirmOrder(Context mContext, AppRequest appRequest,
			RequestParam ordersConfirm, String orderId, String pay_type,
			String pay_gateway, String transId, String transStatus) {
		if (mContext != null) {
			this.requestParam = ordersConfirm;
			if (mParams == null) {
				mParams = new HashMap<String, String>();
			} else
				mParams.clear();
			try {
				mParams.put("app_version", Utility.APP_VERSION);
				mParams.put("api_version", Utility.API_VERSION);
				mParams.put("platform", Utility.PLATFORM);

				mParams.put("order_id", orderId);
				mParams.put("payment_type", pay_type);
				mParams.put("payment_gateway", pay_gateway);
				// The key names are sent exactly as written, so they must stay spelled the way the
				// server reads them.
				mParams.put("tranaction_id", transId);
				mParams.put("tranaction_status", transStatus);
				mParams.put("auth_token", getAppPreferences(mContext).getString(
						"auth_token", ""));

			} catch (Exception e) {
				e.printStackTrace();
			}

			mRequestQueue = RequestManager.getInstance(mContext);
			RequestCallback requestCallback = new RequestCallback(this);
			HttpRequests httpRequest = new HttpRequests(Request.Method.POST,
					requestParam, requestCallback, appRequest, mParams);
			requestCallback.attach(appRequest, httpRequest);
			if (mRequestQueue != null) {
				mRequestQueue.cancelAll(requestParam.getRequestTag());
			}
			httpRequest.setTag(requestParam.getRequestTag());
			mRequestQueue.add(httpRequest);
			appRequest.onRequestStarted(httpRequest, requestParam);
		}

	}

}
