/*
 * Reports connectivity changes on the EventBus. Each broadcast is answered by asking
 * BillingConnector for the current state, so the posted event carries the state at delivery and
 * ignores the intent's contents.
 */
package v4;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

/** Turns each connectivity broadcast into a NetworkEvent on the EventBus. */
public class ConnectivityReceiver extends BroadcastReceiver {
    private final EventBus eventBus;
    private final BillingConnector billingConnector;

    public ConnectivityReceiver(EventBus eventBus, BillingConnector billingConnector) {
        this.eventBus = eventBus;
        this.billingConnector = billingConnector;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        eventBus.post(new NetworkEvent(billingConnector.isConnected()));
    }
}
