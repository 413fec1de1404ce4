/*
 * Forwards any received broadcast to checkAndSync on the MainActivity given at construction; one
 * built with the no-argument constructor has no context and ignores every broadcast.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.pelvalix.fxg.computerlauncher.activity.MainActivity;

public class MainRefreshReceiver extends WakefulBroadcastReceiver {

    Context context;

    public MainRefreshReceiver() {
    }

    public MainRefreshReceiver(Context context) {
        this.context = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (this.context instanceof MainActivity) {
            ((MainActivity) this.context).checkAndSync();
        }
    }

}
