/*
 * Defines a callback that exposes a View and takes a provider that supplies the current Activity.
 */
package app.elevator;

import android.app.Activity;
import android.view.View;

public interface ElevatorCallback {

    interface ActivityProvider {
        Activity getActivity();
    }

    void setActivityProvider(ActivityProvider provider);

    View getView();

}
