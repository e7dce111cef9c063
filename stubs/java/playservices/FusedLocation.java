/*
 * Stands in for Google Play services' fused location provider (LocationServices and its
 * FusedLocationProviderClient): the provider is a service of the device's Play services app, which
 * a Robolectric run does not have. A test class names this shadow in @Config(shadows = ...); the
 * fix it hands out is the newest one the device's platform LocationManager holds, where the host
 * puts it (Host.location). Geocoding, which Play services also provides to the platform's Geocoder,
 * is stood in for by {@link Geocoding}: it names a place by its coordinates.
 */
package playservices;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(LocationServices.class)
public class FusedLocation {
    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return client(activity);
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return client(context);
    }

    /** A client whose current and last location are the device's newest fix (null with none). */
    private static FusedLocationProviderClient client(Context context) {
        LocationManager manager = context.getSystemService(LocationManager.class);
        return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getCurrentLocation") || method.getName().equals("getLastLocation")) {
                        return Tasks.forResult(newest(manager));
                    }
                    throw new UnsupportedOperationException(method.getName());
                });
    }

    @SuppressWarnings("MissingPermission")
    private static Location newest(LocationManager manager) {
        Location best = null;
        for (String provider : manager.getAllProviders()) {
            Location l = manager.getLastKnownLocation(provider);
            if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
        }
        return best;
    }

    /** The platform Geocoder's Play services provider: one address, whose line gives the coordinates. */
    @Implements(Geocoder.class)
    public static class Geocoding {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.getDefault());
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            address.setAddressLine(0, String.format(Locale.ROOT, "%.5f, %.5f", latitude, longitude));
            return Collections.singletonList(address);
        }
    }
}
