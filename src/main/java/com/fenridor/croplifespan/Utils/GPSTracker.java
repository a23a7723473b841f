/*
 * Tracks the device's position. The constructor subscribes this listener to each enabled provider,
 * GPS and network, so every fix either provider sends replaces the stored location. canGetLocation
 * fills a still-empty location from the providers' last known fixes, GPS first. It must return
 * true before getLatitude or getLongitude is called, because those read the stored location
 * directly. Without the fine-location permission nothing is subscribed or read, and
 * showSettingsAlert can then offer the system location settings.
 */
package com.fenridor.croplifespan.Utils;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

/**
 * The device's position from the GPS or network provider: the latest fix, or the last known one.
 */
public class GPSTracker implements LocationListener {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    private final Context mContext;
    private final LocationManager locationManager;
    private Location location;

    public GPSTracker(Context context) {
        mContext = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (hasLocationPermission()) {
            for (String provider : PROVIDERS) {
                if (locationManager.isProviderEnabled(provider)) {
                    // Asks for updates no more often than every 10000 ms and 10 m of movement. A
                    // provider that is disabled at construction is never subscribed later, because
                    // the provider callbacks below do nothing.
                    locationManager.requestLocationUpdates(provider, 10000, 10, this);
                }
            }
        }
    }

    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True once a position is known; without an update yet, the providers' last known one counts.
     */
    public boolean canGetLocation() {
        if (location == null && hasLocationPermission()) {
            for (String provider : PROVIDERS) {
                // The location == null check stops at the first provider that returns a fix, so a
                // GPS fix wins over a network one. A provider that returns null lets the next one
                // try.
                if (location == null && locationManager.isProviderEnabled(provider)) {
                    location = locationManager.getLastKnownLocation(provider);
                }
            }
        }
        return location != null;
    }

    /**
     * Throws NullPointerException while no location is known, so canGetLocation has to return true
     * first.
     */
    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }

    /**
     * Offers the location settings, where GPS can be turned on.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        alertDialog.setTitle("GPS settings");
        alertDialog.setMessage("Your location is not available. Do you want to turn on GPS in the settings?");
        alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                mContext.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        });
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.show();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Every update overwrites the stored fix, whichever provider sent it, so a later network
        // fix can replace a GPS one.
        this.location = location;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
