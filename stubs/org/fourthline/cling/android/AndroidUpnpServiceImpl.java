// Stand-in for Cling's AndroidUpnpServiceImpl (not on Maven Central): a bindable service without network.
package org.fourthline.cling.android;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class AndroidUpnpServiceImpl extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // A bare Binder, not the library's AndroidUpnpService binder.
        return new Binder();
    }
}
