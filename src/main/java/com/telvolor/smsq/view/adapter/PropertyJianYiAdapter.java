/*
 * Reuses the inherited suggestion rows and adapts their click callback, so the property page
 * receives only the tapped row's suggestion id.
 */
package com.telvolor.smsq.view.adapter;

import android.content.Context;

/** Property suggestion rows: the committee rows, with the property page's listener. */
public class PropertyJianYiAdapter extends CommitteeAdapter {
    public PropertyJianYiAdapter(Context context) {
        super(context);
    }

    public void setPropertyJianYiStartListener(final PropertyJianYiStart start) {
        // Each tap calls start directly, so start must not be null; calling this again replaces
        // the previous listener.
        setOnClicListener(new CommitteeInterface() {
            @Override
            public void onClickListener(int suggestId) {
                start.setSuggestId(suggestId);
            }
        });
    }

    public interface PropertyJianYiStart {
        void setSuggestId(int SuggestId);
    }
}
