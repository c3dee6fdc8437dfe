/*
 * The Dagger provider methods carry no scope, so each injection builds a new Handler and
 * ConnectivityReceiver and looks up the input method service again. The EventBus is always the
 * default instance.
 */
package q4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;

import com.pelvolio.colorcatch.ColorCatch;

import org.greenrobot.eventbus.EventBus;

import dagger.Module;
import dagger.Provides;
import v4.BillingConnector;
import v4.ConnectivityReceiver;

/** What an activity gets besides the app's components. */
@Module
public class ActivityModule {

    @Provides
    Handler handler() {
        // The main looper makes posted work run on the UI thread, whichever thread posts it.
        return new Handler(Looper.getMainLooper());
    }

    @Provides
    EventBus eventBus() {
        return EventBus.getDefault();
    }

    @Provides
    InputMethodManager inputMethodManager() {
        return (InputMethodManager) ColorCatch.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Provides
    ConnectivityReceiver connectivityReceiver(EventBus eventBus, BillingConnector billingConnector) {
        // BillingConnector isn't provided here; it comes from the AppComponent dependency's
        // billingConnector getter.
        return new ConnectivityReceiver(eventBus, billingConnector);
    }
}
