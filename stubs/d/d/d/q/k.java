/*
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfig: no server. A fetch-and-activate
 * completes with false (nothing new activated), so the values are the defaults the app sets.
 * Needs FirebaseApp.initializeApp(context) to have been called.
 */
package d.d.d.q;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class k {

    private static k instance;

    public final Context a;
    public final Executor c;
    private final FirebaseApp app;
    private final Map<String, String> defaults = new HashMap<>();
    private p settings;

    private k(FirebaseApp app) {
        this.app = app;
        this.a = app.getApplicationContext();
        this.c = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "remote-config");
            thread.setDaemon(true);
            return thread;
        });
    }

    /** The instance for the default FirebaseApp. */
    public static k d() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new k(app);
        }
        return instance;
    }

    /** Applies the config settings; returns nothing, so it can run as a Callable. */
    public Void i(p settings) {
        this.settings = settings;
        return null;
    }

    /** Sets the default values. */
    public void l(Map<String, String> defaults) {
        this.defaults.clear();
        this.defaults.putAll(defaults);
    }

    /** The value of key, or "" when there is none. */
    public String e(String key) {
        String value = defaults.get(key);
        return value != null ? value : "";
    }

    /** Fetches and activates: no server, so nothing new is activated. */
    public Task<Boolean> c() {
        return Tasks.forResult(false);
    }
}
