// Stand-in for the URI router library: an instance made by a creator route that takes the route's bundle.
package com.garrotra.nonview.router.route;

import android.os.Bundle;

public interface ICreatorInjector {
    void inject(Bundle bundle);
}
