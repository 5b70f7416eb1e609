/*
 * Gson bean for the tips state: four flags under the JSON names isFirstWelcome, isFirstAudience,
 * isFirstRaiseHand and isFirstCancelRaiseHand.
 */
package com.ixrorel.app.library.dao;

import com.google.gson.annotations.SerializedName;

class TipsBean {

    /**
     * True means TipsData has already reported that tip once; the fields default to false, so keys
     * missing from the stored JSON read as not yet shown.
     */
    @SerializedName("isFirstWelcome")
    private boolean firstWelcome;//{boolean} 是否第一次欢迎
    @SerializedName("isFirstAudience")
    private boolean firstAudience;//{boolean} 是否第一次查看观众
    @SerializedName("isFirstRaiseHand")
    private boolean firstRaiseHand;//{boolean} 是否第一次提示
    @SerializedName("isFirstCancelRaiseHand")
    private boolean firstCancelRaiseHand;//{boolean} 是否第一次提示

    public boolean isFirstWelcome() {
        return firstWelcome;
    }

    public void setFirstWelcome(boolean firstWelcome) {
        this.firstWelcome = firstWelcome;
    }

    public boolean isFirstAudience() {
        return firstAudience;
    }

    public void setFirstAudience(boolean firstAudience) {
        this.firstAudience = firstAudience;
    }

    public boolean isFirstRaiseHand() {
        return firstRaiseHand;
    }

    public void setFirstRaiseHand(boolean firstRaiseHand) {
        this.firstRaiseHand = firstRaiseHand;
    }

    public boolean isFirstCancelRaiseHand() {
        return firstCancelRaiseHand;
    }

    public void setFirstCancelRaiseHand(boolean firstCancelRaiseHand) {
        this.firstCancelRaiseHand = firstCancelRaiseHand;
    }
}
