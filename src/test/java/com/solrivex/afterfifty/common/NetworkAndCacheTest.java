package com.solrivex.afterfifty.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.activity.ComponentActivity;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.solrivex.afterfifty.AppTest;
import com.solrivex.afterfifty.api.UserHomeApi;
import com.solrivex.afterfifty.common.bean.LoginApiResult;
import com.solrivex.afterfifty.common.bean.User;
import com.solrivex.afterfifty.common.cache.ConfigCache;
import com.solrivex.afterfifty.common.cache.SaveCache;
import com.solrivex.afterfifty.common.cache.UserCache;
import com.solrivex.network.easyhttp.exception.ResultException;
import com.solrivex.network.easyhttp.model.HttpData;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Requests go through EasyHttp with the app's interceptor; each test gets a fresh instance, so the
 * two references start empty.
 */
public class NetworkAndCacheTest extends AppTest {
    private final AtomicReference<HttpData<User>> succeeded = new AtomicReference<>();
    private final AtomicReference<Exception> failed = new AtomicReference<>();

    private void requestHome(int userId) {
        // EasyHttp ties a request to a lifecycle owner, so a resumed bare activity serves as one.
        ComponentActivity owner = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        EasyHttp.get(owner).api(new UserHomeApi(userId)).interceptor(EasyHttpHelper.checkInterceptor())
                .request(new OnHttpListener<HttpData<User>>() {
                    @Override
                    public void onSucceed(HttpData<User> result) {
                        succeeded.set(result);
                    }

                    @Override
                    public void onFail(Exception e) {
                        failed.set(e);
                    }
                });
        // The callback runs asynchronously; the references are read only after settling.
        settle();
    }

    @Test
    public void apiRequestCarriesTheTokenAndParsesTheEnvelope() throws Exception {
        LoginApiResult me = signIn("13900000401");
        requestHome(me.userBaseInfoResp.id);
        assertEquals(200, succeeded.get().getCode());
        assertEquals(me.userBaseInfoResp.id, succeeded.get().getData().id);
    }

    @Test
    public void nonSuccessCodeReachesTheCallbackAsResultException() throws Exception {
        signIn("13900000402");
        // No user has id 999999, so the server answers 404 in its envelope, and the callback
        // receives it as a ResultException holding that HttpData.
        requestHome(999999);
        assertTrue(failed.get() instanceof ResultException);
        assertEquals(404, ((ResultException) failed.get()).getHttpData().getCode());
    }

    @Test
    public void cachesKeepWhatTheySave() throws Exception {
        LoginApiResult me = signIn("13900000403");
        assertEquals(me.authorion, ConfigCache.getInstance().getCache().authorion);
        assertEquals(me.userBaseInfoResp.id, UserCache.getInstance().getCache().id);
        // A fresh sign-in leaves the terms flag unset.
        assertFalse(SaveCache.getIsTiaoKuanOk());
        SaveCache.saveTiaoKuanOk(true);
        assertTrue(SaveCache.getIsTiaoKuanOk());
    }
}
