package com.android.Ads;

import b.o.e_2;
import b.o.f_2;
import b.o.j;
import b.o.o;

public class AppOpenManager_LifecycleAdapter implements e_2 {

    public final AppOpenManager mReceiver;

    public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(j owner, f_2.a_2 event,
            boolean onAny, o logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            // The receiver has no any-event handler, so any-event dispatches do nothing.
            return;
        }
        if (event == f_2.a_2.ON_START) {
            if (hasLogger) {
                // Skip if onStart was already called for this event
                Integer calls = logger.a.get("onStart");
                int mask = calls != null ? calls : 0;
                // Bit 1 records that onStart already ran for this dispatch, so a second pass
                // through the logger does not call it twice.
                boolean alreadyCalled = (mask & 1) != 0;
                logger.a.put("onStart", mask | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            mReceiver.onStart();
        }
    }
}
