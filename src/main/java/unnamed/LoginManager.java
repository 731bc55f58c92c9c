/*
 * Holds the current user and drives login. The user id, token and restore payload come from the
 * in-memory user info when one is set, and from SwitchStore caches otherwise; a user counts as
 * logged in when the id is non-zero and the token non-empty. login sends an auth request when a
 * restore payload exists, stored or temporary, and a tourist request otherwise. Both requests
 * first pass through waitForPendingLogin, so only one runs at a time. The requesting flag stays
 * set until releaseRequestLock runs, so whatever handles the response has to call
 * notifyRequestFinished; updateLoginInfo then stores the result in memory and in the caches.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.cmcm.cmgame.bean.LoginInfoBean;
import com.cmcm.cmgame.bean.UserInfoBean;

import okhttp3.Headers;
import okhttp3.RequestBody;

/**
 * 登录管理类
 */
public class LoginManager {

	/**
	 * Guards userInfo. updateLoginInfo holds it across the whole update, and the setUserInfo call
	 * inside re-enters it, which Java monitors allow.
	 */
	public final Object loginLock = new Object();


	/**
	 * Null until a user info is set; while null, getUid, getToken and getRestorePayload fall back
	 * to the SwitchStore caches.
	 */
	@Nullable
	public UserInfoBean userInfo;

	/**
	 * Loads the native library on construction, so the first getInstance call triggers the load.
	 */
	public LoginManager() {
		System.loadLibrary("native-gamesdk");
	}

	public static LoginManager getInstance() {
		return InstanceHolder.getInstance();
	}

	/**
	 * Holder idiom: the instance is created when this class is first initialised, and the JVM runs
	 * class initialisation once and thread-safely.
	 */
	private static final class InstanceHolder {

		public static final LoginManager instance = new LoginManager();

		public static LoginManager getInstance() {
			return instance;
		}
	}

	// 同步锁，保证所有登录请求一次只请求一个
	public final Object requestLock = new Object();
	/**
	 * True while a login request is in flight. It is set in waitForPendingLogin and cleared in
	 * releaseRequestLock, both under requestLock.
	 */
	public boolean requesting = false;

	/**
	 * Fallback read by resolveRestorePayload when no stored payload exists; when it is used there,
	 * it is copied into the cache.
	 */
	public String tmpRestorePayLoad; // 临时存储的restorePayLoad

	/**
	 * 获取用户id
	 */
	public long getUid() {
		// With no user info and no cached id this returns 0, which isLoggedIn treats as logged
		// out.
		if (getUserInfo() != null) {
			return getUserInfo().getUid();
		} else {
			return SwitchStore.getLong("key_user_id_cache", 0L);
		}
	}

	/**
	 * 用鉴权获取的token
	 */
	public String getToken(){
		if (getUserInfo() != null) {
			return getUserInfo().getToken();
		} else {
			// An empty cached token makes isLoggedIn false even when a uid is cached.
			return SwitchStore.getString("key_biz_token_cache","");
		}
	}

	/**
	 * 已经分配的restorePayLoad
	 */
	public String getRestorePayload() {
		if (getUserInfo() != null) {
			return getUserInfo().getRestorePayLoad();
		} else {
			String restore_payload_cache = SwitchStore.getString("key_restore_payload_cache","");
			return restore_payload_cache;
		}
	}

	public final void runPostLoginTasks() {
		PendingTask task = AppContext.getPendingTask();
		// The listener is registered before the task executes, so it is already in place while the
		// task runs.
		if (task != null) {
			LoginNotifier.addListener(new PostLoginListener(this));
			task.execute();
		} else {
			ActivityUtils.resetPending();
		}
	}

	/**
	 * 判断是否已经登陆
	 */
	public boolean isLoggedIn() {
		// Both parts are required: uid 123 with an empty token still returns false.
		return getUid() != 0L && !TextUtils.isEmpty(getToken());
	}

	public void login(Callback2 callback) {
		if (!isLoggedIn()) {
			// Besides choosing the request, this may persist tmpRestorePayLoad into the cache.
			String restorePayLoad = resolveRestorePayload();
			if (!TextUtils.isEmpty(restorePayLoad)) { //用restore_payload请求账号鉴权
				authLogin(callback);
			} else { //请求游客登录
				requestTouristLogin(callback);
			}
		} else {
			// When already logged in, no request is sent; pending tasks run and success is
			// reported at once.
			runPostLoginTasks();
			callback.onResult(true, null);
		}
	}

	public final void requestTouristLogin(final Callback2 callback) {
		LogUtils.debug("gamesdk_Request", "get tourist account");
		// True means an earlier request logged in while this caller waited, so no request is sent
		// and requesting is not claimed. False means this caller now owns the flag.
		if (waitForPendingLogin()) {
			callback.onResult(true, null);
			return;
		}

		// The same request string feeds the headers, the body and the callback, so all three
		// describe one request.
		String uid = HttpUtil.buildRequestBody();
		Headers headers = HttpUtil.buildHeaders(uid);
		RequestBody body = RequestBody.create(HttpUtil.MEDIA_TYPE, uid);
		// requesting stays true from here until notifyRequestFinished is called.
		HttpUtil.post(ApiUrls.touristLoginUrl, headers, body, new TouristLoginCallback(this,callback, uid));
	}

	/**
	 * 调用账号鉴权接口
	 */
	public final void authLogin(@NonNull final Callback2 callback) {
		LogUtils.logInfo("gamesdk_Request", "开始AuthLogin");
		if (waitForPendingLogin()) {
			callback.onResult(true, null);
			return;
		}
		String uid = HttpUtil.buildRequestBody();
		Headers headers = HttpUtil.buildHeaders(uid);
		RequestBody body = RequestBody.create(HttpUtil.MEDIA_TYPE, uid);
		// As with the tourist request, the flag claimed above stays set until
		// notifyRequestFinished runs.
		HttpUtil.post(ApiUrls.authLoginUrl, headers, body, new AuthLoginCallback(this,callback, uid));
	}

	public final boolean waitForPendingLogin() {
		synchronized (requestLock) {
			try {
				// The loop, not the timeout, ends the wait. wait releases requestLock, and after
				// each notify or 3-second timeout the flag is checked again, so a caller keeps
				// waiting until requesting is cleared.
				while (requesting) {
					// 如果当前已经有登录请求，等待其完成，避免同时出现多个请求
					LogUtils.debug("gamesdk_Request", "Login request are requesting. Wait for notify.");
					// 3秒等待时间
					requestLock.wait(3000L);
				}

				if (isLoggedIn()) {
					// 前面的请求拿到token信息，不用再请求
					return true;
				}
			} catch (InterruptedException e) {
				// An interrupt ends the wait early. The logged-in check is skipped, and the caller
				// then claims requesting and goes ahead with its own request.
				LogUtils.error("gamesdk_Request", "waitPreLoginRequestResult timeout", e);
			}

			requesting = true;
			return false;
		}
	}


	/**
	 * The order of notifyAll and the flag reset does not matter: woken waiters cannot resume until
	 * this block releases requestLock, by which time requesting is already false.
	 */
	public final void releaseRequestLock() {
		synchronized (requestLock) {
			requestLock.notifyAll();
			requesting = false;
		}
	}

	/**
	 * 结束当前登录请求并唤醒等待的请求
	 */
	public static void notifyRequestFinished(LoginManager manager) {
		manager.releaseRequestLock();
	}

	/**
	 * 保存restorePayload
	 */
	public static void saveRestorePayload(LoginManager manager, String restorePayLoad) {
		manager.cacheRestorePayload(restorePayLoad);
	}

	/**
	 * 保存账号Token
	 */
	public static void saveToken(LoginManager manager, String token) {
		manager.cacheToken(token);
	}


	@Nullable
	public final UserInfoBean getUserInfo() {
		synchronized (loginLock) {
			return userInfo;
		}
	}

	public final void setUserInfo(@Nullable UserInfoBean userInfo) {
		synchronized (loginLock) {
			this.userInfo = userInfo;
		}
	}

	/**
	 * Order of choice: the stored payload first, then tmpRestorePayLoad, which is also persisted,
	 * then "". For example, stored "" with tmp "abc" caches "abc" and returns it.
	 */
	public final String resolveRestorePayload() {
		String restorePayLoad = getRestorePayload();
		LogUtils.logInfo("gamesdk_Request", "getTrulyRestorePayload restorePayLoad: " + restorePayLoad + " tmpRestorePayLoad: " + tmpRestorePayLoad);
		if(!TextUtils.isEmpty(restorePayLoad)) {
			return restorePayLoad;
		} else if (!TextUtils.isEmpty(tmpRestorePayLoad)) {
			cacheRestorePayload(tmpRestorePayLoad);
			return tmpRestorePayLoad;
		}
		return "";
	}

	public void updateLoginInfo(LoginInfoBean loginInfo) {
		synchronized (loginLock) {
			UserInfoBean userInfo = loginInfo.getUserInfo();
			// A null user info or an empty token is rejected: it is reported as a failure, and
			// memory and caches are left unchanged.
			if (userInfo == null || userInfo.getToken().isEmpty()) {
				LogUtils.logWarn("gamesdk_Request", "更新用户数据，token为空");
				new RequestFailReport().report(1, 2, "请求到的数据为空", "", "");
				return;
			}
			LogUtils.logInfo("gamesdk_Request", "updateLoginInfo loginInfo: " + userInfo.getRestorePayLoad());

			// The user info and the caches are written together under loginLock. This method does
			// not clear requesting.
			setUserInfo(userInfo);
			SwitchStore.putString("key_biz_token_cache", userInfo.getToken());
			SwitchStore.putLong("key_user_id_cache", userInfo.getUid());
			SwitchStore.putString("key_restore_payload_cache", userInfo.getRestorePayLoad());
			SwitchStore.putBoolean("key_account_is_login", true);
			UserInfoBean.Mobile mobileInfo = userInfo.getMobile();
			// Without mobile info the cached masked mobile is overwritten with "", not left as
			// before.
			SwitchStore.putString("key_masked_mobile", (mobileInfo != null ? mobileInfo.getMaskedMobile() : ""));
			GamePlayListener callback = AdConfigHolder.gamePlayCallback;
			// The game play callback is notified only for a non-empty payload; an empty one is
			// still cached.
			if (!TextUtils.isEmpty(userInfo.getRestorePayLoad()) && callback != null) {
				callback.onRestorePayloadChanged(userInfo.getRestorePayLoad());
			}
		}
	}

	/**
	 * 保存账号Token
	 */
	public final void cacheToken(String token) {
		// Updates the in-memory bean when one exists and the cache in every case, so both sources
		// report the same token.
		if (getUserInfo() != null) {
			getUserInfo().setToken(token);
		}
		SwitchStore.putString("key_biz_token_cache", token);
	}
	/**
	 * 保存用户id与账号Token
	 */
	public void saveUidAndToken(long uid, String token) {
		// Also clears the restore payload in memory and cache, so a later resolveRestorePayload
		// finds none unless tmpRestorePayLoad is set.
		if (getUserInfo() != null) {
			getUserInfo().setUid(uid);
			getUserInfo().setToken(token);
			getUserInfo().setRestorePayLoad("");
		}
		SwitchStore.putLong("key_user_id_cache", uid);
		SwitchStore.putString("key_biz_token_cache", token);
		SwitchStore.putString("key_restore_payload_cache", "");
	}
	/**
	 * 保存restorePayload
	 */
	public final void cacheRestorePayload(String restorePayLoad) {
		if (getUserInfo() != null) {
			getUserInfo().setRestorePayLoad(restorePayLoad);
		}
		SwitchStore.putString("key_restore_payload_cache", restorePayLoad);
	}

	/**
	 * 刷新token
	 */
	public void refreshToken() {
		if (!isLoggedIn()) {
			LogUtils.logInfo("gamesdk_Request", "未登录，不需要刷新token");
			return;
		}

		// 0 means no refresh time is stored. A stored time that falls within today skips the
		// refresh, which limits it to once per calendar day.
		long lastRefreshTime = SwitchStore.getLong("key_last_refresh_token", 0L);
		if (lastRefreshTime > 0L && DateUtils.isToday(lastRefreshTime)) {
			LogUtils.logInfo("gamesdk_Request", "今天刷新token已完成");
			return;
		}
		LogUtils.logInfo("gamesdk_Request", "开始刷新token");

		String url = ApiUrls.refreshTokenUrl;

		if (TextUtils.isEmpty(url) || !(url.startsWith("http:") || url.startsWith("https:"))) {
			LogUtils.logInfo("gamesdk_Request", "performRefreshToken error and url: " + url);
			return;
		}

		String requestUid = HttpUtil.buildRequestBody();
		Headers headers = HttpUtil.buildHeaders(requestUid);
		RequestBody body = RequestBody.create(HttpUtil.MEDIA_TYPE, requestUid);
		// This request does not go through waitForPendingLogin, so it can run alongside a login
		// request.
		HttpUtil.post(url, headers, body, new RefreshTokenCallback(this,requestUid));
	}

}
