// Stand-in for the DSBridge JS bridge library (wendu.dsbridge, not served): the page calls the added objects' @JavascriptInterface methods.
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * The page calls window._dsbridge.call("namespace.method", json) with json {"data": argument (an object
 * arrives as JSONObject),
 * "_dscbstub": callback name}, the callback name only for an asynchronous method (one that takes a
 * CompletionHandler). A synchronous call returns {"code":0,"data":result}; an asynchronous one answers
 * later through window[callback name]({"code":0,"data":result}). An unknown method gives code -1.
 */
public class DWebView extends WebView {
    /**
     * This stub only serves page-to-Java calls; real DSBridge's DWebView also offers callHandler
     * for calling page functions from Java.
     */
    private final Map<String, Object> mObjects = new HashMap<>();
    private final Handler mMain = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String method, String args) {
                return DWebView.this.call(method, args);
            }
        }, "_dsbridge");
    }

    /** A null namespace puts the object's methods at the top level. */
    public void addJavascriptObject(Object object, String namespace) {
        mObjects.put(namespace == null ? "" : namespace, object);
    }

    String call(String name, String args) {
        int dot = name.lastIndexOf('.');
        Object target = mObjects.get(dot < 0 ? "" : name.substring(0, dot));
        String methodName = name.substring(dot + 1);
        Object data = null;
        String callback = null;
        try {
            JSONObject json = new JSONObject(args == null || args.isEmpty() ? "{}" : args);
            data = json.opt("data");
            callback = json.optString("_dscbstub", null);
        } catch (JSONException ignored) {
        }
        Method method = target == null ? null : find(target.getClass(), methodName, callback != null);
        if (method == null) {
            return answer(-1, "");
        }
        try {
            if (callback == null) {
                return answer(0, method.invoke(target, data));
            }
            final String cb = callback;
            method.invoke(target, data, (CompletionHandler<Object>) value -> mMain.post(() ->
                    evaluateJavascript("window." + cb + "&&window." + cb + "(" + answer(0, value) + ");delete window." + cb + ";",
                            null)));
            return answer(0, "");
        } catch (ReflectiveOperationException e) {
            return answer(-1, String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
    }

    private static Method find(Class<?> type, String name, boolean async) {
        for (Method m : type.getMethods()) {
            if (!m.getName().equals(name) || !m.isAnnotationPresent(JavascriptInterface.class)) continue;
            Class<?>[] p = m.getParameterTypes();
            if (async ? p.length == 2 && p[1] == CompletionHandler.class : p.length == 1) return m;
        }
        return null;
    }

    private static String answer(int code, Object data) {
        try {
            return new JSONObject().put("code", code).put("data", data == null ? "" : data).toString();
        } catch (JSONException e) {
            return "{\"code\":-1}";
        }
    }
}
