// Stand-in for an obfuscated Firebase Auth internal class: for the delivery graph it is the factory of the event
// handler from its nine inputs, whose product no line uses.
package com.google.android.gms.internal.firebase_auth_api;

import app.core.ObjectFactory;

public final class t0_2 extends app.core.InputsFactory {

    public t0_2(ObjectFactory nativeModule, ObjectFactory appOpenAdLoader, ObjectFactory abTestRepository, ObjectFactory adSettingsResponseOutLimit, ObjectFactory adModule,
            ObjectFactory revenueModule, ObjectFactory eventController, ObjectFactory configDetector, ObjectFactory adWrapper) {
        super(nativeModule, appOpenAdLoader, abTestRepository, adSettingsResponseOutLimit, adModule, revenueModule, eventController, configDetector, adWrapper);
    }
}
