/*
 * Turns a dialog button press on the route map into an action picked by type. Type 0 requests
 * location permission, 1 opens this app's page in system settings, and any other type opens
 * location source settings.
 */
package app.ui.compose;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import nu.veldezo.event_core.feature.route.RouteMapFragment;

public final class RouteMapDialogClickListener implements DialogInterface.OnClickListener {
    public final RouteMapFragment fragment;
    public final int type;

    public RouteMapDialogClickListener(RouteMapFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        RouteMapFragment routeMapFragment = this.fragment;
        switch (this.type) {
            case 0:
                // If hasLocationPermission(true) returns true, the press does nothing.
                if (!routeMapFragment.hasLocationPermission(true)) {
                    // Fine and coarse location go in one array, so a single launch asks for both
                    // together.
                    routeMapFragment.getLocationSettingsLauncher().launch(new String[]{
                            "android.permission.ACCESS_FINE_LOCATION",
                            "android.permission.ACCESS_COARSE_LOCATION"
                    });
                    return;
                }
                return;

            case 1:
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Context context = routeMapFragment.requireContext();
                // The package URI is built from the app's own package name and tells the details
                // screen which app to show.
                Uri packageUri = Uri.fromParts("package", context.getPackageName(), null);
                intent.setData(packageUri);
                routeMapFragment.startActivity(intent);
                return;

            default:
                routeMapFragment.getClass();
                routeMapFragment.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                return;
        }
    }
}
