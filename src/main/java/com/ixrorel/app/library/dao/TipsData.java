/*
 * Keeps one-time tip flags under the SystemDefaults key local/tips; they are loaded once when
 * TipsData is constructed and rewritten after each change.
 */
package com.ixrorel.app.library.dao;

import com.ixrorel.basic.cache.SystemDefaults;
import com.ixrorel.basic.gson.GsonUtil;

public class TipsData {

    private TipsBean configBean;

    TipsData() {

        String config = SystemDefaults.getInstance().getValue("local/tips", "{}");
        try {
            configBean = GsonUtil.INSTANCE.getGson().fromJson(config, TipsBean.class);
        } catch (Exception e) {
            // Bad stored JSON is reset to an empty object, so every tip counts as not yet shown.
            SystemDefaults.getInstance().setValue("local/tips", "{}");
            configBean = new TipsBean();
            e.printStackTrace();
        }
    }

    private void save() {
        SystemDefaults.getInstance().setValue("local/tips", GsonUtil.INSTANCE.getGson().toJson(configBean));
    }

    /**
     * True on the first call only, and that is recorded at once: with stored {} the flag is false,
     * so this returns true and saves the flag as true, and every later call, even after a restart,
     * returns false.
     */
    public boolean isFirstWelcome() {
        boolean isFirst = !configBean.isFirstWelcome();
        if (isFirst) {
            configBean.setFirstWelcome(true);
            save();
        }
        return isFirst;
    }

    public boolean isFirstAudience() {
        boolean isFirst = !configBean.isFirstAudience();
        if (isFirst) {
            configBean.setFirstAudience(true);
            save();
        }
        return isFirst;
    }

    public boolean isFirstRaiseHand() {
        boolean isFirst = !configBean.isFirstRaiseHand();
        if (isFirst) {
            configBean.setFirstRaiseHand(true);
            save();
        }
        return isFirst;
    }

    public boolean isFirstCancelRaiseHand() {
        boolean isFirst = !configBean.isFirstCancelRaiseHand();
        if (isFirst) {
            configBean.setFirstCancelRaiseHand(true);
            save();
        }
        return isFirst;
    }
}
